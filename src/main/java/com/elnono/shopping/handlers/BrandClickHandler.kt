/*
 * Copies every brand of the cached MainActivity.mHomeDataModel into CarousalAdapterModel items and
 * passes them as the parcelable list extra "data" to BrowerByBrands. The clicked brand is not
 * used, and with no cached home data the list is sent empty.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import com.elnono.shopping.MainActivity
import com.elnono.shopping.activity.BrowerByBrands
import com.elnono.shopping.adapterModel.CarousalAdapterModel
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.Brand

/**
 * A brand card's click on the home screen: opens the grid of all the home page's brands.
 */
class BrandClickHandler(val activity: Activity) {

    fun onBrandClick(brand: Brand?) {
        val brands = ArrayList<CarousalAdapterModel>()
        MainActivity.mHomeDataModel?.brands?.forEach { brands.add(CarousalAdapterModel(it.id, it.name, it.image, it.dominantColor)) }
        Navigator.navigateTo(activity, BrowerByBrands::class.java) { putParcelableArrayListExtra("data", brands) }
    }
}
