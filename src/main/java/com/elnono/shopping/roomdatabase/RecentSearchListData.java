/*
 * Room table of searches; id is assigned on insert, so a search that is deleted and inserted again
 * gets a new, higher id.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A search the user ran, newest with the highest id.
 */
@Entity
public class RecentSearchListData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String searchText;
}
