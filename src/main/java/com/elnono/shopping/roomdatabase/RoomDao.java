/*
 * Room DAO for the recentViewed table; deleting by productId removes every row of that product, so
 * the insert that follows leaves one row, holding the newest id.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

@Dao
public interface RoomDao {
    /** Viewing a product again moves it to the front: its old row goes first. */
    @Query("DELETE FROM recentViewed WHERE productId = :productId")
    void deleteRecentViewed(String productId);

    @Insert
    void insertRecentViewed(RecentViewedEntity product);
}
