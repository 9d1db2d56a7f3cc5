/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * Models extend this class. An object is managed once a Realm has stored it (copyToRealm,
 * copyToRealmOrUpdate, insertOrUpdate store a copy); the store it lives in is kept here so that
 * deleteFromRealm can remove it. These fields are transient so that Gson and the store's own field
 * walk skip them.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realmStore;
    transient boolean realmDeleted;

    /**
     * Removes this managed object from its Realm. Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            if (realmDeleted) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}
