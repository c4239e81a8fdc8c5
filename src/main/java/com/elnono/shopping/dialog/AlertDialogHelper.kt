/*
 * Shows SweetAlert dialogs (progress, warning, error, yes/no and redirect) and keeps the most
 * recently built one in a single companion field, so later calls and dismissSweetAlertBox can
 * reach it. Each show method builds a new dialog, stores it in that field, shows it, and then
 * resizes its confirm and cancel buttons to a height of one seventh of the screen width. The
 * buttons get 8-pixel margins and no padding. The resizing must follow show(), because a Dialog's
 * findViewById only finds views once its content is created, which show() triggers.
 * showProgressDialog and showRetryNetWorkPopUp first check whether the held dialog is showing,
 * while the other methods overwrite the field without dismissing what it held.
 */
package com.elnono.shopping.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.LoginActivity
import com.elnono.shopping.MainActivity
import com.elnono.shopping.MyWishlistActivity
import com.elnono.shopping.R
import com.elnono.shopping.helper.DisplayUtils

/**
 * [AlertDialogHelper] is used to show the alert message to the user
 */
class AlertDialogHelper{


    companion object {
        /**
         * Created on the first read of instance and returned on every read after that.
         */
        private var mInstance: AlertDialogHelper?=null
        /**
         * Shared by every caller through the companion, and replaced by each show method, so it
         * only ever holds the latest dialog.
         */
        var sweetAlertDialog: SweetAlertDialog? = null

        /**
         * Create the instance of the AlertDialog classs
         * based on the Singleton design pattern
         */
        val instance: AlertDialogHelper
            get() {
                if(mInstance == null)
                    mInstance = AlertDialogHelper()
                return mInstance!!
            }

        /**
         * Dismisses the held dialog and clears the field only when it is showing; a held dialog
         * that is not showing stays in the field.
         */
        fun dismissSweetAlertBox() {
            if (sweetAlertDialog != null) {
                if (sweetAlertDialog!!.isShowing) {
                    sweetAlertDialog?.dismissWithAnimation()
                    sweetAlertDialog = null
                }
            }
        }

    }
    fun showProgressDialog(context: Context) {
        // The cast requires an Activity; the activity is only used to check isFinishing before
        // showing.
        val activity = context as Activity
        // A second call while the dialog is showing closes it instead
        if(sweetAlertDialog == null ||!sweetAlertDialog!!.isShowing){
            // A new progress dialog is built when none is held or the held one is no longer
            // showing. With setCancelable(false) the back key cannot close it, so another call to
            // this method or to dismissSweetAlertBox must close it.
            sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            sweetAlertDialog!!.titleText = context.getResources().getString(R.string.loading)
            sweetAlertDialog!!.setContentText(context.getResources().getString(R.string.wait_for_a_moment))
            sweetAlertDialog!!.setCancelable(false)
        }else {
            sweetAlertDialog!!.dismissWithAnimation()
            sweetAlertDialog = null
            return
        }
        // When the activity is finishing, the dialog is stored but never shown, so the next call
        // sees isShowing false and builds a fresh one.
        if(!activity.isFinishing)
            sweetAlertDialog!!.show()
    }
    /**
     * A single OK button dismisses the dialog, and the heading always comes from R.string.warning.
     * The dialog cannot be cancelled with the back key.
     */
    fun showErrorPopUp(context: Context, title:String, message: String){
        sweetAlertDialog = SweetAlertDialog(context)
        sweetAlertDialog!!.titleText =  context.getResources().getString(R.string.warning)
        sweetAlertDialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog!!.confirmText = context.getString(R.string.ok)
        sweetAlertDialog!!.setConfirmClickListener { sDialog -> sDialog.dismissWithAnimation() }
        sweetAlertDialog!!.setCancelable(false)
        sweetAlertDialog!!.contentText = message

        sweetAlertDialog!!.show()
        // Height is screen width over 7 with integer division, e.g. a 1080-pixel-wide screen gives
        // buttons 154 pixels tall.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        // Margins are in raw pixels, not dp, so their visible size varies with screen density.
        layoutParams.setMargins(8, 8, 8, 8)

        // Safe calls skip the layout change when the dialog's view has no view with this id.
        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        // Clears the buttons' inner padding so their text sits within the fixed height.
        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)
    }

    /**
     * OK opens LoginActivity carrying id as the "productId" extra, and Cancel only dismisses.
     * setCancelable(false) is not called here, so the back key can also close this dialog.
     */
    fun showWarningLoginPopUp(context: Context, title:String, message: String, id: String){
        sweetAlertDialog = SweetAlertDialog(context)
        sweetAlertDialog!!.titleText =  context.getResources().getString(R.string.warning)
        sweetAlertDialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog!!.confirmText = context.getResources().getString(R.string.ok)
        sweetAlertDialog!!.setCancelText(context.getResources().getString(R.string.cancel))
        sweetAlertDialog!!.setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
        sweetAlertDialog!!.setConfirmClickListener { sDialog ->
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("productId", id)
            // The dialog is dismissed only after the login screen has been started.
            context.startActivity(intent)
            sDialog.dismissWithAnimation()
        }
        sweetAlertDialog!!.contentText = message

        sweetAlertDialog!!.show()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        layoutParams.setMargins(8, 8, 8, 8)

        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)

    }

    /**
     * Like showWarningLoginPopUp, but sends no extra. It also closes the wishlist screen when the
     * dialog was opened from it.
     */
    fun showWarningWishlistPopUp(context: Context, title:String, message: String){
        sweetAlertDialog = SweetAlertDialog(context)
        sweetAlertDialog!!.titleText =  context.getResources().getString(R.string.warning)
        sweetAlertDialog!!.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog!!.confirmText = context.getString(R.string.ok)
        sweetAlertDialog!!.setCancelable(false)
        sweetAlertDialog!!.cancelText = context.getResources().getString(R.string.cancel)
        sweetAlertDialog!!.setCancelClickListener {sDialog -> sDialog.dismissWithAnimation()  }
        sweetAlertDialog!!.setConfirmClickListener { sDialog ->
            val intent = Intent(context, LoginActivity::class.java)
            // finish() only marks the activity as finishing, so startActivity on the same context
            // still runs on the next line.
            if (context is MyWishlistActivity)
                context.finish()
            context.startActivity(intent)
            sDialog.dismissWithAnimation()
        }
        sweetAlertDialog!!.contentText = message
        sweetAlertDialog!!.show()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        layoutParams.setMargins(8, 8, 8, 8)

        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)
    }

    /**
     * Uses ERROR_TYPE with the caller's title and a message that may be null. No confirm listener
     * is set here.
     */
    fun showInfoPopUp(context: Context, title:String, message: String?) {
        sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog?.setTitleText(title)?.setContentText(message)?.setConfirmText(context.getString(R.string.ok))?.show()

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        layoutParams.setMargins(8, 8, 8, 8)

        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)

    }

    fun showAreYouSurePopUp(context: Context, title:String, message: String) {
        sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        // No confirm or cancel listeners are attached; callers that need them can reach the dialog
        // through the companion sweetAlertDialog field.
        sweetAlertDialog?.setTitleText(title)?.setContentText(message)?.setCancelText(context.getString(R.string.no))?.setConfirmText(context.getString(R.string.yes))?.show()

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        layoutParams.setMargins(8, 8, 8, 8)

        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)

    }

    fun showRetryNetWorkPopUp(context: Context){

        // Shows nothing while an earlier dialog held in sweetAlertDialog is still showing.
        if(sweetAlertDialog == null || !sweetAlertDialog!!.isShowing) {
            // Both the title and the body use R.string.retry.
            sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            sweetAlertDialog?.setTitleText(context.getString(R.string.retry))?.setConfirmText(context.getString(R.string.ok))?.
                setContentText(context.getString(R.string.retry))?.
                show()
            // Retrying restarts the current activity with its original intent
            sweetAlertDialog?.setConfirmClickListener { sDialog ->
                val intent = (context as Activity).intent
                context.finish()
                context.startActivity(intent)
                sDialog.dismissWithAnimation()
            }
        }
    }
    /**
     * redirectToCheckout true goes to CheckoutActivity, false back to MainActivity; title labels the
     * confirm button and headerTitle is the dialog title.
     */
    fun showRedirectPopUp(context: Activity,title:String, message: String, headerTitle:String, redirectToCheckout: Boolean) {
        sweetAlertDialog = SweetAlertDialog(context)
        sweetAlertDialog!!.titleText =  headerTitle
        sweetAlertDialog!!.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog!!.confirmText = title
        // Hides the cancel button so confirm is the only way to leave the dialog.
        sweetAlertDialog!!.showCancelButton(false)
        sweetAlertDialog!!.setConfirmClickListener { sDialog ->
            val intent: Intent

            if (redirectToCheckout) {
                intent = Intent(context, CheckoutActivity::class.java)

            } else {
                intent = Intent(context, MainActivity::class.java)

                // If a MainActivity already sits in the task, CLEAR_TOP closes the activities
                // above it and SINGLE_TOP reuses that instance instead of creating a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
            // In both branches the current activity is finished after the next one has been
            // started.
            context.finish()
            sDialog.dismissWithAnimation()
        }
        sweetAlertDialog!!.contentText = message
        sweetAlertDialog!!.show()

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.getScreenWidth() / 7
        )
        layoutParams.setMargins(8, 8, 8, 8)

        // Same button resizing as the other popups, applied after show() so the button views
        // exist.
        val confirmBtn = sweetAlertDialog!!.findViewById<Button>(R.id.confirm_button)
        confirmBtn?.layoutParams = layoutParams

        val cancelBtn = sweetAlertDialog!!.findViewById<Button>(R.id.cancel_button)
        cancelBtn?.layoutParams = layoutParams

        confirmBtn?.setPadding(0, 0, 0, 0)
        cancelBtn?.setPadding(0, 0, 0, 0)
    }
}
