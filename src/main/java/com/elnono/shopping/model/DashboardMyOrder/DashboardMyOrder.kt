/*
 * Wraps the dashboard's recent orders. orders stays null when none arrive, and every order field,
 * the total included, is nullable text.
 */
package com.elnono.shopping.model.DashboardMyOrder

/**
 * The customer's most recent orders for the dashboard; none for a guest.
 */
class DashboardMyOrder {
    var orders: List<Order>? = null

    /** One recent order: titled with its number, with its total as the price. */
    class Order {
        var title: String? = null
        var image: String? = null
        var price: String? = null
        var date: String? = null
        var quantity: String? = null
        var status: String? = null
    }
}
