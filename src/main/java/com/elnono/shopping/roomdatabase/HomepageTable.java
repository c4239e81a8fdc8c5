/*
 * Room maps this class to the homepage table, one row per key; HomepageCache writes rows through
 * saveData and reads data back by key.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A cached server answer, as JSON, under its key.
 */
@Entity(tableName = "homepage")
public class HomepageTable {
    @PrimaryKey
    @NonNull
    public String key = "";
    public String data;
}
