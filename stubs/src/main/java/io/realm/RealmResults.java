// Stand-in for Realm Java's RealmResults (io.realm): the stored objects a query found; deleting
// one removes it from the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes the object at this position from the store; needs a write transaction. */
    public void deleteFromRealm(int location) {
        realm.remove(items.get(location));
        items.remove(location);
    }
}
