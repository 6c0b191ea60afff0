/*
 * A plain holder that groups a request state, a tag, query parameters and a weak-keyed entry map.
 */
package app.network6;

import app.api.QueryParams;

import java.util.WeakHashMap;

public final class RequestCache {

    public Enum state;
    public String tag;
    public QueryParams source;
    public WeakHashMap entries;
}
