package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

/**
 * A reply the server marked as failed ("error" status): the request's headers, the error body and
 * its message.
 */
public final class APIErrorResponse<T> implements HttpResponseInterface<T> {
    public Map<String, String> headers;
    public T data;
    public String message;

    @Override
    public T getResponseData() {
        return data;
    }
}
