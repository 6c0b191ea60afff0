package app.stream;

import java.io.File;

import app.diskcache.DiskCacheEditor;

/**
 * One key's entry in a DiskCacheStore: valueCount clean files, their dirty counterparts written by
 * the editor in progress, and the clean files' lengths.
 */
public final class CacheRecord {
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    /** True once this entry has been published (committed) at least once. */
    public boolean readable;

    /** The editor currently attached to this entry, or null when none is. */
    public DiskCacheEditor currentEditor;

    public long sequenceNumber;

    public CacheRecord(DiskCacheStore store, String key) {
        this.key = key;
        this.lengths = new long[store.valueCount];
        this.cleanFiles = new File[store.valueCount];
        this.dirtyFiles = new File[store.valueCount];
        // "key.0" is value 0's clean file and "key.0.tmp" its dirty file.
        StringBuilder name = new StringBuilder(key).append('.');
        int truncateTo = name.length();
        for (int i = 0; i < store.valueCount; i++) {
            name.append(i);
            cleanFiles[i] = new File(store.directory, name.toString());
            name.append(".tmp");
            dirtyFiles[i] = new File(store.directory, name.toString());
            name.setLength(truncateTo);
        }
    }

    /** Each length prefixed by a space, as the journal's CLEAN line lists them. */
    public String lengthsToString() {
        StringBuilder out = new StringBuilder();
        for (long length : lengths) {
            out.append(' ').append(length);
        }
        return out.toString();
    }
}
