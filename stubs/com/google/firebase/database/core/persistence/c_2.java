// Stand-in for the Realtime Database's tracked query record.
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.view.QuerySpec;

public final class c_2 {

    public final long a;
    public final QuerySpec b;
    /** Last use, epoch milliseconds. */
    public final long c;
    public final boolean d;
    public final boolean e;

    public c_2(long id, QuerySpec query, long lastUse, boolean active, boolean complete) {
        a = id;
        b = query;
        c = lastUse;
        d = active;
        e = complete;
    }
}
