/*
 * ListView adapter over a fixed list of Download entries. getView fills in the order number, name,
 * size and date, and the row's button starts an ACTION_VIEW intent for the entry's link.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elnono.shopping.R
import com.elnono.shopping.databinding.MyDownloadableProductBinding
import com.elnono.shopping.model.account.Download

/**
 * The customer's downloadable products, one card each; its button opens the file's link.
 */
class DownloadsAdapter(private val activity: Activity, private val downloads: List<Download>) : BaseAdapter() {

    override fun getCount() = downloads.size

    override fun getItem(position: Int) = downloads[position]

    /**
     * The row id is the position.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates a new row on every call; convertView is not used.
        val row = MyDownloadableProductBinding.inflate(activity.layoutInflater, parent, false)
        val download = downloads[position]
        row.orderNoText.text = activity.getString(R.string.downloads_order, download.orderId)
        row.titleText.text = download.name
        row.sizeText.text = download.size
        row.dateText.text = download.dateAdded
        row.downloadButton.setOnClickListener {
            // The link is parsed as given and opened by whichever app handles its scheme.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(download.link)))
        }
        return row.root
    }
}
