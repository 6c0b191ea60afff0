// Stand-in for the Realtime Database connection's auth token source.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {

    void getToken(boolean forceRefresh, GetTokenCallback callback);

    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
