/*
 * Callback interface that receives a database operation's result of type T.
 */
package com.oblalin.aurora.commons.database.zeus;

public interface DbEventListener<T> {
    void dbCallback(T data);
}
