/*
 * Holds a guest checkout's contact and address details as twelve string properties that data
 * binding can observe, each starting empty. Every setter stores the new value, then calls
 * notifyPropertyChanged with that property's id so bound views and listeners re-read it.
 */
package com.elnono.shopping.guestcheckout

import android.databinding.BaseObservable
import android.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the generated binding ids of the properties.
open class GuestCheckoutForm : BaseObservable() {

    @get:Bindable("firstName")
    var firstName: String = ""
        set(value) {
            // The field is assigned before notifying, so a listener that reads the getter during
            // the callback sees the new value.
            field = value
            // There is no equality check, so assigning an unchanged value still notifies and bound
            // views refresh anyway.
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

    /**
     * The binding name keeps the property's spelling, coutryName.
     */
    @get:Bindable("coutryName")
    var coutryName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    @get:Bindable("stateName")
    var stateName: String = ""
        set(value) {
            field = value
            // This follows the same store-then-notify order as the other setters.
            notifyPropertyChanged(22)
        }
}
