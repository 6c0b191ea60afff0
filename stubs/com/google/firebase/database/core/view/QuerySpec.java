// Stand-in for the Realtime Database's query: a location and its parameters.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.h_2;

public final class QuerySpec {

    public final h_2 a;
    public final QueryParams b;

    public QuerySpec(h_2 path, QueryParams params) {
        a = path;
        b = params == null ? QueryParams.DEFAULT : params;
    }

    /** The query for all data at the path. */
    public static QuerySpec a(h_2 path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean loadsAllData() {
        return b.isDefault();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).a.equals(a) && ((QuerySpec) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }

    @Override
    public String toString() {
        return a + ":" + b.a();
    }
}
