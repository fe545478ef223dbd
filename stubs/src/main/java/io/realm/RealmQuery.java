// Stands in for Realm's RealmQuery (Realm's native library can't load on a JVM): equalTo conditions (all must hold)
// on the stored objects of one class, comparing field values by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> type;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /** A snapshot: later writes do not change the returned list. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, store.select(type, fieldNames, values));
    }

    public E findFirst() {
        List<E> found = store.select(type, fieldNames, values);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return store.select(type, fieldNames, values).size();
    }

    /** The largest value of a number field, or null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : store.select(type, fieldNames, values)) {
            Number value = (Number) RealmStore.read(type, fieldName, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }
}
