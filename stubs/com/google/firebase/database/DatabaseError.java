// Stand-in for Firebase Realtime Database's DatabaseError (not served by any registry): the codes
// that callers read. The in-memory database never fails, so nothing creates one.
package com.google.firebase.database;

public interface DatabaseError {

    int OPERATION_FAILED = -2;
    int PERMISSION_DENIED = -3;
    int EXPIRED_TOKEN = -6;
    int INVALID_TOKEN = -7;
    int NETWORK_ERROR = -24;

    int getCode();

    String getMessage();
}
