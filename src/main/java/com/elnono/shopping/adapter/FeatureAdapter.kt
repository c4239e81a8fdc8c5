/*
 * Each FeatureGroup becomes an item_feature_group card. On every bind, the card's rows container
 * is cleared and refilled with one SingleFeatureBinding row per name/value pair, so a recycled
 * card shows only the current group.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.data.FeatureGroup
import com.elnono.shopping.databinding.SingleFeatureBinding

/**
 * The product's attribute groups: each group's name over its name/value rows.
 */
class FeatureAdapter(private val activity: Activity, private val groups: ArrayList<FeatureGroup>) :
        RecyclerView.Adapter<FeatureAdapter.Holder>() {

    /**
     * Looks up both views once per holder; !! fails when the holder is created if the layout lacks
     * either id.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.feature_group_name)!!
        val rows: LinearLayout = view.findViewById<LinearLayout>(R.id.feature_group_rows)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(activity.layoutInflater.inflate(R.layout.item_feature_group, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        holder.name.text = group.name
        // Clears the rows left over from the group this recycled holder showed before.
        holder.rows.removeAllViews()
        // names and values are paired by index, so values needs at least as many entries as names.
        // For example, names [Color, Size] with values [Red, M] gives the rows Color/Red and
        // Size/M.
        for (i in group.names.indices) {
            val row = SingleFeatureBinding.inflate(activity.layoutInflater)
            row.nameText.text = group.names[i]
            row.descriptionText.text = group.values[i]
            holder.rows.addView(row.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun getItemCount(): Int = groups.size
}
