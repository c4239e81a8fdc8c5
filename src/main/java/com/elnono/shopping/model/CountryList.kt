package com.elnono.shopping.model

/** The countries an address can be in, each with its regions. */
class CountryList {
    var countries: List<Country>? = null

    class Country {
        var id: String? = null
        var name: String? = null
        var zones: List<Country>? = null

        override fun toString(): String = name ?: ""
    }
}
