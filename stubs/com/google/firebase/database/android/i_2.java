// Stand-in for the Realtime Database's Android cache storage: nodes by location, kept in memory.
package com.google.firebase.database.android;

import com.google.firebase.database.core.h_2;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.k_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class i_2 {

    private final Map<h_2, Node> cache = new ConcurrentHashMap<>();

    public void save(h_2 path, Node node) {
        cache.put(path, node);
    }

    public Node load(h_2 path) {
        Node node = cache.get(path);
        return node == null ? k_2.Y : node;
    }
}
