/*
 * Holds the answer of every checkout step in one class. Each step fills only its own fields and
 * leaves the rest null, so callers read the fields of the step they asked for.
 */
package com.elnono.shopping.model

/**
 * The server's answer to a checkout step: status 0, or 1 with the message to show, and what the
 * step asked for (the customer's addresses, the payment methods, the order to confirm, or the
 * placed order's heading and message).
 */
class CheckoutResponse {
    var status: Int? = null
    var message: String? = null
    var addresses: List<Address>? = null
    /** The id of the address just added. */
    var addressId: String? = null
    var paymentMethods: List<PaymentMethod>? = null
    var products: List<CartTotal>? = null
    var totals: List<CartTotal>? = null
    var paymentAddress: String? = null
    var shippingAddress: String? = null
    var shippingMethod: String? = null
    var paymentMethod: String? = null
    var orderId: String? = null
    var heading: String? = null

    /** A saved address and the one line that shows it. */
    class Address {
        var id: String? = null
        var text: String? = null

        /**
         * A null text gives an empty string, so anything that shows the address through toString
         * prints nothing rather than "null".
         */
        override fun toString(): String = text ?: ""
    }

    class PaymentMethod {
        var code: String? = null
        var title: String? = null
    }
}
