/*
 * Holds a page of reviews as read-only values. Check status before reading reviews, which may be
 * null.
 */
package com.elnono.shopping.model.ReviewListModel

/**
 * A page of a product's reviews: status 0 with the reviews and the product's total count, or
 * status 1 with a message.
 */
class ReviewListModel(val status: Int?, val message: String?, val total: String?, val reviews: ArrayList<Review>?)

class Review(val title: String?, val nickname: String?, val rating: Int, val detail: String?, val date: String?)
