package androidx.appcompat.app;

import android.util.LongSparseArray;

/** Calls of API 16 and later used when flushing cached resources. */
public final class w0 {
    private w0() {
    }

    /** Empties the cached entries. */
    public static void a(LongSparseArray<?> entries) {
        entries.clear();
    }
}
