/*
 * Every field is nullable text, and the ids stay strings, not numbers.
 */
package com.elnono.shopping.model.OrderReturnModel

/** A return as the returns list shows it. */
class ReturnDatum {
    var orderId: String? = null
    var orderDate: String? = null
    var product: String? = null
    var returnStatus: String? = null
    var returnId: String? = null
}
