package com.elnono.shopping.adapterModel;

import com.elnono.shopping.model.ProductItem3;

/**
 * A product row of a product list (ViewMoreAdapter): the card's product with its id and special
 * price. The card's name line is the special price, so a product on sale shows its special price
 * and greys its price.
 */
public class HomePageAdapteModel extends ProductItem3 {

    private String productId;
    private String specialPrice;

    public String getProductId() {
        return productId;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    @Override
    public String getName() {
        return specialPrice;
    }
}
