/*
 * Holds a returns answer. Check error before reading returnData, which may be null.
 */
package com.elnono.shopping.model.OrderReturnModel

/**
 * The customer's returns (or, after a return request, the new one): error 1 with a message for a
 * guest or a request the server turns down.
 */
class OrderReturnResponse {
    var error: Int? = null
    var message: String? = null
    var returnData: List<ReturnDatum>? = null
}
