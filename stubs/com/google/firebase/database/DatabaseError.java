// Stand-in for Firebase Realtime Database's DatabaseError (not served by any registry): the codes
// that callers read. The in-memory database never fails, so nothing creates one but fromCode.
package com.google.firebase.database;

public class DatabaseError {

    public static final int OPERATION_FAILED = -2;
    public static final int PERMISSION_DENIED = -3;
    public static final int EXPIRED_TOKEN = -6;
    public static final int INVALID_TOKEN = -7;
    public static final int NETWORK_ERROR = -24;

    private final int code;

    private DatabaseError(int code) {
        this.code = code;
    }

    public static DatabaseError fromCode(int code) {
        return new DatabaseError(code);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return "Firebase Database error " + code;
    }
}
