package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

/**
 * A reply with an HTTP error status: the request's headers, the status code and message, and the
 * error body if one came.
 */
public final class HttpErrorResponse<T> implements HttpResponseInterface<T> {
    public Map<String, String> headers;
    public T data;
    public int statusCode;
    public String message;

    @Override
    public T getResponseData() {
        return data;
    }
}
