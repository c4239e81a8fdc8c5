/*
 * Reads and writes the cached home page through the homepage DAO of the app database singleton.
 * saveData stores a HomepageTable row holding the text, query returns a cursor over it, and close
 * releases the cursor that query last returned.
 */
package com.elnono.shopping.storage.cache

import android.content.Context
import android.database.Cursor
import com.elnono.shopping.roomdatabase.AppDataBase
import com.elnono.shopping.roomdatabase.HomepageTable

/**
 * Keeps the last home page JSON in the app database's homepage table.
 */
class HomepageCache(context: Context) {
    private val homeDao = AppDataBase.getAppDataBaseInstance(context).getHomeDao()
    private var cursor: Cursor? = null

    /** Column 0 of the first row is the JSON stored under key. */
    fun query(key: String, selection: String?): Cursor? {
        cursor = homeDao.query(key)
        return cursor
    }

    fun saveData(key: String, value: String, selection: String?) {
        homeDao.insert(HomepageTable().apply {
            this.key = key
            data = value
        })
    }

    fun close() {
        cursor?.close()
    }
}
