/*
 * Holds the state of one cache key: one clean file and one temporary file per value index in the
 * cache directory, with the recorded lengths, whether the entry is readable, the editor attached
 * to it and a sequence number.
 */
package app.diskcache;

import java.io.File;

public final class CacheEntry {
    public final String key;

    /** Lengths of this entry's files. */
    public final long[] lengths;

    /**
     * When false, an editor keeps per-index written flags for this entry (see DiskCacheEditor).
     */
    public boolean readable;

    /** The editor currently attached to this entry, if any. */
    public DiskCacheEditor currentEditor;

    public long sequenceNumber;

    public final File[] cleanFiles;

    public final File[] dirtyFiles;

    public final DiskCache cache;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // With key "abc" and valueCount 2 this builds abc.0 and abc.0.tmp, then abc.1 and
        // abc.1.tmp; setLength trims back to "abc." after each index.
        StringBuilder stringBuilder = new StringBuilder(key).append('.');
        int i = stringBuilder.length();
        for (int j = 0; j < cache.valueCount; j++) {
            stringBuilder.append(j);
            this.cleanFiles[j] = new File(cache.directory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[j] = new File(cache.directory, stringBuilder.toString());
            stringBuilder.setLength(i);
        }

    }

    /**
     * Puts a space before each length, so {5, 12} gives " 5 12" and an empty array gives "".
     */
    public final String lengthsToString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (long j : this.lengths) {
            stringBuilder.append(' ').append(j);
        }
        return stringBuilder.toString();
    }
}
