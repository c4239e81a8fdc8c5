/*
 * Binds each AddressModel in the shared items list to an address card, using one
 * AddressItemHandler for all rows. The handler calls back with the id of a deleted address. The
 * adapter then removes the first entry with that id and notifies only that row, so the other rows
 * keep their views.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.AddrBookActivity
import com.elnono.shopping.databinding.AddressItemBinding
import com.elnono.shopping.handlers.AddressItemHandler
import com.elnono.shopping.model.AddressModel

/**
 * The rows of the address book, one card with edit and delete each. A deleted address leaves
 * the list.
 */
class AddressAdapter(activity: AddrBookActivity, private val items: ArrayList<AddressModel>) :
        RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    /**
     * An id that is not in the list, such as one already removed, is ignored.
     */
    private val handler = AddressItemHandler(activity) { id ->
        val position = items.indexOfFirst { it.id == id }
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds at once, so a recycled card never shows the previous address.
        holder.binding.setAddress(items[position])
        holder.binding.setHandler(handler)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root)
}
