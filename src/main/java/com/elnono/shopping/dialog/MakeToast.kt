/*
 * Shows a bottom-of-screen toast whose view is a CustomToastBinding layout filled with
 * HTML-rendered text, through one shared instance created on first access. Each call rebuilds the
 * inflater, binding, text view and toast and stores them in fields, so the fields hold only the
 * latest toast. shortToast skips null messages and adds the toast_border background, while
 * longToast does neither.
 */
package com.elnono.shopping.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.content.res.AppCompatResources
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.elnono.shopping.R
import com.elnono.shopping.databinding.CustomToastBinding

class MakeToast {

    /**
     * Overwritten on every call and read by no other method, so they stay null until the first
     * toast is built.
     */
    private var inflater: LayoutInflater? = null
    private var toastBinding: CustomToastBinding? = null
    private var toast: Toast? = null
    private var textView: TextView? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mGetInstance: MakeToast? = null

        val instance: MakeToast
            get() {
                // Created on first access, and the same object is returned on every later access.
                if (mGetInstance == null) {
                    mGetInstance = MakeToast()
                }
                return mGetInstance!!
            }
    }

    /**
     * The toast is made on the application context, so the shared instance holds no activity.
     * A null msg shows nothing. msg is parsed as HTML, so tags render and a literal '<' or '&'
     * must be escaped.
     */
    fun shortToast(context: Context, msg: String?) {
        inflater = LayoutInflater.from(context.applicationContext)
        if (msg != null) {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.toast_border)
            toastBinding = CustomToastBinding.inflate(inflater!!)
            textView = toastBinding!!.textView
            textView?.text = Html.fromHtml(msg)
            toastBinding?.toastLayout?.background = drawable
            toast = Toast(context.applicationContext)
            // The y offset of 15 is in pixels and lifts the toast above the bottom edge.
            toast?.setGravity(Gravity.BOTTOM, 0, 15)
            toast?.view = toastBinding!!.root
            toast?.duration = Toast.LENGTH_SHORT
            toast?.show()
        }
    }

    /**
     * msg is non-null here and is rendered as HTML, as in shortToast, but no toast_border
     * background is applied.
     */
    fun longToast(context: Context, msg: String) {
        inflater = LayoutInflater.from(context.applicationContext)
        toastBinding = CustomToastBinding.inflate(inflater!!)
        textView = toastBinding!!.textView
        textView?.text = Html.fromHtml(msg)
        toast = Toast(context.applicationContext)
        toast?.setGravity(Gravity.BOTTOM, 0, 15)
        toast?.view = toastBinding!!.root
        toast?.duration = Toast.LENGTH_LONG
        toast?.show()
    }
}
