// Stand-in for the Realtime Database's sorted map over a red-black tree.
package com.google.firebase.database.collection;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Finds a key by walking down from the root with the comparator, and iterates in ascending key
 * order by keeping a stack of the left spine below each node it visits.
 */
@SuppressWarnings("unchecked")
public final class p_2<K, V> extends c_2 {

    private final LLRBNode<K, V> root;
    private final Comparator<K> comparator;

    public p_2(LLRBNode<K, V> root, Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    public LLRBNode<K, V> getRoot() {
        return root;
    }

    @Override
    public Object get(Object key) {
        LLRBNode<K, V> node = root;
        while (!node.isEmpty()) {
            int cmp = comparator.compare((K) key, node.getKey());
            if (cmp == 0) {
                return node.getValue();
            }
            node = cmp < 0 ? node.getLeft() : node.getRight();
        }
        return null;
    }

    @Override
    public int size() {
        return root.size();
    }

    @Override
    public Comparator<Object> getComparator() {
        return (Comparator<Object>) comparator;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        final Deque<LLRBNode<K, V>> stack = new ArrayDeque<>();
        for (LLRBNode<K, V> node = root; !node.isEmpty(); node = node.getLeft()) {
            stack.push(node);
        }
        return new Iterator<Map.Entry<Object, Object>>() {
            @Override
            public boolean hasNext() {
                return !stack.isEmpty();
            }

            @Override
            public Map.Entry<Object, Object> next() {
                if (stack.isEmpty()) {
                    throw new NoSuchElementException();
                }
                LLRBNode<K, V> node = stack.pop();
                for (LLRBNode<K, V> next = node.getRight(); !next.isEmpty(); next = next.getLeft()) {
                    stack.push(next);
                }
                return new AbstractMap.SimpleImmutableEntry<Object, Object>(node.getKey(), node.getValue());
            }
        };
    }
}
