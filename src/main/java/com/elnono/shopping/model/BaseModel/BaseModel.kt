package com.elnono.shopping.model.BaseModel

/** A plain answer of the server: status 0 on success, and the message to show. */
class BaseModel(val status: Int?, val message: String?)
