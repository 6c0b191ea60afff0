// Stand-in for the Realtime Database's empty node.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.h_2;

public final class k_2 implements Node {

    public static final k_2 Y = new k_2();

    private k_2() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Node getPriority() {
        return this;
    }

    @Override
    public Node getImmediateChild(c_2 key) {
        return this;
    }

    @Override
    public Node getChild(h_2 path) {
        return this;
    }

    @Override
    public String toString() {
        return "<empty>";
    }
}
