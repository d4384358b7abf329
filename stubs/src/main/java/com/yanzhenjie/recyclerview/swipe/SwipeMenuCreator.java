// Stand-in for SwipeRecyclerView 1.2's SwipeMenuCreator (com.yanzhenjie.recyclerview.swipe):
// fills the left and right menus of the rows of one view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
