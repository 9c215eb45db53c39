// Stand-in for rxfirebase2's FirebaseOperationFailedException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebaseOperationFailedException extends Exception {

    public FirebaseOperationFailedException(String message) {
        super(message);
    }
}
