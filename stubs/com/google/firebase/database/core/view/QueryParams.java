// Stand-in for the Realtime Database's query parameters (order, limits) in their wire form.
package com.google.firebase.database.core.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class QueryParams {

    /** No ordering or limits: the whole location. */
    public static final QueryParams DEFAULT = new QueryParams(Collections.<String, Object>emptyMap());

    private final Map<String, Object> params;

    public QueryParams(Map<String, Object> params) {
        this.params = Collections.unmodifiableMap(new HashMap<>(params));
    }

    /** The parameters as sent to the server. */
    public Map<String, Object> a() {
        return params;
    }

    public boolean isDefault() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryParams && ((QueryParams) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }
}
