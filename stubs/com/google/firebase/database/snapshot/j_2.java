// Stand-in for the Realtime Database's leaf node holding a decimal number.
package com.google.firebase.database.snapshot;

public final class j_2 extends LeafNode {

    public j_2(Double value, Node priority) {
        super(value, priority);
    }
}
