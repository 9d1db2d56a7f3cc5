/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * Only the type that RealmMigration.migrate receives; the in-memory store never migrates, so no
 * instance is ever made.
 */
package io.realm;

public class DynamicRealm {

    private DynamicRealm() {
    }
}
