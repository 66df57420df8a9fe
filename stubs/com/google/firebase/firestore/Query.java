// Stand-in for Cloud Firestore (a server, not served here): an in-memory store in this process.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Each orderBy or limit call returns a new query; every delivery filters the in-memory documents
 * by collection, sorts them and applies the limit.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String orderField;
    private final Direction direction;
    private final int limit;

    Query(FirebaseFirestore firestore, String collectionPath, String orderField, Direction direction, int limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collectionPath, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, orderField, direction, (int) limit);
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        return firestore.listen(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(new QuerySnapshot(documents()), null);
            }
        });
    }

    /** The collection's documents; ordered by a field, only those that have it, as Firestore does. */
    private List<DocumentSnapshot> documents() {
        // Without orderBy, documents come in the order they were first written, unlike Firestore,
        // which orders them by document ID; ties under orderBy also keep write order rather than
        // falling back to ID.
        List<DocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
                String path = document.getKey();
                if (path.startsWith(collectionPath + "/")
                        && (orderField == null || document.getValue().get(orderField) != null)) {
                    result.add(new DocumentSnapshot(path.substring(collectionPath.length() + 1), document.getValue()));
                }
            }
        }
        if (orderField != null) {
            Collections.sort(result, new Comparator<DocumentSnapshot>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    int order = ((Comparable<Object>) a.get(orderField)).compareTo(b.get(orderField));
                    return direction == Direction.DESCENDING ? -order : order;
                }
            });
        }
        return result.subList(0, Math.min(limit, result.size()));
    }
}
