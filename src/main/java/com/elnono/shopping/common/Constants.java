/*
 * Holds a one-element array of platform identifier strings.
 */
package com.elnono.shopping.common;

public class Constants {
     public static final String[] platforms = {
            "globalAndroid",
    };
}
