// Stand-in for the Realtime Database's leaf node holding a boolean.
package com.google.firebase.database.snapshot;

public final class a_2 extends LeafNode {

    public a_2(Boolean value, Node priority) {
        super(value, priority);
    }
}
