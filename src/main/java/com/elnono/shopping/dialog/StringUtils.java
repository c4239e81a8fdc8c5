package com.elnono.shopping.dialog;

import java.util.List;

/**
 * The text checks and formats the binding expressions use.
 */
public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEqual(String first, String second) {
        return first != null && first.equals(second);
    }

    /** A special price is shown only when there is one. */
    public static boolean hasSpecialPrice(String specialPrice) {
        return isNotEmpty(specialPrice);
    }

    /** True when the special price holds an amount, i.e. at least one digit. */
    public static boolean isValidSpecialPrice(String specialPrice) {
        return specialPrice != null && specialPrice.matches(".*\\d.*");
    }

    public static boolean hasItems(List<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasRating(int rating) {
        return rating > 0;
    }

    /** "$14.99 (Save 25%)", or the special price alone with no info; empty with no special price. */
    public static String formatSpecialPrice(String specialPrice, String specialPriceInfo, String price) {
        if (!hasSpecialPrice(specialPrice)) {
            return "";
        }
        return isNotEmpty(specialPriceInfo) ? specialPrice + " (" + specialPriceInfo + ")" : specialPrice;
    }
}
