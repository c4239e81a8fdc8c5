package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Dao;

@Dao
public interface RoomDao {
}
