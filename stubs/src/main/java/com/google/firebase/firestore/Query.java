// Stand-in for Firestore's Query: orders and limits the documents of one collection of the in-memory Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<OrderBy> orderBys;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<OrderBy> orderBys, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderBys = orderBys;
        this.limit = limit;
    }

    /**
     * As in Firestore, documents without the field are left out of the result.
     */
    public Query orderBy(String field, Direction direction) {
        List<OrderBy> more = new ArrayList<>(orderBys);
        more.add(new OrderBy(field, direction));
        return new Query(firestore, collectionPath, more, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, orderBys, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.snapshots(collectionPath)) {
            if (orderBys.stream().allMatch(orderBy -> document.contains(orderBy.field))) {
                documents.add(document);
            }
        }
        // Ties, and a query without orderBy, are ordered by document id.
        Comparator<DocumentSnapshot> order = (a, b) -> 0;
        for (OrderBy orderBy : orderBys) {
            Comparator<DocumentSnapshot> byField = (a, b) -> compareValues(a.get(orderBy.field), b.get(orderBy.field));
            order = order.thenComparing(orderBy.direction == Direction.DESCENDING ? byField.reversed() : byField);
        }
        documents.sort(order.thenComparing(DocumentSnapshot::getId));
        if (limit >= 0 && documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return Integer.compare(typeOrder(a), typeOrder(b));
    }

    /**
     * Firestore's order of value types: null, booleans, numbers, dates, strings, the rest.
     */
    private static int typeOrder(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Date) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    static final class OrderBy {

        final String field;
        final Direction direction;

        OrderBy(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }
}
