/*
 * Wraps the top sellers' list, which may be null.
 */
package com.elnono.shopping.model.home;

import java.util.List;

/**
 * The home page's top sellers.
 */
public class SellerData {

    private List<SellerItem> items;

    public List<SellerItem> getItems() {
        return items;
    }
}
