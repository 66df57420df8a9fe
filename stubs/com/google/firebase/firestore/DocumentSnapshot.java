// Stand-in for Cloud Firestore (a server, not served here): an in-memory store in this process.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    /** Null when the document does not exist. */
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    Object get(String field) {
        return fields.get(field);
    }

    /** Fills a new object through its one-argument set methods named after the fields. */
    public <T> T toObject(Class<T> valueType) {
        if (fields == null) {
            return null;
        }
        try {
            T object = valueType.newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && method.getParameterTypes().length == 1) {
                    for (Map.Entry<String, Object> field : fields.entrySet()) {
                        if (name.substring(3).equalsIgnoreCase(field.getKey())) {
                            // Values reach setters unconverted, unlike Firestore; a Long given to
                            // an int setter throws.
                            method.invoke(object, field.getValue());
                        }
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map the document onto " + valueType.getName(), e);
        }
    }
}
