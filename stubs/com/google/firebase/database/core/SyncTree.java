// Stand-in for the Realtime Database's sync tree: tags filtered queries and tracks which listens have completed.
package com.google.firebase.database.core;

import com.google.firebase.database.core.operation.ListenComplete;
import com.google.firebase.database.core.persistence.d_2;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncTree {

    public final d_2 g;
    private final Map<Tag, QuerySpec> queriesByTag = new HashMap<>();
    private final Map<QuerySpec, Tag> tagsByQuery = new HashMap<>();
    private final Set<QuerySpec> complete = new HashSet<>();
    private long nextTag = 1;

    public SyncTree(d_2 trackedQueries) {
        g = trackedQueries;
    }

    /** The tag of a filtered query, made on first use; a query for all data has none. */
    public synchronized Tag tagFor(QuerySpec query) {
        if (query.loadsAllData()) {
            return null;
        }
        Tag tag = tagsByQuery.get(query);
        if (tag == null) {
            tag = new Tag(nextTag++);
            tagsByQuery.put(query, tag);
            queriesByTag.put(tag, query);
        }
        return tag;
    }

    /** The query a tag was given to, or null. */
    public synchronized QuerySpec k(Tag tag) {
        return queriesByTag.get(tag);
    }

    public synchronized boolean isComplete(QuerySpec query) {
        return complete.contains(query);
    }

    /** Applies a listen-complete for the whole location; returns the operations that took effect. */
    public static List<ListenComplete> a(SyncTree tree, ListenComplete operation) {
        return b(tree, QuerySpec.a(operation.b), operation);
    }

    /** Applies a listen-complete for one query; returns the operations that took effect. */
    public static List<ListenComplete> b(SyncTree tree, QuerySpec query, ListenComplete operation) {
        synchronized (tree) {
            return tree.complete.add(query) ? Collections.singletonList(operation)
                    : Collections.<ListenComplete>emptyList();
        }
    }
}
