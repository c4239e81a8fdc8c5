/*
 * Holds a home page brand behind getters only. The colour is text, so painting it means parsing
 * it, and parsing throws on null or a malformed value.
 */
package com.elnono.shopping.model.home;

/**
 * A brand of the home page's "browse by brands" section.
 */
public class BrandItem {

    private String id;
    private String name;
    private String image;
    /** "#RRGGBB". */
    private String dominantColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
