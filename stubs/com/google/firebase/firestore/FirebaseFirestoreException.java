// Stand-in for Cloud Firestore (a server, not served here): an in-memory store in this process.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
