/*
 * One shared key, so the screen that sends a return id and the screen that reads it agree.
 */
package com.elnono.shopping.helper

/** Names of the extras screens are opened with. */
object Constant {
    const val RETURN_ID = "returnId"
}
