// Stand-in for the Realtime Database's plan for building a balanced red-black tree of a given size in chunks.
package com.google.firebase.database.collection;

public final class n_2 {

    /** size + 1; its bits below the highest decide the chunks. */
    final int value;
    /** Position of the highest bit of value: the number of chunk sizes. */
    final int length;

    public n_2(int size) {
        value = size + 1;
        length = 31 - Integer.numberOfLeadingZeros(value);
    }
}
