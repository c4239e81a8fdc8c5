/*
 * Shows address cards for a fragment. Each GetAddressAdaperModel is shown with its address text, a
 * default marker when its id equals its defaultAddress, and edit and delete buttons wired to one
 * shared AddressItemHandler. A deletion comes back through the handler's callback, which removes
 * the first item with that id from items and notifies only that row.
 */
package com.elnono.shopping.adapter

import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.adapterModel.GetAddressAdaperModel
import com.elnono.shopping.databinding.AddressCardBinding
import com.elnono.shopping.handlers.AddressItemHandler
import com.elnono.shopping.model.AddressModel

/**
 * The cards of the address list: the address, a mark on the default one, and edit and delete.
 */
class GetAddressAdapter(fragment: Fragment, private val items: ArrayList<GetAddressAdaperModel>) :
        RecyclerView.Adapter<GetAddressAdapter.ViewHolder>() {

    /**
     * The fragment must be attached when the adapter is built, because activity!! throws
     * otherwise. An id that is no longer in the list is ignored.
     */
    private val handler = AddressItemHandler(fragment.activity!!, fragment) { id ->
        val position = items.indexOfFirst { it.id == id }
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.address_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Looked up by id on each bind; if the card has no such view, the address text is skipped.
        holder.binding.root.findViewById<TextView>(R.id.addrbookValue)?.text = item.address
        // For example, an item with id 5 and defaultAddress 5 shows the marker, while
        // defaultAddress 7 hides it.
        holder.binding.defaultValue.visibility = if (item.id == item.defaultAddress) View.VISIBLE else View.GONE
        // A fresh AddressModel is built on each bind and captured by both listeners, so a click
        // passes the values the row was last bound with.
        val address = AddressModel(item.id, item.address, item.defaultAddress)
        holder.binding.editButton.setOnClickListener { handler.onEditClick(it, address) }
        holder.binding.deleteButton.setOnClickListener { handler.onDeleteClick(it, address) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: AddressCardBinding) : RecyclerView.ViewHolder(binding.root)
}
