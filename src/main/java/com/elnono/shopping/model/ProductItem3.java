package com.elnono.shopping.model;

/**
 * A product card of the "view more" list (ViewMoreItemBinding): its title, picture, price and
 * stock text, and whether it is on the wishlist. A card with a name shows it over the stock text,
 * with the price greyed.
 */
public class ProductItem3 {

    private String title;
    private String name;
    private String imageUrl;
    private String imageDescription;
    private String price;
    private String stock;
    private Boolean wishlisted;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public Boolean isWishlisted() {
        return wishlisted;
    }

    public void setWishlisted(Boolean wishlisted) {
        this.wishlisted = wishlisted;
    }
}
