/*
 * Keeps one return request's fields as nullable text, dates and quantity included, so nothing here
 * parses or checks them.
 */
package com.elnono.shopping.model.OrderReturnInfoModel

/**
 * Every field of one of the customer's return requests. Opened is "Yes" or "No".
 */
class ReturnInfoModel {
    var returnId: String? = null
    var orderId: String? = null
    var dateAdded: String? = null
    var orderDate: String? = null
    var product: String? = null
    var model: String? = null
    var quantity: String? = null
    var reason: String? = null
    var opened: String? = null
    var comment: String? = null
}
