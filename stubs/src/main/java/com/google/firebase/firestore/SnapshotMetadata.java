// Stand-in for Firestore's SnapshotMetadata: the in-memory stand-in is the server, so no snapshot has local writes
// still waiting for it, and none comes from an offline cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {

    SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
