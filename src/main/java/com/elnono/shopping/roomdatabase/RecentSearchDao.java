/*
 * Room DAO for the RecentSearchListData table.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

/**
 * The recent searches: a search run again moves to the top (delete, then insert).
 */
@Dao
public interface RecentSearchDao {
    /**
     * Highest id first, so the newest search leads; only searchText is selected, and Room fills it
     * into the field of that name on RecentSearchEntity.
     */
    @Query("SELECT searchText FROM RecentSearchListData ORDER BY id DESC LIMIT :limit")
    List<RecentSearchEntity> getRecentSearches(int limit);

    @Query("DELETE FROM RecentSearchListData WHERE searchText = :searchText")
    void delete(String searchText);

    @Insert
    void insert(RecentSearchListData search);
}
