/*
 * Holds the shop form's model as a nested observable class; the outer class keeps no state of its
 * own.
 */
package com.elnono.shopping.ui

import android.databinding.BaseObservable

/**
 * The details of a customer's shop, as the shop form (ShopDetailsBinding) edits them.
 */
class ShopDetails {

    /**
     * The shop form's model, two-way bound: the numbers passed to notifyPropertyChanged are the
     * property ids ShopDetailsBinding tests (21 shopName, 9 description).
     */
    class ShopModel : BaseObservable() {
        var shopName: String? = null
            set(value) {
                // Stores the value before notifying, so bound views re-read the new text;
                // assigning the same value still notifies.
                field = value
                notifyPropertyChanged(21)
            }

        var description: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(9)
            }
    }
}
