package com.melmevex.util;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Realm migration for schema version 5 (MelmeVexApplication). No older schema is kept in the
 * project, so there are no steps to run.
 */
public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
