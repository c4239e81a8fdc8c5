/*
 * Room entity with one column, an id Room generates on insert.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SearchListData {
    @PrimaryKey(autoGenerate = true)
    public int id;
}
