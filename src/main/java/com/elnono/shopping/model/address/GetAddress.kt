/*
 * Holds the address fetch as read-only values. Match extra against each Address id to find the
 * default address.
 */
package com.elnono.shopping.model.address

/**
 * The server's answer to an address fetch: the customer's addresses, each as one line of text,
 * with the default one's id as extra; or status 1 and a message (a guest who has to log in).
 */
class GetAddress(val status: Int?, val message: String?, val addresses: List<Address>?, val extra: String?) {

    class Address(val id: String?, val name: String?)
}
