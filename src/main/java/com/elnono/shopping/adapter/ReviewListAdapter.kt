/*
 * Shows one Review per item_review row and shares its list with the caller. addReviews appends to
 * that same ArrayList, so the list the caller passed in grows too.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.model.ReviewListModel.Review

/**
 * A product's reviews: title, stars, who wrote it and when, and what they wrote. Pages loaded
 * later are added at the end.
 */
class ReviewListAdapter(private val activity: Activity, private val reviews: ArrayList<Review>) :
        RecyclerView.Adapter<ReviewListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.review_title)!!
        val rating: RatingBar = view.findViewById<RatingBar>(R.id.review_rating)!!
        val author: TextView = view.findViewById<TextView>(R.id.review_author)!!
        val detail: TextView = view.findViewById<TextView>(R.id.review_detail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(activity.layoutInflater.inflate(R.layout.item_review, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = reviews[position]
        holder.title.text = review.title
        // RatingBar takes a float, so the rating is converted; the bar's own star count and step
        // decide how it is drawn.
        holder.rating.rating = review.rating.toFloat()
        // One format string joins the nickname and the date, in the order the resource places its
        // arguments.
        holder.author.text = activity.getString(R.string.review_author, review.nickname, review.date)
        holder.detail.text = review.detail
    }

    override fun getItemCount(): Int = reviews.size

    fun addReviews(more: ArrayList<Review>) {
        // The first new position is the old size. For example, with 10 reviews shown and 5 more
        // loaded, positions 10 to 14 are inserted and the existing rows are not rebound.
        val start = reviews.size
        reviews.addAll(more)
        notifyItemRangeInserted(start, more.size)
    }
}
