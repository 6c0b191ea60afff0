// Stand-in for the Realtime Database's sorted map of children, keyed and valued by Object.
package com.google.firebase.database.collection;

public abstract class c_2 extends ImmutableSortedMap<Object, Object> {
}
