// Stand-in for the Realtime Database's immutable sorted map (com.google.firebase.database.collection).
package com.google.firebase.database.collection;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public abstract class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public abstract V get(K key);

    public abstract int size();

    public abstract Comparator<K> getComparator();

    public boolean containsKey(K key) {
        return get(key) != null;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public abstract Iterator<Map.Entry<K, V>> iterator();

    public static class Builder {

        /** Turns a key into the key its values are stored under. */
        public interface KeyTranslator<C, D> {
            D translate(C key);
        }
    }
}
