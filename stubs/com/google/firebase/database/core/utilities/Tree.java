// Stand-in for the Realtime Database's mutable tree of values by location.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tree<T> {

    /** Visits one tree node. */
    public interface TreeVisitor<T> {
        void visitTree(Tree<T> tree);
    }

    private final h_2 path;
    private final Map<String, Tree<T>> children = new LinkedHashMap<>();
    private T value;

    public Tree() {
        this(h_2.X);
    }

    protected Tree(h_2 path) {
        this.path = path;
    }

    public h_2 getPath() {
        return path;
    }

    public synchronized T getValue() {
        return value;
    }

    public synchronized void setValue(T value) {
        this.value = value;
    }

    public synchronized Collection<Tree<T>> getChildren() {
        return new ArrayList<>(children.values());
    }

    /** The subtree at relative, made if missing. */
    public synchronized Tree<T> c(h_2 relative) {
        Tree<T> node = this;
        for (String key : relative.a()) {
            Tree<T> child = node.children.get(key);
            if (child == null) {
                child = new Tree<>(node.path.child(key));
                node.children.put(key, child);
            }
            node = child;
        }
        return node;
    }

    /** Clears this node's value and everything below it. */
    public synchronized void clear() {
        value = null;
        children.clear();
    }

    /** Removes the branches below that hold no value; returns whether this node is now empty. */
    public synchronized boolean prune() {
        for (Iterator<Tree<T>> it = children.values().iterator(); it.hasNext(); ) {
            if (it.next().prune()) {
                it.remove();
            }
        }
        return value == null && children.isEmpty();
    }

    /** Visits every node below this one, parents first. */
    public void forEachDescendant(TreeVisitor<T> visitor) {
        List<Tree<T>> nodes = new ArrayList<>(getChildren());
        for (Tree<T> child : nodes) {
            visitor.visitTree(child);
            child.forEachDescendant(visitor);
        }
    }
}
