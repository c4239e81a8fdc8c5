package com.elnono.shopping.model.home;

/**
 * A promotion of the home page: a titled row of products, shown like any other carousel.
 */
public class ProductCarousel extends com.elnono.shopping.data.home.ProductCarousel {
}
