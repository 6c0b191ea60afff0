// Stand-in for the Realtime Database's immutable tree of values by location.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.h_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableTree<T> {

    /** Folds one value, found at relativePath, into the accumulator. */
    public interface TreeVisitor<T, R> {
        R onNodeValue(h_2 relativePath, T value, R accum);
    }

    private final T value;
    private final Map<String, ImmutableTree<T>> children;

    public ImmutableTree(T value) {
        this(value, Collections.<String, ImmutableTree<T>>emptyMap());
    }

    private ImmutableTree(T value, Map<String, ImmutableTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    public T getValue() {
        return value;
    }

    /** A copy with value set at relative. */
    public ImmutableTree<T> set(h_2 relative, T newValue) {
        if (relative.isEmpty()) {
            return new ImmutableTree<>(newValue, children);
        }
        String key = relative.a().get(0);
        ImmutableTree<T> child = children.get(key);
        if (child == null) {
            child = new ImmutableTree<>(null);
        }
        // Children keep insertion order here, so fold visits them in the order they were first
        // set, unlike the Realtime Database's tree, whose children are sorted by child key.
        Map<String, ImmutableTree<T>> copy = new LinkedHashMap<>(children);
        copy.put(key, child.set(relative.popFront(), newValue));
        return new ImmutableTree<>(value, Collections.unmodifiableMap(copy));
    }

    /** Folds every value in the tree, children before their parent. */
    public <R> R fold(R accum, TreeVisitor<? super T, R> visitor) {
        return fold(h_2.X, accum, visitor);
    }

    private <R> R fold(h_2 path, R accum, TreeVisitor<? super T, R> visitor) {
        R result = accum;
        for (Map.Entry<String, ImmutableTree<T>> child : children.entrySet()) {
            result = child.getValue().fold(path.child(child.getKey()), result, visitor);
        }
        return value == null ? result : visitor.onNodeValue(path, value, result);
    }
}
