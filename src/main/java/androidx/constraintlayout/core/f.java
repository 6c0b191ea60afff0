package androidx.constraintlayout.core;

import java.util.Comparator;

import app.cache.CachedBitmap;

/**
 * Orderings chosen by {@code kind}: 3 orders the bitmap cache of a cache {@code owner} by age, the
 * oldest entry (lowest cache order) first, so eviction takes it first.
 */
public class f implements Comparator<CachedBitmap> {
    private final Object owner;
    private final int kind;

    public f(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(CachedBitmap first, CachedBitmap second) {
        if (kind != 3) {
            throw new IllegalArgumentException("No ordering of kind " + kind + " for " + owner);
        }
        return Integer.compare(first.getCacheOrder(), second.getCacheOrder());
    }
}
