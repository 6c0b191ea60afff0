// Stand-in for the Realtime Database's sync point: the views open at one location.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 {

    private final Map<QueryParams, i_2> views = new LinkedHashMap<>();

    public synchronized void add(i_2 view) {
        views.put(view.a.b, view);
    }

    public synchronized i_2 remove(QueryParams params) {
        return views.remove(params);
    }

    /** True when a view loads all data here. */
    public synchronized boolean g() {
        return views.containsKey(QueryParams.DEFAULT);
    }

    /** The view that loads all data here, or null. */
    public synchronized i_2 d() {
        return views.get(QueryParams.DEFAULT);
    }

    public synchronized Collection<i_2> e() {
        return new ArrayList<>(views.values());
    }
}
