/*
 * Generic contract for an object that exposes its response data as type T.
 */
package com.oblalin.aurora.sfcore.network;

public interface HttpResponseInterface<T> {

    T getResponseData();
}
