// Stand-in for the Realtime Database's predicate.
package com.google.firebase.database.core.utilities;

public interface Predicate<T> {
    boolean evaluate(T object);
}
