/*
 * Holds the page's language code behind a getter; the code may be null.
 */
package com.elnono.shopping.model.home;

/**
 * The language the home page is written in.
 */
public class Language {

    /** An ISO 639-1 code such as "en" or "ar". */
    private String code;

    public String getCode() {
        return code;
    }
}
