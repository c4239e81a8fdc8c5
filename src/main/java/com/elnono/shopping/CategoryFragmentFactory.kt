/*
 * Builds a fragment that lists the categories passed to newInstance, one TextView row per
 * category, in a vertical RecyclerView with dividers. The list travels in the fragment's arguments
 * and is read back in onCreateView. A tap on a row goes to onCategoryClick, which picks the screen
 * to open from the category's hasChildren flag. Either screen gets the category's name and its
 * path as the "id" extra.
 */
package com.elnono.shopping

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.SubcategoryModel.Category

/**
 * Makes the list of the category page (Subcategory): its entries by name, the "view all" entry
 * first.
 */
object CategoryFragmentFactory {
    /**
     * The key under which newInstance stores the list and onCreateView reads it back.
     */
    private const val CATEGORIES = "categories"

    /**
     * The list is kept in the arguments, so a fragment that the system recreates gets the same
     * list back.
     */
    fun newInstance(categories: ArrayList<Category>): Fragment = CategoryListFragment().apply {
        arguments = Bundle().apply { putSerializable(CATEGORIES, categories) }
    }

    /**
     * A tapped subcategory with subcategories of its own opens as a category page; any other
     * entry opens the products of the category it stands for.
     */
    class CategoryListFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // getSerializable returns a plain Serializable, so the cast can't be checked; missing
            // arguments give an empty list.
            @Suppress("UNCHECKED_CAST")
            val categories = arguments?.getSerializable(CATEGORIES) as ArrayList<Category>? ?: ArrayList()
            // The list view is built in code, so there is no layout file for this fragment.
            return RecyclerView(inflater.context).apply {
                Navigator.setupLinearLayout(this, context, LinearLayoutManager.VERTICAL)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = CategoryAdapter(categories) { onCategoryClick(it) }
            }
        }

        private fun onCategoryClick(category: Category) {
            // A null hasChildren counts as false, so such an entry opens its product list.
            if (category.hasChildren == true) {
                Navigator.navigateTo(requireActivity(), Subcategory::class.java) {
                    putExtra("CATEGORY_NAME", category.name)
                    // The path goes in the "id" extra here as well, as it does for the product
                    // listing.
                    putExtra("id", category.path)
                    putExtra("dominant", category.dominantColor)
                    putExtra("image", category.image)
                }
            } else {
                openProductList(category)
            }
        }

        /** Opens the product listing of the category the entry stands for (category.path). */
        private fun openProductList(category: Category) {
            Navigator.navigateTo(requireActivity(), CategoryActivity::class.java) {
                putExtra("CATEGORY_NAME", category.name)
                putExtra("id", category.path)
            }
        }
    }

    private class CategoryAdapter(private val categories: List<Category>, private val onClick: (Category) -> Unit) :
            RecyclerView.Adapter<CategoryAdapter.Holder>() {

        /**
         * The item layout's root has to be the TextView itself, because onCreateViewHolder casts
         * the inflated root to TextView.
         */
        class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_subcategory, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val category = categories[position]
            holder.name.text = category.name
            /**
             * The listener is set again on every bind, so a recycled row calls back with the
             * category it now shows.
             */
            holder.name.setOnClickListener { onClick(category) }
        }

        override fun getItemCount(): Int = categories.size
    }
}
