/*
 * Getter-only like CarouselProduct. getProducts returns the list itself, so every caller shares
 * that list and can change it.
 */
package com.elnono.shopping.data.home;

import java.util.ArrayList;

/**
 * A titled row of products.
 */
public class ProductCarousel {

    private String title;
    private ArrayList<CarouselProduct> products;

    public String getTitle() {
        return title;
    }

    public ArrayList<CarouselProduct> getProducts() {
        return products;
    }
}
