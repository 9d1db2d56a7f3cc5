/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 */
package io.realm;

/**
 * Marker for classes that can be stored; RealmObject implements it.
 */
public interface RealmModel {
}
