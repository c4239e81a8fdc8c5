package com.elnono.shopping.DataModels

/** One row of the returns list. */
class OrderReturnItem(val orderId: String, val orderDate: String, val product: String, val returnStatus: String, val returnId: String)
