/*
 * Holds one order's details in nullable vars. totals and addresses share the Line shape, a title
 * and a value each. The flat contact and address fields give a return form its values without
 * parsing the address text.
 */
package com.elnono.shopping.model.myorder

/**
 * One of the customer's orders: status 1 (with a message) when it is not theirs. Besides its
 * products, totals and addresses it gives what a return form takes from it: the customer's email
 * and the shipping address's telephone, street, city and postcode, and the shipping method.
 */
class OrderDetailsResponse {
    var status: Int? = null
    var message: String? = null
    var orderId: String? = null
    var orderDate: String? = null
    var orderStatus: String? = null
    var total: String? = null
    /**
     * Quantity is text, like the prices.
     */
    var quantity: String? = null
    var image: String? = null
    var products: List<Product>? = null
    var totals: List<Line>? = null
    var addresses: List<Line>? = null
    var email: String? = null
    var telephone: String? = null
    var street: String? = null
    var city: String? = null
    var postcode: String? = null
    var shippingMethod: String? = null

    /** A product of the order, with its prices in the customer's currency. */
    class Product {
        var productId: String? = null
        var name: String? = null
        var model: String? = null
        var quantity: String? = null
        var price: String? = null
        /**
         * Quantity, price and subtotal are all text, so multiplying or summing them means parsing
         * first.
         */
        var subtotal: String? = null
    }

    /** A titled line: a total with its amount, or an address as one text. */
    class Line {
        var title: String? = null
        var value: String? = null
    }
}
