package com.elnono.shopping.dialog;

/**
 * Tests on texts that the bindings use to show or hide views.
 */
public class StringUtils {

    /** True for a text with something other than blanks in it. */
    public static boolean hasValue(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
