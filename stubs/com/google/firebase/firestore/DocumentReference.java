// Stand-in for Cloud Firestore (a server, not served here): an in-memory store in this process.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the document's fields, as the server's side does; listeners hear of it. */
    public void set(Map<String, Object> data) {
        firestore.put(path, data);
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> fields;
                synchronized (firestore) {
                    fields = firestore.documents.get(path);
                }
                listener.onEvent(new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), fields), null);
            }
        });
    }
}
