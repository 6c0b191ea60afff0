/*
 * A single-method callback interface: implementers receive one value of type T through dbCallback.
 */
package com.oblalin.aurora.commons.database.core;

public interface DbEventListener<T> {

    void dbCallback(T data);

}
