/*
 * Holds a downloads answer as read-only values. downloads may be null, and each size and link is
 * text as sent.
 */
package com.elnono.shopping.model.account

/**
 * The customer's downloadable products, or a message when there are none or the customer is not
 * logged in (status 1).
 */
class DownloadsResponse(val status: Int?, val message: String?, val downloads: List<Download>?)

class Download(val orderId: String?, val name: String?, val size: String?, val dateAdded: String?, val link: String?)
