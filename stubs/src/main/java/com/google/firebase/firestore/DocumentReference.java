// Stand-in for Firestore's DocumentReference: reads, writes and watches one document of the in-memory Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * The stand-in is the server and holds no separate cache, so every source gives the current document.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return Tasks.forResult(firestore.snapshot(collectionPath, id));
    }

    /**
     * Replaces the document with a map's entries or an object's fields (see DocumentMapper).
     */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, DocumentMapper.toMap(data));
        return Tasks.forResult(null);
    }

    /**
     * Sets the named fields (taken as plain names, not dotted paths); fails when the document does not exist.
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(field, DocumentMapper.toStoredValue(value));
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            changes.put((String) moreFieldsAndValues[i], DocumentMapper.toStoredValue(moreFieldsAndValues[i + 1]));
        }
        if (!firestore.update(collectionPath, id, changes)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collectionPath, id, null);
        return Tasks.forResult(null);
    }

    /**
     * The listener hears the current state at once, then every set, update and delete until it is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addSnapshotListener(collectionPath, id, listener);
    }
}
