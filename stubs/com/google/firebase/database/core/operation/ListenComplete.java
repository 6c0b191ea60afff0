// Stand-in for the Realtime Database's operation that marks a listened location as fully loaded.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.h_2;

public final class ListenComplete {

    public final OperationSource a;
    public final h_2 b;

    public ListenComplete(OperationSource source, h_2 path) {
        a = source;
        b = path;
    }
}
