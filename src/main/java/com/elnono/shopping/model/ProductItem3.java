/*
 * Holds one product card's data behind getters. The fields are protected and have no setters,
 * except for the wishlist flag. So once the item exists only its wishlist state can change, for
 * example after the customer adds or removes the product.
 */
package com.elnono.shopping.model;

/**
 * A product as the product cards show it (ProductItemBinding2, ProductItemBinding4,
 * ViewMoreItemBinding): its names, prices, pictures, seller and stock, and whether the customer
 * keeps it on the wishlist. Prices are the server's formatted strings.
 */
public class ProductItem3 {
    protected String id;
    protected String name;
    protected String title;
    protected String price;
    protected String specialPrice;
    /**
     * Kept beside price and specialPrice. All three are text, so comparing them means parsing
     * first.
     */
    protected String originalPrice;
    protected String image;
    protected String thumbnail;
    protected String imageDescription;
    protected String sellerName;
    /**
     * Stock is text, not a count.
     */
    protected String stock;
    /**
     * Boolean rather than boolean, so null means unknown. isWishlisted returns it as it is, and
     * unboxing a null throws.
     */
    protected Boolean wishlisted;
    /** Whether the card shows the small "new" mark. */
    protected Boolean showIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public String getSellerName() {
        return sellerName;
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

    public Boolean getShowIcon() {
        return showIcon;
    }
}
