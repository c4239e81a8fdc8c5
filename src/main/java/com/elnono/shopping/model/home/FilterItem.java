package com.elnono.shopping.model.home;

import com.elnono.shopping.data.home.CarouselProduct;

/**
 * A recently viewed product; the home page lists it like any other product.
 */
public class FilterItem extends CarouselProduct {
}
