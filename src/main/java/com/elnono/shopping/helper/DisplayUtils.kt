/*
 * Reports the screen's pixel width and height from the system resources, so callers need no
 * Context.
 */
package com.elnono.shopping.helper

import android.content.res.Resources

/**
 * The screen's size in pixels.
 */
object DisplayUtils {
    @JvmStatic fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
