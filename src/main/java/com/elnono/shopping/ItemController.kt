package com.elnono.shopping

/**
 * What a product card (ProductItemBinding4) is given as its controller. The card only keeps it:
 * no binding expression reads it, so it has no members.
 */
class ItemController
