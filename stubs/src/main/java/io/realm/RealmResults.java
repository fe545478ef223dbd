// Stands in for Realm's RealmResults (Realm's native library can't load on a JVM): a read-only snapshot of the
// objects a query found, which can delete them from the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> objects;

    RealmResults(RealmStore store, List<E> objects) {
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes these objects from the store (written at the next commit) and empties this list. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !objects.isEmpty();
        store.delete(objects);
        objects.clear();
        return deleted;
    }
}
