// Stand-in for the Realtime Database's pair of values.
package com.google.firebase.database.core.utilities;

public final class f<A, B> {

    public final A a;
    public final B b;

    public f(A first, B second) {
        a = first;
        b = second;
    }
}
