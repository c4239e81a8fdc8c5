/*
 * Shows the user's profile screen and its menu entries. onCreateView inflates the binding and
 * calls setAppCompatDrawable, which gives each menu entry its icon. Then, if the fragment is
 * attached, it passes the host activity's handlers and view model to the binding, which connects
 * the screen's actions and data to MainActivity. The host must be MainActivity, or the cast
 * throws.
 */
package com.elnono.shopping.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elnono.shopping.MainActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.FragmentProfileBinding

class ProfileFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared; every use goes through safe calls, so nothing happens
     * while it is null.
     */
    private var mProfileBinding: FragmentProfileBinding? = null

    /**
     * Icons are loaded through AppCompatResources so vector drawables also work on older API
     * levels. Must run after inflation; before that the binding is null and every assignment is
     * skipped.
     */
    private fun setAppCompatDrawable() {
        mProfileBinding?.profileImage?.background =
            AppCompatResources.getDrawable(activity!!, R.drawable.profile_background)

        // The relative variant puts the icon at the start edge: left in left-to-right layouts,
        // right in right-to-left ones.
        mProfileBinding?.orderReturn?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.order_return),
            null,
            null,
            null
        )

        // The second argument is the top position, so the wishlist, address book and order tiles
        // show their icon above the text.
        mProfileBinding?.wishlistDashboard?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(activity!!, R.drawable.wishlist_dashboard),
            null,
            null
        )

        mProfileBinding?.addressBookDashboard?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(activity!!, R.drawable.addressbook_dashboard),
            null,
            null
        )

        mProfileBinding?.orderDashboard?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(activity!!, R.drawable.order_dashboard),
            null,
            null
        )

        // The remaining entries use the start position, like orderReturn.
        mProfileBinding?.notification?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_notifications_black_24dp),
            null,
            null,
            null
        )

        mProfileBinding?.dashBoard?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_acc_info_account),
            null,
            null,
            null
        )

        mProfileBinding?.editAccountInformation?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.edit_dashboard),
            null,
            null,
            null
        )

        mProfileBinding?.changePassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_password),
            null,
            null,
            null
        )

        mProfileBinding?.downloadProducts?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_download_account),
            null,
            null,
            null
        )

        mProfileBinding?.reward?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_reward_point),
            null,
            null,
            null
        )

        mProfileBinding?.transaction?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.ic_transaction),
            null,
            null,
            null
        )

        mProfileBinding?.logout?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(activity!!, R.drawable.logout),
            null,
            null,
            null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mProfileBinding = FragmentProfileBinding.inflate(inflater, container, false)

        setAppCompatDrawable()

        // The cast to MainActivity throws ClassCastException if another activity hosts this
        // fragment. If MainActivity's mBinding is null, null is passed as both the handler and the
        // view model.
        if (isAdded) {
            mProfileBinding?.setHandler((activity as MainActivity).mBinding?.handlers)
            mProfileBinding?.setViewModel((activity as MainActivity).mBinding?.viewModel)
        }

        // Returns null only if inflation left the binding unset; it was assigned above, so the
        // root view is returned.
        return mProfileBinding?.root
    }
}
