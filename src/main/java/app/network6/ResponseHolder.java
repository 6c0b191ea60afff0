package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

/**
 * Pairs a response with the state it was produced under.
 */
public final class ResponseHolder<T> {

    public Enum state;
    public final HttpResponseInterface<T> response;

    public ResponseHolder(HttpResponseInterface<T> response) {
        this.response = response;
    }
}
