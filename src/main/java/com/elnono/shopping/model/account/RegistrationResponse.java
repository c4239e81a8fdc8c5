/*
 * Exposes the registration answer through getters only.
 */
package com.elnono.shopping.model.account;

/**
 * The server's answer to a registration: error 0 with the new customer's id and data, or error 1
 * with the reason in the message.
 */
public class RegistrationResponse {
    /**
     * A primitive int, so a missing error reads as 0, the success value.
     */
    private int error;
    private String message;
    /**
     * Typed Object, so the id may arrive as a number or a string, and callers convert it.
     */
    private Object customerId;
    private CustomerData customerData;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }
}
