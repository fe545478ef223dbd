/*
 * Holds a default Realm instance taken when each object is created.
 */
package app.pqp.com.db;

import io.realm.Realm;

public class PQPDBModules {
    private Realm realm = Realm.getDefaultInstance();
}
