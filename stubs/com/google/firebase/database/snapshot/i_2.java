// Stand-in for the Realtime Database's deferred server value node (a ".sv" map, resolved by the server).
package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class i_2 extends LeafNode {

    public i_2(Map value, Node priority) {
        super(Collections.unmodifiableMap(new HashMap<Object, Object>(value)), priority);
    }
}
