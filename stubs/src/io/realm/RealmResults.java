/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * The managed objects a query matched, in order. The list is taken when the query runs (every
 * caller in the app queries again after its writes); it cannot be changed through the List
 * methods, as in Realm.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * The same objects sorted ascending on the field.
     */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * The same objects sorted on the field; equal values keep their order.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(clazz, RealmStore.sorted(items, clazz, fieldName, sortOrder));
    }
}
