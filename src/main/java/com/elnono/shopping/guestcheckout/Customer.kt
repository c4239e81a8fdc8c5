package com.elnono.shopping.guestcheckout

import android.databinding.BaseObservable
import android.databinding.Bindable

// The registration form's values. The numbers passed to notifyPropertyChanged are the binding ids
// RegisterBinding tests.
class Customer : BaseObservable() {

    @get:Bindable("firstName")
    var firstName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable("lastName")
    var lastName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    @get:Bindable("email")
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @get:Bindable("telephone")
    var telephone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    @get:Bindable("fax")
    var fax: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    @get:Bindable("company")
    var company: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @get:Bindable("address1")
    var address1: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    @get:Bindable("address2")
    var address2: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    @get:Bindable("city")
    var city: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @get:Bindable("zip")
    var zip: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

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
