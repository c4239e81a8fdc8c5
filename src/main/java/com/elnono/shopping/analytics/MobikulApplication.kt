package com.elnono.shopping.analytics

import android.app.Application

/**
 * The app's Application class, handed to the screens that record analytics.
 */
class MobikulApplication : Application()
