// Stands in for Realm's RealmSchema (Realm's native library can't load on a JVM). The stand-in stores objects as
// Gson JSON of their classes and keeps no schema of its own, so there is nothing to change here.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }
}
