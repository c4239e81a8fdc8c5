/*
 * Starts the stub server and the app as a user would. Once the home screen has stopped refreshing,
 * it is drawn into target/home.png and every visible non-blank text is printed. The qualifiers fix
 * a 360 by 640 dp screen at xhdpi, which doubles the pixels each way. Native graphics mode makes
 * the drawing produce real pixels.
 */
package com.elnono.shopping

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer
import java.io.File

/**
 * The README's start: the stub server and the app's launcher under Robolectric. Writes a picture
 * of the home screen to target/home.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = ShopServer().start()
        // finally stops the server even when the launch or the file write fails.
        try {
            val main = launchApp()
            waitFor { !main.mBinding!!.refreshLayout.isRefreshing }
            val screen = main.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value of 100 has no effect.
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Home screen written to target/home.png; it shows:")
            printTexts(screen)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any parent is hidden, so a hidden group is skipped
        // along with all its texts.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
