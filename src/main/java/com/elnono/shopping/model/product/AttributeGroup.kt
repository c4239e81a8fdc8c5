/*
 * Groups name and value pairs; any group or attribute field may be null.
 */
package com.elnono.shopping.model.product

/** A named group of the product's attributes, e.g. "Display" with its size and resolution. */
class AttributeGroup(val name: String?, val attributes: List<Attribute>?)

class Attribute(val name: String?, val value: String?)
