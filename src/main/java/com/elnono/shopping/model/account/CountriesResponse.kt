package com.elnono.shopping.model.account

/**
 * The countries the shop delivers to, each with its zones (states).
 */
class CountriesResponse(val status: Int?, val countries: List<Country>?)

class Country(val id: String?, val name: String?, val zones: List<Zone>?)

class Zone(val id: String?, val name: String?)
