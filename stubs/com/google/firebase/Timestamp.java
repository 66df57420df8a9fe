// Stand-in for Firebase's Timestamp (not served here): only the type is used, as a model field.
package com.google.firebase;

public class Timestamp {
}
