package com.elnono.shopping.adapterModel

/**
 * A row of the currency list (LanguageLayoutBinding): the currency, and the code of the one the
 * session uses, so the row can show itself as selected.
 */
class CurrencyAdapterModel(val currencyCode: String?, val selectedId: String?, val contentTitle: String?, val contentSubtitle: String?)
