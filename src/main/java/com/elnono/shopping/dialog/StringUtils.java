/*
 * Tests form and server text for content, reads amounts out of formatted prices, and builds the
 * price, discount and stock strings that bindings and lists show. Every price check goes through
 * amount, which keeps only digits and dots. This way isPriceEmpty, hasSpecialPrice,
 * getDiscountText and formatSpecialPrice agree on what counts as a price. The text checks trim
 * first, so a string of spaces counts as empty.
 */
package com.elnono.shopping.dialog;

import android.util.Patterns;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Checks on the text of form fields, and texts the bindings and lists compute from the server's
 * strings. A null string counts as empty. Prices are formatted
 * strings such as "$1,200.50": their amount is read from the digits and the decimal point.
 */
public class StringUtils {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** True for no price, a blank one, or one whose amount is zero. */
    public static boolean isPriceEmpty(String price) {
        BigDecimal amount = amount(price);
        // "$0.00" reads as 0.00, whose signum is 0, so a zero price counts as empty.
        return amount == null || amount.signum() == 0;
    }

    /** True when a special price is given. */
    public static boolean hasSpecialPrice(String specialPrice) {
        return !isPriceEmpty(specialPrice);
    }

    /**
     * The discount a special price gives, as "-25%", taken from the original price or, when that
     * is missing, the price. Null when there is no lower special price to compare.
     */
    public static String getDiscountText(String specialPrice, String originalPrice, String price) {
        BigDecimal special = amount(specialPrice);
        // An original price of zero also falls back to price.
        BigDecimal base = isPriceEmpty(originalPrice) ? amount(price) : amount(originalPrice);
        if (special == null || base == null || base.signum() <= 0 || special.compareTo(base) >= 0) {
            return null;
        }
        // Example: a special price of "$75" on a base of "$100" gives (100 − 75) × 100 / 100 = 25,
        // so "-25%". A special of 66.67 on 100 gives 33.33, rounded half up to 33.
        BigDecimal percent = base.subtract(special).multiply(BigDecimal.valueOf(100)).divide(base, 0, RoundingMode.HALF_UP);
        return "-" + percent.toPlainString() + "%";
    }

    /** The amount of a formatted price, or null when it holds no number. */
    private static BigDecimal amount(String price) {
        if (price == null) {
            return null;
        }
        // "$1,200.50" becomes "1200.50". A minus sign is dropped as well, so "-5" reads as 5.
        String digits = price.replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return null;
        }
        try {
            // Text with two dots, such as "1.2.3", fails to parse and gives null.
            return new BigDecimal(digits);
        } catch (NumberFormatException e) {
            return null;
        }
    }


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
        // "$12.50" passes. "$1,200" fails because the comma follows the first digit, and "12 USD"
        // fails because of the text after the number.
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
        // Example: "$10" and "$12" give "$10  ($12)", while "$10" twice gives "$10". An empty
        // selling price returns price as it is, even when that is null.
        if (isEmpty(discount) || discount.equals(price)) {
            return isEmpty(discount) ? price : discount;
        }
        return isEmpty(price) ? discount : discount + "  (" + price + ")";
    }

    /** The card's name line (or, without one, its price) with its stock text. */
    public static String buildStockText(String name, String stock, String price) {
        String first = hasText(name) ? name : price;
        if (isEmpty(first)) {
            // With neither name nor price, only the stock text or an empty string is left.
            return isEmpty(stock) ? "" : stock;
        }
        // "Shoe" with "In stock" gives "Shoe · In stock".
        return isEmpty(stock) ? first : first + " · " + stock;
    }

    /** True for a text with something other than blanks in it. */
    public static boolean hasValue(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEqual(String first, String second) {
        // A null first string gives false, even when the second is null too.
        return first != null && first.equals(second);
    }

    /** True when the special price holds an amount, i.e. at least one digit. */
    public static boolean isValidSpecialPrice(String specialPrice) {
        // Any digit counts, so "$0.00" passes here although hasSpecialPrice rejects it.
        return specialPrice != null && specialPrice.matches(".*\\d.*");
    }

    public static boolean hasItems(List<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasRating(int rating) {
        // Any positive number counts, including numbers above 5, unlike isValidRating.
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
