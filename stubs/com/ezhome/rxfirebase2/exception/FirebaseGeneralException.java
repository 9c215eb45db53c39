// Stand-in for rxfirebase2's FirebaseGeneralException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebaseGeneralException extends Exception {

    public FirebaseGeneralException(String message) {
        super(message);
    }
}
