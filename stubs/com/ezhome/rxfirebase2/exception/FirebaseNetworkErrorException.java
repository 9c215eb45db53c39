// Stand-in for rxfirebase2's FirebaseNetworkErrorException (not served by any registry).
package com.ezhome.rxfirebase2.exception;

public class FirebaseNetworkErrorException extends Exception {

    public FirebaseNetworkErrorException(String message) {
        super(message);
    }
}
