// Stand-in for the Realtime Database's small sorted map: parallel key and value arrays already in key order.
package com.google.firebase.database.collection;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Finds a key by binary search with the comparator, so the key array must already be in comparator
 * order; a key that is not found gives null from get.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class b_2 extends c_2 {

    private final Object[] keys;
    private final Object[] values;
    private final Comparator comparator;

    public b_2(Object[] keys, Object[] values, Comparator comparator) {
        this.keys = keys.clone();
        this.values = values.clone();
        this.comparator = comparator;
    }

    private int indexOf(Object key) {
        int low = 0;
        int high = keys.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = comparator.compare(keys[mid], key);
            if (cmp == 0) {
                return mid;
            } else if (cmp < 0) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return -1;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public int size() {
        return keys.length;
    }

    @Override
    public Comparator<Object> getComparator() {
        return comparator;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return new Iterator<Map.Entry<Object, Object>>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < keys.length;
            }

            @Override
            public Map.Entry<Object, Object> next() {
                if (next >= keys.length) {
                    throw new NoSuchElementException();
                }
                Map.Entry<Object, Object> entry = new AbstractMap.SimpleImmutableEntry<>(keys[next], values[next]);
                next++;
                return entry;
            }
        };
    }
}
