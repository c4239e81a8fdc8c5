/*
 * Adds a product id to ProductItem3. The no-argument constructor leaves the id null, and the
 * one-argument constructor sets only the id, leaving every inherited field as ProductItem3 starts
 * it.
 */
package com.elnono.shopping.adapterModel;

import com.elnono.shopping.model.ProductItem3;

/**
 * A product row of a product list (ViewMoreAdapter) or of the home page: the card's product
 * with its id. The card's name line is the special price, so a product on sale shows its special
 * price and greys its price.
 */
public class HomePageAdapteModel extends ProductItem3 {

    private String productId;

    public HomePageAdapteModel() {
    }

    /** A home row that only its wishlist heart needs: the product's id. */
    public HomePageAdapteModel(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String getName() {
        return specialPrice;
    }
}
