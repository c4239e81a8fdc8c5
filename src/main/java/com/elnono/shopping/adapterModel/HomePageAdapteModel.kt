package com.elnono.shopping.adapterModel

/** A product row of the home page, as its wishlist heart (RecentViewedHandler) needs it. */
class HomePageAdapteModel(val productId: String?)
