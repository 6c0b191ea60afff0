// Stand-in for the Realtime Database's auth token source.
package com.google.firebase.database.core;

public interface TokenProvider {

    void getToken(boolean forceRefresh, GetTokenCompletionListener listener);

    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }
}
