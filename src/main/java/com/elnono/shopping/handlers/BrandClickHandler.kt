package com.elnono.shopping.handlers

import android.app.Activity
import com.elnono.shopping.model.Brand

/**
 * A brand card's click on the home screen. No screen lists one brand's products yet, so a click
 * opens nothing.
 */
class BrandClickHandler(val activity: Activity) {

    fun onBrandClick(brand: Brand?) {
    }
}
