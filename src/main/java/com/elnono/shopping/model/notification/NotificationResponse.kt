/*
 * Holds the notifications as read-only values; the list may be null, and each date is text.
 */
package com.elnono.shopping.model.notification

/**
 * The shop's notifications, newest first, or a message when there are none.
 */
class NotificationResponse(val status: Int?, val message: String?, val notifications: List<NotificationItem>?)

class NotificationItem(val id: String?, val title: String?, val content: String?, val image: String?, val dateAdded: String?)
