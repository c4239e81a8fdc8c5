/*
 * Each password setter stores the new text first and then notifies observers, so a bound view that
 * reacts reads the updated value.
 */
package com.elnono.shopping.guestcheckout

import android.databinding.Bindable

// The registration form's values: the address form's, with the password pair. The numbers passed
// to notifyPropertyChanged are the binding ids RegisterBinding tests.
class Customer : GuestCheckoutForm() {

    @get:Bindable("password")
    var password: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable("confirmPassword")
    var confirmPassword: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }
}
