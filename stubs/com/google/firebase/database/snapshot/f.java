// Stand-in for the Realtime Database's node with children, kept in a sorted map by child key.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.h_2;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class f implements Node {

    /** Child-key order. Raw so that callers may sort lists of keys typed as Object. */
    @SuppressWarnings("rawtypes")
    public static final Comparator X = new Comparator<c_2>() {
        @Override
        public int compare(c_2 left, c_2 right) {
            return left.a(right);
        }
    };

    private final com.google.firebase.database.collection.c_2 children;
    private final Node priority;

    public f(com.google.firebase.database.collection.c_2 children, Node priority) {
        this.children = children;
        this.priority = priority == null ? k_2.Y : priority;
    }

    public com.google.firebase.database.collection.c_2 children() {
        return children;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    /** The children's values by key, in child order. */
    @Override
    public Object getValue() {
        // This stub always returns a Map, unlike the Realtime Database, whose node with children
        // returns a List when its keys are whole numbers dense enough to look like an array.
        Map<String, Object> values = new LinkedHashMap<>();
        for (Iterator<Map.Entry<Object, Object>> it = children.iterator(); it.hasNext(); ) {
            Map.Entry<Object, Object> entry = it.next();
            values.put(((c_2) entry.getKey()).asString(), ((Node) entry.getValue()).getValue());
        }
        return values;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Node getImmediateChild(c_2 key) {
        if (".priority".equals(key.asString())) {
            return priority;
        }
        Object child = children.get(key);
        return child == null ? k_2.Y : (Node) child;
    }

    @Override
    public Node getChild(h_2 path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
