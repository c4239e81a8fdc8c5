/*
 * Holds one listing product as the server sends it. Its fields are filled from outside and read
 * through getters. Only wishlisted can be changed afterwards, so a card's wishlist state can be
 * flipped on the same object.
 */
package com.elnono.shopping;

/**
 * A product of the category listing (ProductListItemBinding, ProductDetailBinding), as the
 * server's "products" answer has it. "discount" is the price it sells for now: its special price
 * when discountFlag says it is on sale, else its price.
 */
public class Product {

    private String id;
    public Boolean discountFlag;
    public String imageUrl;
    public String title;
    /** A small picture shown while imageUrl loads, when the server gives one. */
    private String image;
    private String price;
    private String discount;
    private String availability;
    private String reviewCount;
    private int rating;
    /**
     * Changed in place by setWishlisted, so any list holding this object sees the new state
     * without reloading the product.
     */
    private boolean wishlisted;

    public String getId() {
        return id;
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public void setWishlisted(boolean wishlisted) {
        this.wishlisted = wishlisted;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAvailability() {
        return availability;
    }

    public String getImage() {
        return image;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getPrice() {
        return price;
    }

    public int getRating() {
        return rating;
    }
}
