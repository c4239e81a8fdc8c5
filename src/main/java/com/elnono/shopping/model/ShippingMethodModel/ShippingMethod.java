/*
 * Nests the shipping answer three deep: the answer holds Data, Data holds the groups, and each
 * Group holds its Methods. Reaching a method therefore means checking status and null at every
 * level.
 */
package com.elnono.shopping.model.ShippingMethodModel;

import java.util.List;

/**
 * The server's shipping methods for an address: the method groups, each with its methods, and
 * whether the GDPR consent is asked for, with its text. Status 1 comes with a message instead.
 */
public class ShippingMethod {
    /**
     * Boxed, so it may be null, and unboxing a null throws.
     */
    private Integer status;
    private String message;
    private Data shippingMethodData;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getShippingMethodData() {
        return shippingMethodData;
    }

    public static class Data {
        /** 1 when the customer has to consent to the GDPR text before continuing. */
        private Integer gdprStatus;
        private String gdprDescription;
        /**
         * The methods come grouped, so a flat list of choices means walking every group's methods
         * in order.
         */
        private List<Group> methodGroups;

        /**
         * Returns the boxed value. Comparing it with 1 unboxes it, which throws on null.
         */
        public Integer getGdprStatus() {
            return gdprStatus;
        }

        public String getGdprDescription() {
            return gdprDescription;
        }

        public List<Group> getMethodGroups() {
            return methodGroups;
        }
    }

    public static class Group {
        private List<Method> methods;

        public List<Method> getMethods() {
            return methods;
        }
    }

    public static class Method {
        private String code;
        private String label;
        /**
         * The price is display text, not a number.
         */
        private String price;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public String getPrice() {
            return price;
        }
    }
}
