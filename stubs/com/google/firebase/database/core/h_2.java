// Stand-in for the Realtime Database's location path (com.google.firebase.database.core): an immutable list of keys.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class h_2 {

    /** The root, with no keys. */
    public static final h_2 X = new h_2(Collections.<String>emptyList());

    private final List<String> keys;

    public h_2(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        keys = Collections.unmodifiableList(parts);
    }

    public h_2(List<String> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    /** The keys, root first. */
    public List<String> a() {
        return keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public int size() {
        return keys.size();
    }

    public c_2 getFront() {
        return keys.isEmpty() ? null : c_2.b(keys.get(0));
    }

    public h_2 popFront() {
        return keys.isEmpty() ? this : new h_2(keys.subList(1, keys.size()));
    }

    public h_2 getParent() {
        return keys.isEmpty() ? null : new h_2(keys.subList(0, keys.size() - 1));
    }

    public h_2 child(h_2 relative) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(relative.keys);
        return new h_2(joined);
    }

    public h_2 child(String key) {
        return child(new h_2(key));
    }

    /** The same as child(relative). */
    public h_2 b(h_2 relative) {
        return child(relative);
    }

    /** True when this path is other or one of its ancestors. */
    public boolean e(h_2 other) {
        return keys.size() <= other.keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append('/').append(key);
        }
        return builder.toString();
    }
}
