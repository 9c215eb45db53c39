// Stand-in for rxfirebase2's FirebasePermissionDeniedException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebasePermissionDeniedException extends Exception {

    public FirebasePermissionDeniedException(String message) {
        super(message);
    }
}
