/*
 * Switches the main screen between its home content (refreshLayout) and a container frame that
 * holds a fragment, and keeps the four bottom icons in step with what shows. The selected tab is
 * worked out on each refresh from the frame's visibility and the fragment in R.id.container, not
 * stored. Any method that changes what shows should therefore call refresh afterwards.
 */
package com.elnono.shopping.handlers

import android.content.Intent
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.ImageView
import com.elnono.shopping.MainActivity
import com.elnono.shopping.NotificationActivity
import com.elnono.shopping.R
import com.elnono.shopping.fragment.ProfileFragment

/**
 * The bottom bar: home content, the category drawer, notifications and the account page.
 */
class BottomNavigationHandler(private val activity: MainActivity, private val home: ImageView, private val category: ImageView,
                              private val notification: ImageView, private val account: ImageView) {

    fun onClickHome(view: View) {
        // Pops the latest fragment transaction before hiding the frame, so a fragment shown there
        // does not stay on the back stack.
        activity.supportFragmentManager.popBackStack()
        activity.mBinding?.containerFrame?.visibility = View.GONE
        activity.mBinding?.refreshLayout?.visibility = View.VISIBLE
        refresh()
    }

    fun onClickCategory(view: View) {
        activity.mBinding?.drawer?.openDrawer(GravityCompat.START)
    }

    /** The notification screen is opened for a result so the bar is refreshed on return. */
    fun onClickNotification(view: View) {
        activity.startActivityForResult(Intent(activity, NotificationActivity::class.java), 1010)
    }

    fun onClickAccount(view: View) {
        // A second tap while the account page shows does not add another ProfileFragment.
        if (!accountShown()) {
            activity.showInContainer(ProfileFragment())
        }
        refresh()
    }

    /** The account page shows in the container frame, where the sellers list may show instead. */
    private fun accountShown() = activity.mBinding?.containerFrame?.visibility == View.VISIBLE &&
            activity.supportFragmentManager.findFragmentById(R.id.container) is ProfileFragment

    /** Marks the home tab when the home content shows, and the account tab when its page shows. */
    fun refresh() {
        val accountShown = accountShown()
        // Only two states are drawn: account selected or home selected. Category and notification
        // always get their plain icons.
        home.setImageResource(if (accountShown) R.drawable.bottom_home else R.drawable.bottom_home_select)
        category.setImageResource(R.drawable.bottom_category)
        notification.setImageResource(R.drawable.bottom_notification)
        account.setImageResource(if (accountShown) R.drawable.bottom_user_select else R.drawable.bottom_user)
    }
}
