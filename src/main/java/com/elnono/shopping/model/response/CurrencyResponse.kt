/*
 * Models the server's currency list, each Currency carrying its code, title and symbol.
 */
package com.elnono.shopping.model.response

/** The currencies the shop sells in, and the code of the session's own. */
class CurrencyResponse(val status: Int?, val selected: String?, val currencies: List<Currency>?)

class Currency(val code: String?, val title: String?, val symbol: String?)
