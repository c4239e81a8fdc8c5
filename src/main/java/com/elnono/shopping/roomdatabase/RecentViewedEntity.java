package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A product the customer viewed. domiantColor is the column the 9-to-10 migration adds.
 */
@Entity(tableName = "recentViewed")
public class RecentViewedEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String domiantColor;
}
