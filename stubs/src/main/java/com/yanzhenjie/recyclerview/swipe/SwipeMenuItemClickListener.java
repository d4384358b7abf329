// Stand-in for SwipeRecyclerView 1.2's SwipeMenuItemClickListener (com.yanzhenjie.recyclerview.swipe):
// told that a menu item of the row at adapterPosition was clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
