// Stand-in for Firestore's FirebaseFirestoreException: why a Firestore call failed.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
