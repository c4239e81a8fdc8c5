package com.elnono.shopping.model

/**
 * A brand card of the home screen's "browse by brands" section.
 */
class Brand(val id: String, val name: String, val image: String, val dominantColor: String?)
