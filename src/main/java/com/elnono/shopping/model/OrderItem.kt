package com.elnono.shopping.model

/**
 * An order as its card on the details screen shows it (OrderItemBinding).
 */
class OrderItem(
        val orderNumber: String?,
        val name: String?,
        val date: String?,
        val status: String?,
        val price: String?,
        val quantity: String?
)
