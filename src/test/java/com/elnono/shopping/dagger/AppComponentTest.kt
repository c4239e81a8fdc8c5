/*
 * Builds the Dagger component with a context module and checks that its API reaches the stub
 * server. Information page 4 comes back with status 0 and the content stored first, and page 999
 * with status 1. A builder without the context module throws IllegalStateException on build.
 */
package com.elnono.shopping.dagger

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun componentGivesAnApiThatReachesTheShopServer() {
        val server = ShopServer().start()
        try {
            val context: Application = RuntimeEnvironment.getApplication()
            val api = DaggerAppComponent.builder().setContextModule(ContextModule(context)).build().apiInterface
            // execute runs the call on this thread, so the answer is there at once.
            val page = api.fetchInformation("4").execute().body()!!
            assertEquals(0, page.status)
            val stored = server.store().getAsJsonArray("information")[0].asJsonObject
            assertEquals(stored["content"].asString, page.content)
            assertEquals(1, api.fetchInformation("999").execute().body()!!.status)
        } finally {
            server.stop()
        }
    }

    @Test(expected = IllegalStateException::class)
    fun buildingWithoutAContextModuleThrows() {
        DaggerAppComponent.builder().build()
    }
}
