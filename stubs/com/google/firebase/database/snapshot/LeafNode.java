// Stand-in for the Realtime Database's leaf node: one value with a priority and no children.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.h_2;

public abstract class LeafNode implements Node {

    private final Object value;
    private final Node priority;

    protected LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority == null ? k_2.Y : priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Node getImmediateChild(c_2 key) {
        return ".priority".equals(key.asString()) ? priority : k_2.Y;
    }

    @Override
    public Node getChild(h_2 path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((LeafNode) o).value)
                && priority.equals(((LeafNode) o).priority);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + priority.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
