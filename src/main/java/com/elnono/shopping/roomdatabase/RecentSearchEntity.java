/*
 * A plain holder, not a table: Room fills searchText from a query's column of that name, and the
 * getter serves data binding.
 */
package com.elnono.shopping.roomdatabase;

/**
 * A recent search as the search screen lists it (RecentSearchItemBinding), read from
 * RecentSearchListData.
 */
public class RecentSearchEntity {
    public String searchText;

    public String getSearchText() {
        return searchText;
    }
}
