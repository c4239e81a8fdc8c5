/*
 * Shared helpers that drive the app under Robolectric. launchApp goes from the splash screen to
 * the home screen, and nextActivity starts whatever activity the last one asked for.
 * runStartedServices runs the home data service the app started, and waitFor turns the main looper
 * until a condition holds. Services are run after each launch step so that the home screen gets
 * its data.
 */
package com.elnono.shopping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.elnono.shopping.service.GetHomepageDataService
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer
import java.util.function.Function

/** Runs the main looper until the condition holds, while the app's requests go to the stub server. */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling first runs what the app's requests posted to the main thread, so the condition
        // sees their results; the sleep gives background work time between turns.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Time is checked after the condition, so a condition met on the last turn still passes;
        // with the default, the error comes after about ten seconds.
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting")
        Thread.sleep(20)
    }
}

/** The server's routes by path: a test takes one out (an error status with no body) or puts in its own. */
fun ShopServer.routes(): MutableMap<String, Function<Map<String, String>, JsonObject>> = ReflectionHelpers.getField(this, "routes")

/** Runs the services the app started, as the system would. */
fun runStartedServices() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        // Every started service intent is taken off the queue, but only GetHomepageDataService is
        // built and created; the others are dropped without running.
        val intent = app.nextStartedService ?: return
        if (intent.component?.className == GetHomepageDataService::class.java.name) {
            Robolectric.buildService(GetHomepageDataService::class.java, intent).create()
        }
    }
}

/** Starts the activity that the given one started, and returns it once it is resumed. */
fun <T : Activity> nextActivity(from: Activity, type: Class<T>): T {
    // nextStartedActivity takes the intent off the queue, so each started activity is handled
    // once. check throws IllegalStateException naming both classes when another activity was
    // started.
    val intent: Intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "Started ${intent.component?.className}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the app from its launcher, as a user does, and returns the home screen once it shows data. */
fun launchApp(): MainActivity {
    val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
    // Services the splash screen started run here, before waiting for it to start the home screen.
    runStartedServices()
    waitFor { shadowOf(splash).peekNextStartedActivity() != null }
    val main = nextActivity(splash, MainActivity::class.java)
    // The home screen may start services of its own, and they run before it is returned.
    runStartedServices()
    return main
}
