/*
 * Holds one seller behind getters only, and every value may be null.
 */
package com.elnono.shopping.model.home;

/**
 * A seller (shop) of the home page, with the category its goods are in.
 */
public class SellerItem {

    private String title;
    private String imageUrl;
    private String subtitle;
    private String categoryId;
    /** False while the shop is closed. */
    private Boolean isActive;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Boxed, so null when absent. Tell null apart from false before unboxing, because unboxing a
     * null throws.
     */
    public Boolean getIsActive() {
        return isActive;
    }
}
