/*
 * Has only getters and no constructor that takes values, so its fields stay null unless something
 * sets them by reflection, as a reader such as Gson does.
 */
package com.elnono.shopping.data.home;

/**
 * A product as the home page's lists show it. The prices are written in the session's currency.
 */
public class CarouselProduct {

    private String id;
    private String name;
    private String image;
    private String price;
    /** The reduced price, or null when the product is not on offer. */
    private String specialPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
