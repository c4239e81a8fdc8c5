/*
 * Holds the login form's two fields as observable properties. Each setter stores the value first
 * and then notifies the binding, so the bound views refresh with the new value.
 */
package com.elnono.shopping.model

import android.databinding.BaseObservable
import android.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the binding ids LoginBinding tests.
class LoginViewModel : BaseObservable() {

    @get:Bindable("username")
    var username: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    @get:Bindable("password")
    var password: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
}
