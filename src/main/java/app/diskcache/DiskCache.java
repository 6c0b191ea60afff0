/*
 * Keeps a size-bounded, least-recently-used set of files on disk and logs every change as a line
 * in an append-only journal, so the index can be rebuilt after a restart. initialize must run
 * before anything else. It restores the backup journal, replays the journal through readJournal
 * and processJournal into lruEntries and size, and opens the writer; if there is no readable
 * journal it starts empty through rebuild. completeEdit ends each edit by promoting dirty files
 * and appending a CLEAN or REMOVE line. When the cache is over maxSize or the journal is bloated,
 * a thread running SearchBackgroundTask is started. The public methods that change state
 * synchronize on the cache.
 */
package app.diskcache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okio.BufferedSink;
import okio.Okio;

/**
 * A journal-backed LRU cache on disk. Each key owns valueCount files (see CacheEntry); the journal
 * records CLEAN, DIRTY and REMOVE lines so the entries survive a restart. Edits go through
 * DiskCacheEditor (kind 0), which finishes them with completeEdit. The cleanup task
 * (SearchBackgroundTask, default kind) trims to maxSize and rebuilds the journal when it grew.
 */
public final class DiskCache {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TEMP = "journal.tmp";
    static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    /**
     * readJournal accepts a journal only if its header lines match these and this cache's
     * appVersion and valueCount exactly; any mismatch counts as corruption and wipes the
     * directory.
     */
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION = "1";
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";
    /** Journal lines beyond this many redundant operations make needsRebuild true. */
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final int valueCount;
    public final int appVersion;
    public final long maxSize;
    private final File journalFile;
    private final File journalFileTmp;
    private final File journalFileBackup;

    /**
     * The constructor's third argument turns on access order, so iteration runs from least to most
     * recently used, and every get moves an entry to the end; trim relies on this order.
     */
    public final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    /**
     * Counts journal lines that no longer describe a live entry, e.g. 2500 lines with 300 entries
     * gives 2200; needsRebuild compares it with the entry count.
     */
    public int opCount;
    public long nextSequenceNumber;
    /**
     * Open from initialize until close, and null before and after; journal lines are appended
     * through it.
     */
    public BufferedSink writer;

    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;

