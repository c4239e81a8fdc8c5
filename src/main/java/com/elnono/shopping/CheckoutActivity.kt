package com.elnono.shopping

/**
 * Declared so the screens that open it compile; its own issue gives it its screen.
 */
class CheckoutActivity : BaseActivity()
