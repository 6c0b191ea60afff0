// Stand-in for the Realtime Database's record of one local write.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

public final class b0_2 {

    public final long a;
    public final h_2 b;
    public final Node c;
    /** Whether the write is shown to local listeners. */
    public final boolean e;

    public b0_2(long writeId, h_2 path, Node overwrite, boolean visible) {
        a = writeId;
        b = path;
        c = overwrite;
        e = visible;
    }
}
