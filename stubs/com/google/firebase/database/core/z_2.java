// Stand-in for the Realtime Database's sync tree as its views see it: maps view queries to listens and tags.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

public class z_2 {

    public final SyncTree$ListenProvider f;
    private final SyncTree tags;

    public z_2(SyncTree$ListenProvider listenProvider, SyncTree tags) {
        f = listenProvider;
        this.tags = tags;
    }

    /** The query a view's query is listened to as. */
    public static QuerySpec j(com.google.firebase.database.core.view.h_2 query) {
        return new QuerySpec(query.a, query.b);
    }

    /** The tag of a view's query, or null for a query for all data. */
    public Tag m(com.google.firebase.database.core.view.h_2 query) {
        return tags.tagFor(j(query));
    }
}
