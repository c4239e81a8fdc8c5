package com.elnono.shopping.model

/**
 * A picture shown as a card (ImageCardBinding): the address of its image.
 */
class Item(val imageUrl: String?)
