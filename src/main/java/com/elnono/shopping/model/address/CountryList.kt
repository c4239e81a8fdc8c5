/*
 * Holds the countries and their zones. toString gives each name, or an empty string for null, so
 * lists that show items through toString never print "null".
 */
package com.elnono.shopping.model.address

/**
 * The countries an address can be in, each with its states (none for a country without).
 */
class CountryList(val status: Int?, val countries: List<Country>?) {

    class Country(val id: String?, val name: String?, val zones: List<Zone>?) {
        override fun toString(): String = name ?: ""
    }

    class Zone(val id: String?, val name: String?) {
        override fun toString(): String = name ?: ""
    }
}
