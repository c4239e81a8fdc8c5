package com.elnono.shopping.model.home;

import com.elnono.shopping.data.home.CarouselProduct;

/**
 * A product of the home page's product list; it has what every listed product has.
 */
public class ProductItem extends CarouselProduct {
}
