// Stand-in for Firestore's EventListener: told each new snapshot of what it listens to, or the error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
