package com.elnono.shopping.data

/** A group of the product's attributes, as parallel lists: names[i] has the value values[i]. */
class FeatureGroup(val name: String?, val names: ArrayList<String>, val values: ArrayList<String>)
