// Stands in for Realm's DynamicRealm (Realm's native library can't load on a JVM): what a migration receives.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
