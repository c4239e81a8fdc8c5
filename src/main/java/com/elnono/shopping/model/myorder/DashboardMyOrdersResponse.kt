/*
 * Holds one page of orders. An empty or null list marks a page past the last one, and total is
 * text that must be parsed to count.
 */
package com.elnono.shopping.model.myorder

/**
 * A page of the customer's orders: status 1 for a guest; no orders on a page
 * past the last one. The total counts all of the customer's orders.
 */
class DashboardMyOrdersResponse {
    var status: Int? = null
    var orders: List<Order>? = null
    var total: String? = null

    /** One order as the orders list shows it: all its product names and its item count. */
    class Order {
        var orderId: String? = null
        var orderDate: String? = null
        var orderStatus: String? = null
        var productName: String? = null
        var quantity: String? = null
        var productImage: String? = null
    }
}
