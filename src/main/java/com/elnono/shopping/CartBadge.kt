/*
 * Puts a red circle with a count into the ic_badge layer of a menu icon. update reuses the
 * BadgeDrawable already in that layer or makes a new one, sets its count (which triggers a redraw)
 * and puts it back into the mutated icon.
 */
package com.elnono.shopping

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Draws a count over a menu icon whose drawable is a layer list with an ic_badge layer.
 */
object CartBadge {

    @JvmStatic
    fun update(context: Context, icon: LayerDrawable, count: String?) {
        // When the layer holds anything other than a BadgeDrawable, the as? cast gives null and a
        // new badge replaces it.
        val badge = icon.findDrawableByLayerId(R.id.ic_badge) as? BadgeDrawable ?: BadgeDrawable(context)
        badge.count = count
        // mutate gives this icon its own state, so the swapped layer doesn't appear on other icons
        // made from the same resource.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    class BadgeDrawable(context: Context) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = 10 * context.resources.displayMetrics.scaledDensity
        }
        var count: String? = null
            set(value) {
                field = value
                invalidateSelf()
            }

        /** Nothing is drawn for no count, "0" or "null". */
        fun isShown(): Boolean = count != null && count != "0" && count != "null" && count!!.isNotEmpty()

        override fun draw(canvas: Canvas) {
            if (!isShown()) return
            val bounds: Rect = bounds
            // The circle sits in the top-right corner: for 48 by 48 bounds the radius is 16, and
            // the centre is 16 in from the right and top edges.
            val radius = Math.min(bounds.width(), bounds.height()) / 3f
            val cx = bounds.right - radius
            val cy = bounds.top + radius
            canvas.drawCircle(cx, cy, radius, circle)
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres the text vertically on cy.
            canvas.drawText(count!!, cx, cy - (text.descent() + text.ascent()) / 2, text)
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
