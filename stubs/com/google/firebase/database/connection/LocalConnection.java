// Stand-in for the Realtime Database's server connection: no network; listens are kept here and acknowledged at once.
package com.google.firebase.database.connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A second listen on the same path and query replaces the stored tag; the hash argument is
 * ignored.
 */
public class LocalConnection {

    private final Map<String, Long> listens = new HashMap<>();

    public synchronized void listen(List<String> path, Map<String, Object> queryParams, ListenHashProvider hash,
                                    Long tag, RequestResultCallback callback) {
        listens.put(key(path, queryParams), tag);
        if (callback != null) {
            callback.onRequestResult(null, null);
        }
    }

    public synchronized void unlisten(List<String> path, Map<String, Object> queryParams) {
        listens.remove(key(path, queryParams));
    }

    public synchronized boolean isListening(List<String> path, Map<String, Object> queryParams) {
        return listens.containsKey(key(path, queryParams));
    }

    private static String key(List<String> path, Map<String, Object> queryParams) {
        return new ArrayList<>(path) + "?" + queryParams;
    }
}
