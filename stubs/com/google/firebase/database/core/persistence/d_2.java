// Stand-in for the Realtime Database's tracked query manager: which queries are active and fully loaded.
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    public final TrackedQueryStore b;
    private final Map<QuerySpec, c_2> tracked = new HashMap<>();
    private long nextId;

    public d_2(TrackedQueryStore store) {
        b = store;
        for (c_2 query : store.loadTrackedQueries()) {
            tracked.put(query.b, query);
            nextId = Math.max(nextId, query.a + 1);
        }
    }

    /** Replaces the in-memory record of a query. */
    public synchronized void a(c_2 query) {
        tracked.put(query.b, query);
    }

    public synchronized c_2 find(QuerySpec query) {
        return tracked.get(query);
    }

    public synchronized void setQueryActive(QuerySpec query) {
        c_2 old = tracked.get(query);
        update(old == null ? new c_2(nextId++, query, now(), true, false)
                : new c_2(old.a, query, now(), true, old.e));
    }

    public synchronized void setQueryComplete(QuerySpec query) {
        c_2 old = tracked.get(query);
        update(old == null ? new c_2(nextId++, query, now(), false, true)
                : new c_2(old.a, query, now(), old.d, true));
    }

    private void update(c_2 query) {
        a(query);
        b.saveTrackedQuery(query);
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
