/*
 * Hands every caller EventBus's process-wide default instance, so all callers share one bus.
 */
package com.elnono.shopping.eventBus

import org.greenrobot.eventbus.EventBus

/**
 * The app's one event bus, the one MainActivity posts on.
 */
object EventBusHolder {
    fun getEventBus(): EventBus = EventBus.getDefault()
}
