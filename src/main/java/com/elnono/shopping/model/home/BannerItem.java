/*
 * Holds one banner page's picture and title behind getters, with no setters; either value may be
 * null.
 */
package com.elnono.shopping.model.home;

/**
 * A page of the home page's banner pager.
 */
public class BannerItem {

    /** The picture's URL. */
    private String image;
    /** What the picture says, read out as its description. */
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
