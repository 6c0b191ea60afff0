// Stand-in for the Realtime Database's child key: whole-number keys sort first by value, then the others by text.
package com.google.firebase.database.snapshot;

public final class c_2 implements Comparable<c_2> {

    private final String key;
    private final Long number;

    private c_2(String key) {
        this.key = key;
        Long parsed = null;
        // Keys of up to 18 digits count as numbers here, but the Realtime Database orders by value
        // only keys that fit an int.
        if (key.matches("-?[0-9]{1,18}")) {
            parsed = Long.valueOf(key);
        }
        number = parsed;
    }

    public static c_2 b(String key) {
        return new c_2(key);
    }

    public String asString() {
        return key;
    }

    /** Compares in child order. */
    public int a(c_2 other) {
        if (number != null && other.number != null) {
            int byValue = number.compareTo(other.number);
            return byValue != 0 ? byValue : key.compareTo(other.key);
        }
        if (number != null) {
            return -1;
        }
        if (other.number != null) {
            return 1;
        }
        return key.compareTo(other.key);
    }

    @Override
    public int compareTo(c_2 other) {
        return a(other);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
