/*
 * Hands out the four main tab fragments by index and keeps each one in a static map. Repeat calls
 * return the same instance until clearAllCache empties the map.
 */
package com.shop.main.factory;

import com.shop.base.basepacket.BaseFragment;
import com.shop.main.ui.cartpage.CartFragment;
import com.shop.main.ui.categorypage.CategoryFragment;
import com.shop.main.ui.homepage.HomeFragment;
import com.shop.main.ui.minepage.MineFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeFactory {
    /**
     * The map is static, so cached fragments outlive any one caller until clearAllCache runs.
     */
    private static Map<Integer, BaseFragment> mCaches = new LinkedHashMap<>();

    public static BaseFragment getFragment(int index) {
        BaseFragment baseFragment = mCaches.get(index);
        if (baseFragment != null) {
            return baseFragment;
        }
        // Indexes 0 to 3 map to home, category, cart and mine. Any other index leaves baseFragment
        // null.
        switch (index) {
            case 0:
                baseFragment = new HomeFragment();
                break;
            case 1:
                baseFragment = new CategoryFragment();
                break;
            case 2:
                baseFragment = new CartFragment();
                break;
            case 3:
                baseFragment = new MineFragment();
                break;
        }

        // A null result is stored too. For example, getFragment(5) caches and returns null.
        mCaches.put(index, baseFragment);
        return baseFragment;
    }

    public static void clearAllCache() {
        // After this, each index builds a fresh fragment on its next request.
        mCaches.clear();
    }
}
