package com.elnono.shopping

/**
 * The home binding's presenter variable; the binding only stores it.
 */
class ScreenPresenter
