// Stand-in for the Realtime Database's compound write: nodes written at paths, applied in order over a base node.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {

    public static final a_2 EMPTY = new a_2(Collections.<h_2, Node>emptyMap());

    private final Map<h_2, Node> writes;

    private a_2(Map<h_2, Node> writes) {
        this.writes = writes;
    }

    /** A copy with node written at path. */
    public a_2 a(h_2 path, Node node) {
        Map<h_2, Node> copy = new LinkedHashMap<>(writes);
        copy.remove(path);
        copy.put(path, node);
        return new a_2(Collections.unmodifiableMap(copy));
    }

    public Node apply(Node base) {
        Node result = base;
        for (Map.Entry<h_2, Node> write : writes.entrySet()) {
            result = m_2.put(result, write.getKey(), write.getValue());
        }
        return result;
    }

    public boolean isEmpty() {
        return writes.isEmpty();
    }
}
