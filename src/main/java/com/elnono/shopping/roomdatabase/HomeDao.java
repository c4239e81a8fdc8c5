/*
 * Room queries for cached homepage data: insert replaces any row it clashes with, and deleteAll
 * empties the table.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.database.Cursor;

@Dao
public interface HomeDao {
    /**
     * key is quoted because it is an SQL keyword; the caller must close the returned Cursor.
     */
    @Query("SELECT data FROM homepage WHERE `key` = :key")
    Cursor query(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HomepageTable row);

    @Query("DELETE FROM homepage")
    void deleteAll();
}
