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

    override fun onBindViewHolder(p0: MyHolder, p1: Int) {
        p0.binding.title.text = footerMenu[p1].title
        // First letter of the trimmed title; "null" when there is none
        p0.binding.code.text = footerMenu[p1].title?.trim()?.toCharArray()?.firstOrNull().toString()

        // The click handler keeps the position from bind time, so a list change without a rebind
        // opens the wrong entry.
        p0.binding.title.setOnClickListener {
            val intent = Intent(mContext, CMSPage::class.java)
            intent.putExtra("title", footerMenu[p1]?.title)
            intent.putExtra("id", footerMenu[p1].id)
            mContext.startActivity(intent)
        }

        // Apply bindings now so the row shows the new text before it is laid out.
        p0.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): MyHolder {
        // Pass false for attachToRoot because RecyclerView attaches the row itself.
        val binding = FooterMenuLayoutBinding.inflate(LayoutInflater.from(mContext), p0, false)
        return MyHolder(binding)
    }
}
