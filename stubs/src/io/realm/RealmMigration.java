/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * The in-memory store starts empty in every process, so there is never an older schema to
 * migrate and migrate is never called by the stand-in.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
