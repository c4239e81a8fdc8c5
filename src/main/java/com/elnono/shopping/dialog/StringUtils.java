package com.elnono.shopping.dialog;

/**
 * Text checks and texts the product bindings and lists use. A null string counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean hasText(String text) {
        return !isEmpty(text);
    }

    /** Whether there is a selling price ("discount") to show. */
    public static boolean hasDiscount(String discount) {
        return !isEmpty(discount);
    }

    /** Whether the selling price is an amount: digits after any currency sign. */
    public static boolean isValidDiscount(String discount) {
        return !isEmpty(discount) && discount.trim().matches("\\D*\\d+(\\.\\d+)?");
    }

    /** Ratings run from 1 to 5 stars; 0 means not rated. */
    public static boolean isValidRating(int rating) {
        return rating > 0 && rating <= 5;
    }

    /**
     * The price line of a product: its selling price, followed by the regular price it replaces
     * when the two differ.
     */
    public static String getDiscountString(String discount, String price, String title) {
        if (isEmpty(discount) || discount.equals(price)) {
            return isEmpty(discount) ? price : discount;
        }
        return isEmpty(price) ? discount : discount + "  (" + price + ")";
    }

    /** The card's name line (or, without one, its price) with its stock text. */
    public static String buildStockText(String name, String stock, String price) {
        String first = hasText(name) ? name : price;
        if (isEmpty(first)) {
            return isEmpty(stock) ? "" : stock;
        }
        return isEmpty(stock) ? first : first + " · " + stock;
    }
}
