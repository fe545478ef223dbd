// Stands in for Realm's RealmConfiguration (Realm's native library can't load on a JVM): the file (in the files
// folder of the context given to Realm.init), the schema version and the migration; it owns the opened store.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File file;
    private final long schemaVersion;
    private final RealmMigration migration;
    private RealmStore store;

    private RealmConfiguration(Builder builder) {
        file = new File(Realm.getApplicationContext().getFilesDir(), builder.name);
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    synchronized RealmStore getStore() {
        if (store == null) {
            store = new RealmStore(file, schemaVersion, migration);
        }
        return store;
    }

    public static class Builder {

        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
