/*
 * Realm migration declaring schema version 2. migrate fetches the schema but changes nothing,
 * whatever the old version.
 */
package app.pqp.com.db;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class PQPDBMigration implements RealmMigration {

    public static final int VERSION = 2;


    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

    }

}
