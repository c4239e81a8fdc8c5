package com.elnono.shopping.model.account

/**
 * The server's answer to a login: error 0 with the customer, their data and the session token to
 * send from now on, or error 1 with the reason in the message.
 */
class LoginResponse(val error: Int?, val message: String?, val customerId: String?, val token: String?,
                    val customerData: CustomerData?)
