package com.elnono.shopping.dialog;

import android.util.Patterns;

/**
 * Checks on the text of form fields.
 */
public class StringUtils {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
