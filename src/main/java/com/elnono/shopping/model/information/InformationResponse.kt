package com.elnono.shopping.model.information

/**
 * An information page: status 0 with its title and HTML content, or status 1 with a message.
 */
class InformationResponse(val status: Int?, val title: String?, val content: String?, val message: String?)
