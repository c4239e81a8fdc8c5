/*
 * Holds a top-level category behind getters only. The id stays text, and the colour must be parsed
 * before painting, which throws on null or a malformed value.
 */
package com.elnono.shopping.model.home;

/**
 * A top-level category as the home page lists it; Subcategory opens it.
 */
public class CategoryItem {

    private String id;
    private String name;
    /** "#RRGGBB", painted behind the category's picture. */
    private String dominantColor;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getImage() {
        return image;
    }
}
