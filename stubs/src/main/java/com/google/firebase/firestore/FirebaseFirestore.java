/*
 * Stand-in for Google's Firestore client: it is the server itself, keeping documents in memory for the life of the
 * process, seeded at first use from /firestore-seed.json on the class path (stubs/src/main/resources). Seed values
 * may hold the token ${server}: when the seed loads it is replaced by the system property "pqp.server" (the base
 * address of the local backend stand-in, e.g. http://127.0.0.1:PORT/, set by the start command and tests); without
 * the property the token stays. Every call completes at once; task listeners and snapshot listeners run on the main
 * looper.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final String SEED_RESOURCE = "/firestore-seed.json";
    private static final String SERVER_TOKEN = "${server}";
    private static final String SERVER_PROPERTY = "pqp.server";

    private static FirebaseFirestore instance;

    /** collection name -> document id -> fields, in the order the documents were made. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    /** "collection/id" -> the snapshot listeners of that document. */
    private final Map<String, List<SnapshotRegistration>> snapshotListeners = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    /**
     * The stand-in keeps no local cache, so there is nothing the settings change.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    private void loadSeed() {
        String json;
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(SEED_RESOURCE + " is not on the class path");
            }
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + SEED_RESOURCE, e);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            json = json.replace(SERVER_TOKEN, server);
        }
        // Whole numbers are read as Long, as Firestore keeps them.
        Map<String, Map<String, Map<String, Object>>> seed = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, Map<String, Map<String, Object>>>>() {
                }.getType());
        for (Map.Entry<String, Map<String, Map<String, Object>>> collection : seed.entrySet()) {
            for (Map.Entry<String, Map<String, Object>> document : collection.getValue().entrySet()) {
                documents(collection.getKey()).put(document.getKey(), new LinkedHashMap<>(document.getValue()));
            }
        }
    }

    private Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new LinkedHashMap<>());
    }

    synchronized DocumentSnapshot snapshot(String collectionPath, String id) {
        Map<String, Object> data = documents(collectionPath).get(id);
        return new DocumentSnapshot(id, data == null ? null : new LinkedHashMap<>(data));
    }

    synchronized List<QueryDocumentSnapshot> snapshots(String collectionPath) {
        List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(collectionPath).entrySet()) {
            snapshots.add(new QueryDocumentSnapshot(document.getKey(), new LinkedHashMap<>(document.getValue())));
        }
        return snapshots;
    }

    /**
     * Replaces the document's fields, or deletes the document when data is null.
     */
    synchronized void write(String collectionPath, String id, Map<String, Object> data) {
        if (data == null) {
            documents(collectionPath).remove(id);
        } else {
            documents(collectionPath).put(id, new LinkedHashMap<>(data));
        }
        notifyListeners(collectionPath, id);
    }

    /**
     * Sets the given fields of an existing document; false when there is no such document.
     */
    synchronized boolean update(String collectionPath, String id, Map<String, Object> changes) {
        Map<String, Object> data = documents(collectionPath).get(id);
        if (data == null) {
            return false;
        }
        data.putAll(changes);
        notifyListeners(collectionPath, id);
        return true;
    }

    synchronized ListenerRegistration addSnapshotListener(String collectionPath, String id,
                                                          EventListener<DocumentSnapshot> listener) {
        String path = collectionPath + "/" + id;
        SnapshotRegistration registration = new SnapshotRegistration(listener);
        snapshotListeners.computeIfAbsent(path, key -> new ArrayList<>()).add(registration);
        registration.deliver(snapshot(collectionPath, id));
        return () -> {
            synchronized (FirebaseFirestore.this) {
                snapshotListeners.get(path).remove(registration);
            }
            registration.removed = true;
        };
    }

    private void notifyListeners(String collectionPath, String id) {
        List<SnapshotRegistration> registrations = snapshotListeners.get(collectionPath + "/" + id);
        if (registrations != null) {
            DocumentSnapshot snapshot = snapshot(collectionPath, id);
            for (SnapshotRegistration registration : registrations) {
                registration.deliver(snapshot);
            }
        }
    }

    private static final class SnapshotRegistration {

        private final EventListener<DocumentSnapshot> listener;
        private volatile boolean removed;

        SnapshotRegistration(EventListener<DocumentSnapshot> listener) {
            this.listener = listener;
        }

        /**
         * A snapshot still on its way when the listener is removed is not delivered.
         */
        void deliver(DocumentSnapshot snapshot) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    listener.onEvent(snapshot, null);
                }
            });
        }
    }
}
