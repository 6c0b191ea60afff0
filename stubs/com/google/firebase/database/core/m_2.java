// Stand-in for the Realtime Database's repo: no server; keeps the data written to it in memory and calls its listeners.
package com.google.firebase.database.core;

import com.google.firebase.database.collection.b_2;
import com.google.firebase.database.connection.LocalConnection;
import com.google.firebase.database.core.utilities.Tree;
import com.google.firebase.database.core.utilities.i_2;
import com.google.firebase.database.logging.LogWrapper;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.c_2;
import com.google.firebase.database.snapshot.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class m_2 {

    /** Told the data at a listened location after each change that touches it. */
    public interface ValueListener {
        void onDataChange(h_2 path, Node data);
    }

    public final LocalConnection c = new LocalConnection();
    /** Transaction values waiting to be committed, by location. */
    public final i_2 f = new i_2();
    public final e_2 h;
    private final e0_2 writes = new e0_2();
    private final LogWrapper logger;
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();
    private Node root = k_2.Y;

    public m_2(f context) {
        h = new e_2(context);
        logger = context.c("RepoOperation");
    }

    public synchronized Node getValue(h_2 path) {
        return root.getChild(path);
    }

    /** Writes node at path and tells the listeners; returns the write's id. */
    public long setValue(h_2 path, Node node) {
        b0_2 write = writes.add(path, node, true);
        synchronized (this) {
            root = put(root, path, node);
        }
        raise(path);
        return write.a;
    }

    public void addValueListener(h_2 path, ValueListener listener) {
        listeners.add(new Object[]{path, listener});
        h.a(java.util.Collections.singletonList(event(path, listener)));
    }

    public void removeValueListener(ValueListener listener) {
        for (Object[] entry : listeners) {
            if (entry[1] == listener) {
                listeners.remove(entry);
            }
        }
    }

    /** Commits the transaction values held in tree and below. */
    public void j(Tree tree) {
        List<h_2> changed = new ArrayList<>();
        commit(tree, changed);
        for (h_2 path : changed) {
            raise(path);
        }
    }

    @SuppressWarnings("unchecked")
    private void commit(Tree tree, List<h_2> changed) {
        Object value = tree.getValue();
        if (value instanceof Node) {
            synchronized (this) {
                root = put(root, tree.getPath(), (Node) value);
            }
            tree.setValue(null);
            changed.add(tree.getPath());
        }
        for (Object child : tree.getChildren()) {
            commit((Tree) child, changed);
        }
    }

    /** Drops the branches of tree that hold no value. */
    public void l(Tree tree) {
        tree.prune();
    }

    /** Aborts the transactions at path and below, and tells the listeners the data they keep. */
    public void k(h_2 path) {
        f.c(path).clear();
        f.prune();
        raise(path);
    }

    /** Raises the events. */
    @SuppressWarnings("unchecked")
    public void i(List events) {
        h.a((List<? extends Runnable>) events);
    }

    /** Logs an operation that failed. */
    public static void c(m_2 repo, String operation, h_2 path, Object error) {
        if (error != null) {
            repo.logger.warn(operation + " at " + path + " failed: " + error);
        }
    }

    /** Completes a local write; one that failed is undone. */
    public static void d(m_2 repo, long writeId, h_2 path, Object error) {
        b0_2 write = repo.writes.remove(writeId);
        if (error != null && write != null) {
            synchronized (repo) {
                repo.root = put(repo.root, path, k_2.Y);
            }
            repo.raise(path);
        }
    }

    private void raise(h_2 changed) {
        List<Runnable> events = new ArrayList<>();
        for (Object[] entry : listeners) {
            h_2 path = (h_2) entry[0];
            if (path.e(changed) || changed.e(path)) {
                events.add(event(path, (ValueListener) entry[1]));
            }
        }
        if (!events.isEmpty()) {
            h.a(events);
        }
    }

    private Runnable event(h_2 path, ValueListener listener) {
        Node data = getValue(path);
        return () -> listener.onDataChange(path, data);
    }

    /** base with value at path; empty children are removed. */
    public static Node put(Node base, h_2 path, Node value) {
        if (path.isEmpty()) {
            return value;
        }
        c_2 key = path.getFront();
        Node child = put(base.getImmediateChild(key), path.popFront(), value);
        Map<c_2, Node> children = new TreeMap<>();
        if (base instanceof com.google.firebase.database.snapshot.f) {
            for (Iterator<Map.Entry<Object, Object>> it = childrenOf(base); it.hasNext(); ) {
                Map.Entry<Object, Object> entry = it.next();
                children.put((c_2) entry.getKey(), (Node) entry.getValue());
            }
        }
        if (child.isEmpty()) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        if (children.isEmpty()) {
            return k_2.Y;
        }
        Object[] keys = children.keySet().toArray();
        Object[] values = children.values().toArray();
        return new com.google.firebase.database.snapshot.f(
                new b_2(keys, values, com.google.firebase.database.snapshot.f.X), base.getPriority());
    }

    private static Iterator<Map.Entry<Object, Object>> childrenOf(Node node) {
        return ((com.google.firebase.database.snapshot.f) node).children().iterator();
    }
}
