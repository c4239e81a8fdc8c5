package com.elnono.shopping.model.GetHomePage

/**
 * A footer link of the home page: an information page's id and title.
 */
class FooterMenu(val id: String?, val title: String?)
