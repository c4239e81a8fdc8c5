/*
 * Shows a grid of brands that the launching screen supplies, two per row, under a toolbar titled
 * "browse by brands". onCreate inflates the data-bound layout, sets up the toolbar and reads the
 * parcelable brand list from the intent's "data" extra. It hands that list to BrandsAdapter and
 * lays out the RecyclerView with a two-column GridLayoutManager. The options menu hides the bell
 * action, and leaving the screen plays a fade-out.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.adapter.BrandsAdapter
import com.elnono.shopping.adapterModel.CarousalAdapterModel
import com.elnono.shopping.databinding.ActivityBrowerByBrandsBinding

class BrowerByBrands : BaseActivity() {
    private var brandsBinding:ActivityBrowerByBrandsBinding?=null
    private var mrecyclerview:RecyclerView?=null
    private var list:ArrayList<CarousalAdapterModel>?=null
    private var adapter:BrandsAdapter?=null
    private var title:TextView?=null
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), which already finishes the activity, so this screen's
        // fade-out replaces the default exit animation.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout);
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandsBinding=DataBindingUtil.setContentView(this,R.layout.activity_brower_by_brands)
        mrecyclerview=brandsBinding!!.brandsRecyclerView
        // The bound toolbar include holds both the Toolbar and the title TextView, so each is
        // looked up by id inside it.
        setToolbar(brandsBinding!!.toolbar!!.findViewById<View>(R.id.toolbar) as Toolbar)
        setSupportActionBar(toolbar)
        title=brandsBinding!!.toolbar!!.findViewById<View>(R.id.title) as TextView?
        setTitle(getString(R.string.browse_by_brands))
        // The list is read only when the "data" extra exists. Without it the list stays null, and
        // the list!! below throws.
        if (intent.hasExtra("data")==true)
        {
            list=intent.getParcelableArrayListExtra("data")
        }
        title!!.text = resources.getString(R.string.browse_by_brands)
        adapter=BrandsAdapter(this,list!!)
        mrecyclerview!!.adapter=adapter
        // A span count of 2 puts the brands in two columns, so six brands fill three rows.
        val mLayoutManager = GridLayoutManager(this, 2)
        mrecyclerview!!.layoutManager = mLayoutManager
    }
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu must contain action_bell, because findItem's result is typed non-null here.
        // Hiding it on every prepare keeps the bell off this screen.
        val uncheckItem: MenuItem = menu.findItem(R.id.action_bell)
        uncheckItem.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
