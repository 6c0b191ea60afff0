// Stand-in for the Realtime Database's persistence of tracked queries: kept in memory.
package com.google.firebase.database.core.persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TrackedQueryStore {

    private final Map<Long, c_2> saved = new ConcurrentHashMap<>();

    public void saveTrackedQuery(c_2 query) {
        saved.put(query.a, query);
    }

    public void deleteTrackedQuery(long id) {
        saved.remove(id);
    }

    public List<c_2> loadTrackedQueries() {
        return new ArrayList<>(saved.values());
    }
}
