/*
 * Gathers helpers that every screen uses the same way. Each call stands alone, and nothing here
 * keeps state between calls.
 */
package com.elnono.shopping.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.model.home.HomeDataModel
import com.google.gson.Gson

/**
 * Opening screens, setting up toolbars and lists, and editing prefs, the same way on every screen.
 */
object Navigator {

    fun setupToolbar(activity: BaseActivity, toolbar: Toolbar?, title: String, showBack: Boolean) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        // The title goes into the layout's own view with the title id, and is skipped when the
        // screen has no such view.
        activity.findViewById<TextView>(R.id.title)?.text = title
    }

    fun navigateTo(activity: Activity, cls: Class<*>, requestCode: Int? = null, block: Intent.() -> Unit = {}) {
        val intent = Intent(activity, cls).apply(block)
        // The block runs on the intent first, for example to put extras. A requestCode sends the
        // result back to this activity; without one the screen just opens.
        if (requestCode == null) activity.startActivity(intent) else activity.startActivityForResult(intent, requestCode)
    }

    fun editPreferences(context: Context, prefsName: String, block: SharedPreferences.Editor.() -> Unit) {
        // The block makes the edits, and then apply() writes them all as one batch,
        // asynchronously.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().apply(block).apply()
    }

    /**
     * Compares the two models by their JSON forms, so equal field values count as the same data. A
     * null old model never matches.
     */
    fun isSameHomeData(newData: HomeDataModel, oldData: HomeDataModel?): Boolean =
            oldData != null && Gson().toJson(newData) == Gson().toJson(oldData)

    fun setupLinearLayout(recyclerView: RecyclerView, context: Context, orientation: Int) {
        // reverseLayout is false, so the items run from start to end.
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
    }
}
