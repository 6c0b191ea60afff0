// Stand-in for the Realtime Database's leaf node holding a whole number.
package com.google.firebase.database.snapshot;

public final class r_2 extends LeafNode {

    public r_2(Long value, Node priority) {
        super(value, priority);
    }
}
