// Stand-in for Cloud Firestore (a server, not served here): an in-memory store in this process.
// Listeners get their first snapshot, and a new one after each change, on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Each document's fields by its path, "collection/id". */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void put(String path, Map<String, Object> fields) {
        documents.put(path, new LinkedHashMap<>(fields));
        // Every listener is posted on any write, unlike Firestore, which notifies only listeners
        // whose results changed.
        for (Runnable listener : listeners) {
            post(listener);
        }
    }

    /** Registers a delivery, runs it once now and again after each change until it is removed. */
    synchronized ListenerRegistration listen(final Runnable delivery) {
        final Runnable guarded = new Runnable() {
            @Override
            public void run() {
                if (isListening(this)) {
                    delivery.run();
                }
            }
        };
        listeners.add(guarded);
        post(guarded);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    listeners.remove(guarded);
                }
            }
        };
    }

    private synchronized boolean isListening(Runnable listener) {
        return listeners.contains(listener);
    }

    private void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
