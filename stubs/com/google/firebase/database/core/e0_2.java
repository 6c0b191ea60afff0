// Stand-in for the Realtime Database's write tree: the local writes not yet acknowledged, in order.
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.Predicate;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {

    private final List<b0_2> writes = new ArrayList<>();
    private long nextId = 1;

    /**
     * Ids are numbered here from 1; the library's write tree takes each overwrite's id from the
     * caller.
     */
    public synchronized b0_2 add(h_2 path, Node node, boolean visible) {
        b0_2 record = new b0_2(nextId++, path, node, visible);
        writes.add(record);
        return record;
    }

    public synchronized b0_2 remove(long writeId) {
        for (int i = 0; i < writes.size(); i++) {
            if (writes.get(i).a == writeId) {
                return writes.remove(i);
            }
        }
        return null;
    }

    public synchronized List<b0_2> filter(Predicate<b0_2> predicate) {
        List<b0_2> result = new ArrayList<>();
        for (b0_2 write : writes) {
            if (predicate.evaluate(write)) {
                result.add(write);
            }
        }
        return result;
    }
}
