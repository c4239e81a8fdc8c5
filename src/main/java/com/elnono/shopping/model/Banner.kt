package com.elnono.shopping.model

import java.io.Serializable

/** One of the product's pictures, as the product page's pager and the gallery show it. */
class Banner(val imageUrl: String?, val imageDescription: String?) : Serializable
