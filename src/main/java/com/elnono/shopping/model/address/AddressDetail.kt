/*
 * Holds one address's form fields, nested under address. Every field is nullable text, country and
 * zone included.
 */
package com.elnono.shopping.model.address

/**
 * The fields of one saved address, for the form that edits it; status 1 for an unknown address.
 */
class AddressDetail(val status: Int?, val message: String?, val address: Fields?) {

    class Fields(val firstName: String?, val lastName: String?, val telephone: String?, val fax: String?,
                 val company: String?, val address1: String?, val address2: String?, val city: String?,
                 val zip: String?, val country: String?, val zone: String?)
}
