/*
 * Model for the search screen that holds no state and does nothing.
 */
package com.shop.main.ui.searchpage;

public class SearchModel  {
    public SearchModel() {
        super();
    }
}
