package com.elnono.shopping.cartdataBase;

import android.arch.persistence.room.Dao;

@Dao
public interface AddToCartDao {
}
