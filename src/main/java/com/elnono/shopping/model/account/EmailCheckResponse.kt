package com.elnono.shopping.model.account

/**
 * Whether an account with the email already exists.
 */
class EmailCheckResponse(val status: Int?, val exists: Boolean?)
