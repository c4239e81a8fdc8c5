/*
 * Shows footer menu entries in a RecyclerView, each row with the entry's title and a one-character
 * code. Tapping a title opens the CMSPage activity with that entry's title and id as extras. Rows
 * are inflated once per view holder and refilled on every bind from the shared list.
 */
package com.elnono.shopping.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.activity.CMSPage
import com.elnono.shopping.databinding.FooterMenuLayoutBinding
import com.elnono.shopping.model.GetHomePage.FooterMenu

class FooterMenuAdapter(val mContext: Context, val footerMenu: ArrayList<FooterMenu>) : RecyclerView.Adapter<FooterMenuAdapter.MyHolder>() {
    class MyHolder(val binding: FooterMenuLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount() = footerMenu.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.binding.title.text = footerMenu[position].title
        // First letter of the trimmed title; "null" when there is none
        holder.binding.code.text = footerMenu[position].title?.trim()?.toCharArray()?.firstOrNull().toString()

        // The listener reads the entry at the position bound here when the title is tapped, then
        // passes its title and id as extras.
        holder.binding.title.setOnClickListener {
            val intent = Intent(mContext, CMSPage::class.java)
            intent.putExtra("title", footerMenu[position].title)
            intent.putExtra("id", footerMenu[position].id)
            mContext.startActivity(intent)
        }

        // Applies pending data-binding changes at once, so the recycled row shows the new text
        // before it is laid out.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Passes false for attaching because RecyclerView adds the row to its parent itself.
        val binding = FooterMenuLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MyHolder(binding)
    }
}
