/*
 * Wraps the recent items in an object; items may be null when none arrive.
 */
package com.elnono.shopping.model.home;

import java.util.List;

/**
 * The products the session viewed last, latest first.
 */
public class RecentViewedData {

    private List<FilterItem> items;

    public List<FilterItem> getItems() {
        return items;
    }
}
