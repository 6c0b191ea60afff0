// Stand-in for the Realtime Database's data snapshot node.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.h_2;

public interface Node {

    boolean isEmpty();

    /** The plain value: a String, Long, Double, Boolean, Map of children, or null. */
    Object getValue();

    Node getPriority();

    Node getImmediateChild(c_2 key);

    Node getChild(h_2 path);
}
