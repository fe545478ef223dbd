// Stands in for Realm's RealmMigration (Realm's native library can't load on a JVM): called when the stored file
// has an older schema version than the configuration.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
