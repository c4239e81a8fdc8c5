package com.elnono.shopping.model.productlist

import com.elnono.shopping.adapterModel.HomePageAdapteModel

/**
 * The server's products matching a search: status 0 with the products and the sort options;
 * status 1 with a message.
 */
class SearchResponse(val status: Int?, val message: String?, val products: List<HomePageAdapteModel>?,
                     val sortOptions: List<SortOption>?)
