// Stands in for Realm's RealmList (Realm's native library can't load on a JVM): a plain list, usable as a model
// field; Gson builds it through the no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
