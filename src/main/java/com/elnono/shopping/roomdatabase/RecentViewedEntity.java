/*
 * Room entity for the recentViewed table, written through RoomDao; every product field, prices
 * included, is kept as text.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A product the customer viewed, the latest with the highest id. domiantColor is the column the
 * 9-to-10 migration adds: the colour of the product's category.
 */
@Entity(tableName = "recentViewed")
public class RecentViewedEntity {
    /**
     * Left at 0 on a new object, so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String domiantColor;
    public String productId;
    public String name;
    public String image;
    public String price;
    public String specialPrice;
}
