// Stand-in for the Realtime Database's leaf node holding a text.
package com.google.firebase.database.snapshot;

public final class z_2 extends LeafNode {

    public z_2(String value, Node priority) {
        super(value, priority);
    }
}
