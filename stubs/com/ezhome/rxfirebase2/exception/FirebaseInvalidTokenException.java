// Stand-in for rxfirebase2's FirebaseInvalidTokenException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebaseInvalidTokenException extends Exception {

    public FirebaseInvalidTokenException(String message) {
        super(message);
    }
}
