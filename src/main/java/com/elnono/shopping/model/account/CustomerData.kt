package com.elnono.shopping.model.account

/**
 * A customer's data as the server gives it after login, registration and on the account pages.
 */
class CustomerData(val firstName: String?, val lastName: String?, val email: String?, val telephone: String?,
                   val fax: String?, val newsletter: Boolean?)