    public DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TEMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
    }

    /** Reads the journal if there is one (or its backup), otherwise writes a fresh one. */
    public synchronized void initialize() throws IOException {
        if (initialized) {
            return;
        }
        // A backup exists only if a rebuild stopped partway. With the journal also present, the
        // new journal was complete and the backup is stale; without it, the crash came between the
        // two renames and the backup is the latest full journal.
        if (journalFileBackup.exists()) {
            if (journalFile.exists()) {
                journalFileBackup.delete();
            } else {
                journalFileBackup.renameTo(journalFile);
            }
        }
        if (journalFile.exists()) {
            try {
                readJournal();
                processJournal();
                // The sink appends, so new lines follow the ones just replayed.
                writer = Okio.buffer(Okio.appendingSink(journalFile));
                initialized = true;
                return;
            } catch (IOException corrupt) {
                // A corrupt journal drops the whole cache.
                deleteContents(directory);
                // Throws away whatever readJournal and processJournal had loaded before the
                // failure, so rebuild writes a journal with a header and no entries.
                lruEntries.clear();
                size = 0;
            }
        }
        // The directory may not exist on first use or after deleteContents.
        directory.mkdirs();
        rebuild();
        initialized = true;
    }

    private void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(journalFile), StandardCharsets.US_ASCII))) {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String valueCountString = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic) || !VERSION.equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !Integer.toString(valueCount).equals(valueCountString)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", "
                        + valueCountString + ", " + blank + "]");
            }
            int lineCount = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                readJournalLine(line);
                lineCount++;
            }
            // Each live entry needs at least one line, so the remaining lines are redundant; 10
            // lines for 4 entries leaves opCount at 6.
            opCount = lineCount - lruEntries.size();
        }
    }

    private void readJournalLine(String line) throws IOException {
        // Line shapes are "CLEAN key len…", "DIRTY key", "REMOVE key" and "READ key". Checking
        // that firstSpace equals the keyword length, together with startsWith, matches the whole
        // word and not just a prefix.
        int firstSpace = line.indexOf(' ');
        if (firstSpace == -1) {
            throw new IOException("unexpected journal line: " + line);
        }
        int keyBegin = firstSpace + 1;
        int secondSpace = line.indexOf(' ', keyBegin);
        String key;
        if (secondSpace == -1) {
            key = line.substring(keyBegin);
            // REMOVE returns before any entry is looked up, so a removed key is not recreated.
            if (firstSpace == REMOVE.length() && line.startsWith(REMOVE)) {
                lruEntries.remove(key);
                return;
            }
        } else {
            key = line.substring(keyBegin, secondSpace);
        }
        // Because of access order, get also moves the entry to the most recent end, so replay
        // reproduces the LRU order; a READ line has no other effect.
        CacheEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key);
            lruEntries.put(key, entry);
        }
        // A CLEAN line must carry exactly valueCount lengths; with valueCount 2, "CLEAN k 10 20"
        // sets lengths to [10, 20].
        if (secondSpace != -1 && firstSpace == CLEAN.length() && line.startsWith(CLEAN)) {
            String[] parts = line.substring(secondSpace + 1).split(" ");
            if (parts.length != valueCount) {
                throw new IOException("unexpected journal line: " + line);
            }
            entry.readable = true;
            // A later CLEAN closes any DIRTY seen earlier for the same key.
            entry.currentEditor = null;
            try {
                for (int i = 0; i < parts.length; i++) {
                    entry.lengths[i] = Long.parseLong(parts[i]);
                }
            } catch (NumberFormatException e) {
                throw new IOException("unexpected journal line: " + line);
            }
        } else if (secondSpace == -1 && firstSpace == DIRTY.length() && line.startsWith(DIRTY)) {
            // If no CLEAN or REMOVE follows, processJournal treats this entry as an interrupted
            // edit.
            entry.currentEditor = new DiskCacheEditor(this, entry);
        } else if (!(secondSpace == -1 && firstSpace == READ.length() && line.startsWith(READ))) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Sums the readable entries' sizes and drops entries whose edit never finished. */
    private void processJournal() throws IOException {
        // A temp file left by an interrupted rebuild is never used.
        deleteIfExists(journalFileTmp);
        for (Iterator<CacheEntry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            CacheEntry entry = i.next();
            if (entry.currentEditor == null) {
                for (int t = 0; t < valueCount; t++) {
                    size += entry.lengths[t];
                }
            } else {
                // An edit that never finished loses the whole entry, clean files included, because
                // the journal cannot show which files are valid.
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    deleteIfExists(entry.cleanFiles[t]);
                    deleteIfExists(entry.dirtyFiles[t]);
                }
                i.remove();
            }
        }
    }

    /** Writes a new journal holding only the current entries, replacing the old one. */
    public synchronized void rebuild() throws IOException {
        // Closing flushes the old writer before its file is replaced.
        if (writer != null) {
            writer.close();
        }
        BufferedSink tmp = Okio.buffer(Okio.sink(journalFileTmp));
        try {
            tmp.writeUtf8(MAGIC).writeByte('\n');
            tmp.writeUtf8(VERSION).writeByte('\n');
            tmp.writeUtf8(Integer.toString(appVersion)).writeByte('\n');
            tmp.writeUtf8(Integer.toString(valueCount)).writeByte('\n');
            tmp.writeByte('\n');
            for (CacheEntry entry : lruEntries.values()) {
                // Entries still being edited are written as DIRTY, so a crash before their edit
                // ends drops them on the next start.
                if (entry.currentEditor != null) {
                    tmp.writeUtf8(DIRTY).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
                } else {
                    tmp.writeUtf8(CLEAN).writeByte(' ').writeUtf8(entry.key)
                            .writeUtf8(entry.lengthsToString()).writeByte('\n');
                }
            }
        } finally {
            tmp.close();
        }
        // This order keeps a complete journal on disk at every moment: old journal to backup, temp
        // to journal, then the backup is deleted; initialize recovers from a crash between the
        // steps.
        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();
        writer = Okio.buffer(Okio.appendingSink(journalFile));
        rebuildFailed = false;
    }

    /**
     * Finishes the editor's edit. On success the dirty files become the clean ones and the entry is
     * journaled CLEAN; otherwise the dirty files are deleted and a never-readable entry is removed.
     */
    public static void completeEdit(DiskCache cache, DiskCacheEditor editor, boolean success) {
        // Locks the cache so finishing an edit cannot interleave with trim, removeEntry or close;
        // IOException is rethrown unchecked.
        synchronized (cache) {
            try {
                cache.finishEdit(editor, success);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    private void finishEdit(DiskCacheEditor editor, boolean success) throws IOException {
        DiskCache cache = this;
        {
            // payload is the entry the editor was made for; an editor that no longer owns the
            // entry fails this identity check.
            CacheEntry entry = (CacheEntry) editor.payload;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            // A new entry must supply every index. aux records which indexes the editor wrote: an
            // index never written is an error, while a written index whose dirty file is gone
            // aborts silently.
            if (success && !entry.readable) {
                boolean[] written = (boolean[]) editor.aux;
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!written[i]) {
                        editor.abort();
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.dirtyFiles[i].exists()) {
                        editor.abort();
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success) {
                    if (dirty.exists()) {
                        File clean = entry.cleanFiles[i];
                        // Size moves by the difference; replacing a 100-byte value with 150 bytes
                        // adds 50.
                        renameTo(dirty, clean, true);
                        long oldLength = entry.lengths[i];
                        long newLength = clean.length();
                        entry.lengths[i] = newLength;
                        cache.size = cache.size - oldLength + newLength;
                    }
                } else {
                    deleteIfExists(dirty);
                }
            }
            cache.opCount++;
            entry.currentEditor = null;
            // For a previously readable entry a failed edit keeps the old clean files and rewrites
            // its CLEAN line with the unchanged lengths.
            if (entry.readable | success) {
                entry.readable = true;
                cache.writer.writeUtf8(CLEAN).writeByte(' ').writeUtf8(entry.key)
                        .writeUtf8(entry.lengthsToString()).writeByte('\n');
                if (success) {
                    // Only successful edits take a new sequence number.
                    entry.sequenceNumber = cache.nextSequenceNumber++;
                }
            } else {
                cache.lruEntries.remove(entry.key);
                cache.writer.writeUtf8(REMOVE).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
            }
            // Flushed so the journal line reaches the file before the method returns.
            cache.writer.flush();
            // Trimming runs on a new thread, so size can stay above maxSize until that thread
            // runs.
            if (cache.size > cache.maxSize || cache.needsRebuild()) {
                new Thread(new app.search6.SearchBackgroundTask(cache, 6)).start();
            }
        }
    }

    /** True once the journal holds at least 2000 redundant lines and more than it has entries. */
    public boolean needsRebuild() {
        // For example, 2000 redundant lines with 500 entries gives true, but 2000 with 2500
        // entries gives false.
        return opCount >= REDUNDANT_OP_COMPACT_THRESHOLD && opCount >= lruEntries.size();
    }

    /** Removes the least recently used entries until the cache fits maxSize. */
    public synchronized void trim() throws IOException {
        // Entries being edited are skipped; their edit decides what stays.
        Iterator<CacheEntry> eldestFirst = new ArrayList<>(lruEntries.values()).iterator();
        // Iterating a copy lets removeEntry change lruEntries safely; eviction goes eldest first
        // and stops once size fits, while entries being edited make removeEntry return false and
        // are passed over.
        while (size > maxSize && eldestFirst.hasNext()) {
            removeEntry(eldestFirst.next());
        }
        trimFailed = false;
    }

    /** Drops the entry's clean files and journals its removal; an entry being edited stays. */
    public synchronized boolean removeEntry(CacheEntry entry) throws IOException {
        if (entry.currentEditor != null) {
            return false;
        }
        // Lengths are zeroed after being subtracted.
        for (int i = 0; i < valueCount; i++) {
            deleteIfExists(entry.cleanFiles[i]);
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        opCount++;
        // The line is appended without a flush; it reaches the file on a later flush or close.
        writer.writeUtf8(REMOVE).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
        lruEntries.remove(entry.key);
        if (needsRebuild()) {
            new Thread(new app.search6.SearchBackgroundTask(this, 6)).start();
        }
        return true;
    }

    /** Aborts any edit in progress, trims and closes the journal. */
    public synchronized void close() throws IOException {
        // Closing twice, or before initialize, only marks the cache closed.
        if (!initialized || closed) {
            closed = true;
            return;
        }
        // A copy is iterated so the loop is not disturbed if an abort changes lruEntries.
        for (CacheEntry entry : new ArrayList<>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        // trim runs before the writer is closed because removeEntry writes REMOVE lines through
        // it.
        trim();
        writer.close();
        writer = null;
        closed = true;
    }

    private static void deleteIfExists(File file) throws IOException {
        // A file that is already gone is fine; only one that exists and cannot be deleted fails.
        if (file.exists() && !file.delete()) {
            throw new IOException("failed to delete " + file);
        }
    }

    private static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) {
            deleteIfExists(to);
        }
        // File.renameTo reports failure by returning false, which is turned into an IOException
        // here.
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }

    private static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is missing or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
