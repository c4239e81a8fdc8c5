/*
 * Inflates item_home_category for each category and fills it in onBindViewHolder. The circle's
 * fill comes from the category's colour string, the picture goes through ImageBindingAdapter, and
 * a click goes to HomeHandlers.openCategory.
 */
package com.elnono.shopping.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.handlers.HomeHandlers
import com.elnono.shopping.model.home.CategoryItem

/**
 * The home screen's categories: a picture on a circle of the category's colour, and its name. A
 * click opens the category.
 */
class HomeCategoryAdapter(private val categories: List<CategoryItem>) : RecyclerView.Adapter<HomeCategoryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val circle: View = view.findViewById<View>(R.id.category_circle)!!
        val image: ImageView = view.findViewById<ImageView>(R.id.category_image)!!
        val name: TextView = view.findViewById<TextView>(R.id.category_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        // mutate gives this row's background its own state, so recolouring it leaves other views
        // using the same drawable untouched. The background must be a GradientDrawable, and
        // parseColor throws on a string it cannot read.
        category.dominantColor?.let { (holder.circle.background.mutate() as GradientDrawable).setColor(Color.parseColor(it)) }
        ImageBindingAdapter.loadImage(holder.image, category.image)
        holder.name.text = category.name
        // The listener captures the category at bind time, so a recycled row always opens what it
        // currently shows.
        holder.itemView.setOnClickListener { HomeHandlers.openCategory(it.context, category) }
    }

    override fun getItemCount(): Int = categories.size
}
