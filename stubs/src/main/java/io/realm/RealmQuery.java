// Stand-in for Realm Java's RealmQuery (io.realm): a query over every stored object of one class.
package io.realm;

/**
 * Only findAll exists here; Realm's RealmQuery also offers filters such as equalTo.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** The stored objects of the class, in the order they were created. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.objects(clazz));
    }
}
