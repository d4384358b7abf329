// Stand-in for Realm Java (io.realm.Realm): an in-memory object store, from Realm.init to the end of the process
// (the real library needs a native library that does not load on a desktop JVM). Objects are
// created, found and deleted per class; writes need a transaction, and a failing
// executeTransaction leaves the stored objects as they were.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Realm DEFAULT = new Realm();
    private static boolean initialized;

    private Map<Class<?>, List<RealmObject>> snapshot; // non-null while in a write transaction

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** Opens the store, empty (it lives from here to the end of the process). */
    public static synchronized void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
            DEFAULT.snapshot = null;
        }
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return DEFAULT;
    }

    public void beginTransaction() {
        synchronized (STORE) {
            if (snapshot != null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        synchronized (STORE) {
            checkInTransaction();
            snapshot = null;
        }
    }

    private void cancelTransaction() {
        synchronized (STORE) {
            STORE.clear();
            STORE.putAll(snapshot);
            snapshot = null;
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    private void checkInTransaction() {
        if (snapshot == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static List<RealmObject> stored(Class<?> clazz) {
        List<RealmObject> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        return list;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        synchronized (STORE) {
            checkInTransaction();
            try {
                E object = clazz.getDeclaredConstructor().newInstance();
                stored(clazz).add(object);
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            checkInTransaction();
            stored(clazz).clear();
        }
    }

    /** Detached copies: changing them does not change the stored objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) (List<?>) stored(clazz));
        }
    }

    void remove(RealmObject object) {
        synchronized (STORE) {
            checkInTransaction();
            List<RealmObject> list = stored(object.getClass());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object) {
                    list.remove(i);
                    return;
                }
            }
        }
    }
}
