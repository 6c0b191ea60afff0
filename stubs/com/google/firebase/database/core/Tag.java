// Stand-in for the Realtime Database's number tagging a filtered query.
package com.google.firebase.database.core;

public final class Tag {

    public final long a;

    public Tag(long tagNumber) {
        a = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && ((Tag) o).a == a;
    }

    @Override
    public int hashCode() {
        return (int) (a ^ (a >>> 32));
    }
}
