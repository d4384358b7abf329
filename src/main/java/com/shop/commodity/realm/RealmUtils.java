package com.shop.commodity.realm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmUtils {


    /**
     * 添加数据
     */
    public static void addRealmData(String item) {
        Realm realm = Realm.getDefaultInstance();
        // createObject needs an open write transaction, so the write is wrapped in begin and
        // commit; a write that threw is cancelled, and the instance is closed either way.
        try {
            realm.beginTransaction();
            HistoryBean historyBean = realm.createObject(HistoryBean.class);
            historyBean.setItem(item);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * 查询所有数据
     */
    public static List<HistoryBean> queryAllData() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm returns detached objects, so editing the returned list does not change
        // stored rows, and they stay readable once the instance is closed.
        List<HistoryBean> allData = realm.copyFromRealm(realm.where(HistoryBean.class).findAll());
        realm.close();
        return allData;
    }

    public static void deleteAllRealmData() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(HistoryBean.class);
            }
        });
        realm.close();
      }


    /**
     * 删除数据
     */
    public static void deleteRealmData(final int position) {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<HistoryBean> historyBeans =
                realm.where(HistoryBean.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // position indexes the unsorted findAll results. It must be within 0 to size-1 and
                // match the order queryAllData returned.
                historyBeans.deleteFromRealm(position);
            }
        });
        realm.close();

    }



}
