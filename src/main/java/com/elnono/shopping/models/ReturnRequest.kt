package com.elnono.shopping.models

/**
 * A return request's form.
 */
object ReturnRequest {

    /** What the return form (ReturnRequestBinding) is filled with from the order. */
    class ReturnRequestViewModel(
            val phone: String?,
            val order: String?,
            val zip: String?,
            val email: String?,
            val shipping: String?,
            val date: String?,
            val city: String?,
            val address: String?
    )
}
