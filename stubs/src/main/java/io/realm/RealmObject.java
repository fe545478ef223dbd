// Stands in for Realm's RealmObject (Realm's native library can't load on a JVM): the base class of stored models.
// It has no fields, so Gson writes a model's own fields only.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
