package app.stream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSink;
import okio.Okio;

import app.diskcache.DiskCacheEditor;

/**
 * A journal-backed LRU cache on disk whose files go through a FileSystem. Each key owns
 * valueCount files (see CacheRecord); kind-6 DiskCacheEditors write a record's dirty files and
 * finish through finishEdit, which publishes or discards them and journals the outcome.
 */
public final class DiskCacheStore {
    static final String JOURNAL_FILE = "journal";
    private static final String CLEAN = "CLEAN";
    private static final String REMOVE = "REMOVE";

    public final FileSystem fileSystem;
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    private final File journalFile;

    public final LinkedHashMap<String, CacheRecord> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public int redundantOpCount;
    public long nextSequenceNumber;
    private BufferedSink journalWriter;

    public DiskCacheStore(FileSystem fileSystem, File directory, int valueCount, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
    }

    /**
     * Ends the editor's edit. On success every written dirty file replaces its clean file and the
     * record is journaled CLEAN; otherwise the dirty files are deleted and a record that was never
     * readable is removed. A newly created record must have every value written to succeed.
     * File-system failures end the edit as an abort of the files they hit.
     */
    public synchronized void finishEdit(DiskCacheEditor editor, boolean success) {
        CacheRecord record = (CacheRecord) editor.payload;
        if (record.currentEditor != editor) {
            throw new IllegalStateException();
        }
        if (success && !record.readable) {
            boolean[] written = (boolean[]) editor.aux;
            for (int i = 0; i < valueCount; i++) {
                if (!written[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!fileSystem.exists(record.dirtyFiles[i])) {
                    editor.abort();
                    return;
                }
            }
        }
        try {
            for (int i = 0; i < valueCount; i++) {
                File dirty = record.dirtyFiles[i];
                try {
                    if (success) {
                        if (fileSystem.exists(dirty)) {
                            File clean = record.cleanFiles[i];
                            long newLength = fileSystem.size(dirty);
                            fileSystem.rename(dirty, clean);
                            long oldLength = record.lengths[i];
                            record.lengths[i] = newLength;
                            size = size - oldLength + newLength;
                        }
                    } else {
                        fileSystem.delete(dirty);
                    }
                } catch (IOException e) {
                    deleteQuietly(dirty);
                }
            }
            redundantOpCount++;
            record.currentEditor = null;
            BufferedSink writer = journal();
            if (record.readable || success) {
                record.readable = true;
                writer.writeUtf8(CLEAN).writeByte(' ').writeUtf8(record.key)
                        .writeUtf8(record.lengthsToString()).writeByte('\n');
                if (success) {
                    record.sequenceNumber = nextSequenceNumber++;
                }
            } else {
                lruEntries.remove(record.key);
                writer.writeUtf8(REMOVE).writeByte(' ').writeUtf8(record.key).writeByte('\n');
            }
            writer.flush();
            trimToSize();
        } catch (IOException e) {
            record.currentEditor = null;
        }
    }

    /** Removes the least recently used records not being edited until the store fits maxSize. */
    public synchronized void trimToSize() throws IOException {
        for (CacheRecord record : new ArrayList<>(lruEntries.values())) {
            if (size <= maxSize) {
                return;
            }
            if (record.currentEditor != null) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                fileSystem.delete(record.cleanFiles[i]);
                size -= record.lengths[i];
                record.lengths[i] = 0;
            }
            redundantOpCount++;
            journal().writeUtf8(REMOVE).writeByte(' ').writeUtf8(record.key).writeByte('\n');
            lruEntries.remove(record.key);
        }
    }

    /** Deletes the file, ignoring a failure to do so. */
    private void deleteQuietly(File file) {
        try {
            fileSystem.delete(file);
        } catch (IOException ignored) {
        }
    }

    /** The journal, opened for appending on first use. */
    private BufferedSink journal() throws IOException {
        if (journalWriter == null) {
            journalWriter = Okio.buffer(fileSystem.appendingSink(journalFile));
        }
        return journalWriter;
    }
}
