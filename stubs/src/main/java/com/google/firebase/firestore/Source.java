// Stand-in for Firestore's Source: where a read may come from; the in-memory stand-in answers all alike.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
