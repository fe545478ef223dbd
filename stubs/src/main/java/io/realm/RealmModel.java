// Stands in for Realm's RealmModel (Realm's native library can't load on a JVM): the marker of classes the
// io.realm stand-in stores.
package io.realm;

public interface RealmModel {
}
