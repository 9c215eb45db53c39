// Stand-in for rxfirebase2's FirebaseExpiredTokenException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebaseExpiredTokenException extends Exception {

    public FirebaseExpiredTokenException(String message) {
        super(message);
    }
}
