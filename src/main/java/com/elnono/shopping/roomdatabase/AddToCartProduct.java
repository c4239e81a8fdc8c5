/*
 * Room keeps one row per cached cart line; leaving id at 0 before insert lets SQLite assign the
 * next number.
 */
package com.elnono.shopping.roomdatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A cart line as the server last sent it, kept so the cart can still be shown without a network.
 */
@Entity
public class AddToCartProduct {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String productId;
    public String name;
    public String imageUrl;
    public int quantity;
    public String subTitle;
}
