/*
 * Room access to the saved cart rows, read back in id order. With no update and no single delete,
 * the table changes only by clearing it and inserting a batch.
 */
package com.elnono.shopping.cartdataBase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.elnono.shopping.roomdatabase.AddToCartProduct;

import java.util.List;

@Dao
public interface AddToCartDao {
    @Query("SELECT * FROM AddToCartProduct ORDER BY id")
    List<AddToCartProduct> getAll();

    @Insert
    void insertAll(List<AddToCartProduct> products);

    @Query("DELETE FROM AddToCartProduct")
    void deleteAll();
}
