/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 */
package io.realm;

/**
 * Sort order for RealmQuery.sort and RealmResults.sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
