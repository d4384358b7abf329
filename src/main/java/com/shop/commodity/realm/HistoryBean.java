/*
 * Realm-stored record holding one history string, which RealmUtils adds, lists and deletes through
 * the default Realm.
 */
package com.shop.commodity.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class HistoryBean extends RealmObject {

    /**
     * 存储历史记录bean
     */
    private String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
