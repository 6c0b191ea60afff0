// Stand-in for the Realtime Database's set of nodes written at locations, looked up by location.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.h_2;
import com.google.firebase.database.snapshot.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {

    private final Map<h_2, Node> writes = new ConcurrentHashMap<>();

    public void a(h_2 path, Node node) {
        writes.put(path, node);
    }

    /** The data a write at path or above it gives path, or null when nothing written covers it. */
    public Node d(h_2 path) {
        for (h_2 above = path; above != null; above = above.getParent()) {
            Node node = writes.get(above);
            if (node != null) {
                h_2 relative = path;
                for (int i = 0; i < above.size(); i++) {
                    relative = relative.popFront();
                }
                return node.getChild(relative);
            }
        }
        return null;
    }
}
