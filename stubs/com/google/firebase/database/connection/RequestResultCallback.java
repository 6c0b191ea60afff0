// Stand-in for the Realtime Database connection's request callback: a null status means success.
package com.google.firebase.database.connection;

public interface RequestResultCallback {
    void onRequestResult(String status, String message);
}
