package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

/**
 * Pairs a response with the state it was produced under.
 */
public final class ResponseHolder {

    public Enum state;
    public final HttpResponseInterface response;

    public ResponseHolder(HttpResponseInterface response) {
        this.response = response;
    }
}
