package com.elnono.shopping.adapterModel

/** An order whose details are to open: its number ("Order #1042") and status. */
class DashBoardOrderAdapterModel(val orderNumber: String?, val status: String?)
