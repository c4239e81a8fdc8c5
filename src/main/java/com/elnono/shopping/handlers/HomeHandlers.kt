package com.elnono.shopping.handlers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.elnono.shopping.LoginActivity
import com.elnono.shopping.MyWishlistActivity
import com.elnono.shopping.NotificationActivity
import com.elnono.shopping.Subcategory
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.home.CategoryItem
import com.elnono.shopping.model.home.HomeDataModel

/**
 * The home screen's clicks. No screen lists all categories yet, so the category links open the
 * first category of the home data.
 */
open class HomeHandlers(val activity: Activity) {

    /** The home data that clicks without a model read; MainActivityHandler keeps it current. */
    protected var homeModel: HomeDataModel? = null

    fun onSectionClick(view: View, model: HomeDataModel?) {
        openFirstCategory(model)
    }

    fun onClickViewAll(view: View) {
        openFirstCategory(homeModel)
    }

    open fun onBrowseClick() {
        openFirstCategory(homeModel)
    }

    fun onClickWishlist(view: View) {
        Navigator.navigateTo(activity, MyWishlistActivity::class.java)
    }

    fun onClickAddressBook(view: View) {}

    fun onClickMyOrders(view: View) {}

    fun onClickNotification(view: View) {
        Navigator.navigateTo(activity, NotificationActivity::class.java)
    }

    fun onClickDashBoard(view: View) {}

    fun onClickEditAccountInformation(view: View) {}

    fun onClickChangePassword(view: View) {}

    fun onClickDownloadProducts(view: View) {}

    fun onClickReward(view: View) {}

    fun onClickTransaction(view: View) {}

    fun onClickOrderReturn(view: View) {}

    fun onClickLogout(view: View) {}

    fun onClickLogin(view: View) {
        Navigator.navigateTo(activity, LoginActivity::class.java)
    }

    fun onClickSignUp(view: View) {}

    private fun openFirstCategory(model: HomeDataModel?) {
        model?.categories?.firstOrNull()?.let { openCategory(activity, it) }
    }

    companion object {
        /** Opens Subcategory on the category, with the extras it reads. */
        fun openCategory(context: Context, category: CategoryItem) {
            var activity = context
            while (activity !is Activity && activity is ContextWrapper) {
                activity = activity.baseContext
            }
            Navigator.navigateTo(activity as Activity, Subcategory::class.java) {
                putExtra("CATEGORY_NAME", category.name)
                putExtra("id", category.id)
                putExtra("dominant", category.dominantColor)
                putExtra("image", category.image)
            }
        }
    }
}
