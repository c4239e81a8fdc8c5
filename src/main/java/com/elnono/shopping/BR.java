/*
 * Holds data-binding ids; only 0 is named, as _all, meaning every property.
 */
package com.elnono.shopping;

/**
 * Variable and property ids for data binding. The binding classes and observable models write
 * their ids as numbers; only {@code _all} is named.
 */
public class BR {
    public static final int _all = 0;
}
