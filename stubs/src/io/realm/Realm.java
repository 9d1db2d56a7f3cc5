/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * A Realm is a view on the in-memory store named by its configuration; every instance made with
 * the same name sees the same objects and the same write transaction. Writes (copyToRealm,
 * copyToRealmOrUpdate, insertOrUpdate, RealmObject.deleteFromRealm) must run inside
 * beginTransaction/commitTransaction. Setters called on managed objects change the stored objects
 * directly; the stand-in cannot check that they run inside a transaction.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Must run before any RealmConfiguration is built. A context other than the one of the last
     * call starts a new session with empty stores.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        RealmStore.startSession(context);
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * The store of the current session for this configuration's name.
     */
    RealmStore store() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return RealmStore.get(configuration.getName());
    }

    public void close() {
        closed = true;
    }

    public boolean isInTransaction() {
        return store().isInTransaction();
    }

    public void beginTransaction() {
        store().beginTransaction();
    }

    public void commitTransaction() {
        store().commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        store();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object. With a primary key already stored, the stored object takes the
     * new values instead. An object this Realm already manages is left as it is.
     */
    public void insertOrUpdate(RealmModel object) {
        RealmStore store = store();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.checkInTransaction();
        if (store.isManaged(object)) {
            return;
        }
        Field primaryKey = RealmStore.primaryKey(object.getClass());
        Object existing = primaryKey == null ? null : store.findByPrimaryKey(object, primaryKey);
        if (existing != null) {
            RealmStore.copyFields(object, existing);
        } else {
            store.add(RealmStore.copy(object));
        }
    }

    /**
     * Stores a copy of the object and returns the stored (managed) copy. Throws when an object with
     * the same primary key is already stored.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        RealmStore store = store();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        if (store.isManaged(object)) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKey(object.getClass());
        if (primaryKey != null && store.findByPrimaryKey(object, primaryKey) != null) {
            throw new IllegalStateException("Primary key value already exists: " + RealmStore.read(primaryKey, object) + " .");
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /**
     * Like copyToRealm, but an object stored under the same primary key takes the new values and is
     * returned. The class must have a primary key.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        RealmStore store = store();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field primaryKey = RealmStore.primaryKey(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass().toString());
        }
        store.checkInTransaction();
        if (store.isManaged(object)) {
            return object;
        }
        Object existing = store.findByPrimaryKey(object, primaryKey);
        if (existing != null) {
            RealmStore.copyFields(object, existing);
            return (E) existing;
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /**
     * Unmanaged copies of managed objects; later changes to either side do not reach the other.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        RealmStore store = store();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> result = new ArrayList<>();
        for (E object : realmObjects) {
            if (object == null || !store.isManaged(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            result.add(RealmStore.copy(object));
        }
        return result;
    }
}
