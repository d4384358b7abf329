// Stand-in for SwipeRecyclerView 1.2's SwipeMenuBridge (com.yanzhenjie.recyclerview.swipe): handed
// to the menu click listener, closes the row's open menu.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public class SwipeMenuBridge {
    private final View row;

    SwipeMenuBridge(View row) {
        this.row = row;
    }

    public void closeMenu() {
        // Closes instantly here, whereas the library closes the menu smoothly.
        row.scrollTo(0, 0);
    }
}
