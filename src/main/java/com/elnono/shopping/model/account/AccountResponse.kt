package com.elnono.shopping.model.account

/**
 * The server's answer on the account pages: status 0 with the customer's data (when it has them)
 * and a message to show, or status 1 with the reason.
 */
class AccountResponse(val status: Int?, val message: String?, val customer: CustomerData?)
