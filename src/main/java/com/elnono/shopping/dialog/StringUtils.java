package com.elnono.shopping.dialog;

import android.util.Patterns;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Checks on the text of form fields, and texts the bindings compute from the server's strings. Prices are formatted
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
        BigDecimal base = isPriceEmpty(originalPrice) ? amount(price) : amount(originalPrice);
        if (special == null || base == null || base.signum() <= 0 || special.compareTo(base) >= 0) {
            return null;
        }
        BigDecimal percent = base.subtract(special).multiply(BigDecimal.valueOf(100)).divide(base, 0, RoundingMode.HALF_UP);
        return "-" + percent.toPlainString() + "%";
    }

    /** The amount of a formatted price, or null when it holds no number. */
    private static BigDecimal amount(String price) {
        if (price == null) {
            return null;
        }
        String digits = price.replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return null;
        }
        try {
            return new BigDecimal(digits);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
