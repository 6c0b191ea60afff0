// Stand-in for the Realtime Database's operation source: who sent it and, for a filtered query, its parameters.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.view.QueryParams;

public final class OperationSource {

    /** An untagged operation from the server. */
    public static final OperationSource e = new OperationSource(e_2.Server, null, false);

    public final e_2 a;
    public final QueryParams b;
    public final boolean c;

    public OperationSource(e_2 source, QueryParams params, boolean tagged) {
        a = source;
        b = params;
        c = tagged;
    }
}
