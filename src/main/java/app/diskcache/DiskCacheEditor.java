/*
 * One class serves several unrelated roles, chosen by the kind number each constructor sets, and
 * owner, closed, payload and aux mean different things in each role. Kinds 0 and 6 edit a cache
 * entry's temporary files and commit or abort through the owning cache. Kind 1 reads and writes
 * one string preference. Kind 2 holds a DAO with atomic references, kind 3 filters records as a
 * Predicate, and kinds 4 and 5 drive scroll animation for a touch image view. Methods cast fields
 * without checking kind, so callers must only use the methods that suit the role they built.
 */
package app.diskcache;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.google.android.gms.measurement.internal.s3_2;
import com.google.firebase.database.core.b0_2;
import com.google.firebase.database.core.e0_2;
import com.google.firebase.database.core.utilities.Predicate;
import com.oblalin.aurora.sfcore.views.TouchImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import okio.Sink;
import okio.Okio;
import okio.p_2;

import app.stream.CacheRecord;
import app.stream.DiskCacheStore;
import app.stream.EditorStream;
import util.DrawableUtils;
import dbqueries.DBQueriesDaoImpl;

public final class DiskCacheEditor implements Predicate {
    /**
     * The cache, store, preference holder, DAO, tree or view for this role; the editing methods
     * synchronize on it.
     */
    public final Object owner;
    /**
     * Editor kinds set it once an edit is finished. Kind 1 uses it to mean the value is loaded.
     * Kinds 2 and 3 keep the constructor flag here. Scroller kinds use it to pick the Scroller in
     * payload over the OverScroller in aux.
     */
    public boolean closed;
    public Object payload;
    public Object aux;
    public int kind;


    /**
     * Deletes the temporary file for each value index and ignores a failed delete, so one failure
     * does not stop the rest. It then detaches this editor. It does nothing if another editor now
     * owns the record.
     */
    public final void discardFiles() {
        CacheRecord record = (CacheRecord) payload;
        if (record.currentEditor != this) return;
        for (int idx = 0; idx < ((DiskCacheStore) owner).valueCount; idx++) {
            try {
                ((DiskCacheStore) owner).fileSystem.delete(record.dirtyFiles[idx]);
            } catch (IOException ignored) {
            }
        }
        record.currentEditor = null;
    }

    /**
     * The first call reads the preference under the key held in payload and caches it in aux,
     * which is null if the key is absent. Later calls return the cached value.
     */
    public final String readValue() {
        if (!closed) {
            closed = true;
            aux = ((s3_2) owner).e().getString(((String) payload), null);
        }
        return ((String) aux);
    }


    /**
     * apply writes in the background, so aux is updated at once and readValue sees the new value
     * before it reaches storage.
     */
    public final void putValue(String value) {
        SharedPreferences.Editor pref = ((s3_2) owner).e().edit();
        pref.putString(((String) payload), value);
        pref.apply();
        aux = value;
    }


    public DiskCacheEditor(TouchImageView view, Context context) {
        kind = 4;
        this.owner = view;
        this.closed = false;
        // The scroll methods use this OverScroller while closed is false.
        aux = new OverScroller(context);
    }

    public final boolean isFinished2() {
        switch (kind) {
            case 4: {
                // Each scroll method below works on the Scroller in payload when closed is true,
                // and on the OverScroller in aux otherwise.
                return closed ? ((Scroller) payload).isFinished() : ((OverScroller) aux).isFinished();
            }
            default: {
                return closed ? ((Scroller) payload).isFinished() : ((OverScroller) aux).isFinished();
            }
        }
    }

    public final int getCurrentX() {
        switch (kind) {
            case 4: {
                return closed ? ((Scroller) payload).getCurrX() : ((OverScroller) aux).getCurrX();
            }
            default: {
                return closed ? ((Scroller) payload).getCurrX() : ((OverScroller) aux).getCurrX();
            }
        }
    }

    public final int getCurrentY() {
        switch (kind) {
            case 4: {
                return closed ? ((Scroller) payload).getCurrY() : ((OverScroller) aux).getCurrY();
            }
            default: {
                return closed ? ((Scroller) payload).getCurrY() : ((OverScroller) aux).getCurrY();
            }
        }
    }

    /**
     * Returns whether the active scroller's animation is still running; computeScrollOffset also
     * moves its current X and Y.
     */
    public final boolean advance() {
        switch (kind) {
            case 4: {
                boolean scrolling;
                if (closed) {
                    scrolling = ((Scroller) payload).computeScrollOffset();
                } else {
                    ((OverScroller) aux).computeScrollOffset();
                    scrolling = ((OverScroller) aux).computeScrollOffset();
                }
                return scrolling;
            }
            default: {
                boolean scrolling;
                if (closed) {
                    scrolling = ((Scroller) payload).computeScrollOffset();
                } else {
                    ((OverScroller) aux).computeScrollOffset();
                    scrolling = ((OverScroller) aux).computeScrollOffset();
                }
                return scrolling;
            }
        }
    }

    /**
     * The fling starts at the start point with the given velocities and stays within the min and
     * max bounds on each axis.
     */
    public final void fling2(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        switch (kind) {
            case 4: {
                if (closed) {
                    ((Scroller) payload).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
                } else {
                    ((OverScroller) aux).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
                }
                return;
            }
            default: {
                if (closed) {
                    ((Scroller) payload).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
                } else {
                    ((OverScroller) aux).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
                }
                return;
            }
        }
    }

    /**
     * Stops the active scroller where it is, so isFinished2 then reports true.
     */
    public final void forceFinish() {
        switch (kind) {
            case 4: {
                if (closed) {
                    ((Scroller) payload).forceFinished(true);
                } else {
                    ((OverScroller) aux).forceFinished(true);
                }
                return;
            }
            default: {
                if (closed) {
                    ((Scroller) payload).forceFinished(true);
                } else {
                    ((OverScroller) aux).forceFinished(true);
                }
                return;
            }
        }
    }

    /**
     * useLargeLimit chooses 8192 over 1024 as the argument for the entries container, which starts
     * unmarked inside the markable reference.
     */
    public DiskCacheEditor(DBQueriesDaoImpl dao, boolean useLargeLimit) {
        kind = 2;
        this.owner = dao;
        this.aux = new AtomicReference<>(null);
        this.closed = useLargeLimit;
        com.google.firebase.crashlytics.internal.metadata.a_2 entries =
                new com.google.firebase.crashlytics.internal.metadata.a_2(useLargeLimit ? 8192 : 1024);
        this.payload = new AtomicMarkableReference<>(entries, false);
    }


    /**
     * Stores the settings that evaluate uses: includeAll, the list of values to exclude and the
     * path to compare against.
     */
    public DiskCacheEditor(e0_2 tree, boolean includeAll, List list, com.google.firebase.database.core.h_2 path) {
        kind = 3;
        this.owner = tree;
        this.closed = includeAll;
        this.payload = list;
        this.aux = path;
    }

    /**
     * The int argument is unused; this behaves just like the two-argument constructor.
     */
    public DiskCacheEditor(DiskCache cache, CacheEntry entry, int ignored) {
        this(cache, entry);
    }

    public DiskCacheEditor(DiskCache cache, CacheEntry entry) {
        kind = 0;
        owner = cache;
        payload = entry;
        // Only an entry that is not yet readable gets one flag per value index, set as its files
        // are handed out; a readable entry leaves aux null.
        aux = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * closed starts false, so the first readValue call reads from the preferences.
     */
    public DiskCacheEditor(s3_2 store, String key) {
        kind = 1;
        this.owner = store;
        DrawableUtils.validate(key);
        payload = key;
    }


    public DiskCacheEditor(com.oblalin.aurora.zeus.views.TouchImageView view, Context context) {
        kind = 5;
        this.owner = view;
        this.closed = false;
        aux = new OverScroller(context);
    }

    public DiskCacheEditor(DiskCacheStore store, CacheRecord record) {
        kind = 6;
        owner = store;
        payload = record;
        aux = record.readable ? null : new boolean[store.valueCount];
    }


    /**
     * Kind 0 passes the edit to DiskCache.completeEdit as failed. Other kinds lock the owner and
     * throw IllegalStateException if already closed. The store finishes the edit only while this
     * editor still owns the record, and closed is set in either case.
     */
    public final void abort() {
        switch (this.kind) {
            case 0: {
                DiskCache.completeEdit((DiskCache) owner, this, false);
                break;
            }
            default: {
                synchronized (owner) {
                    if (closed) {
                        throw new IllegalStateException();
                    }
                    if (((CacheRecord) payload).currentEditor == this) {
                        ((DiskCacheStore) owner).finishEdit(this, false);
                    }
                    closed = true;
                }
                break;
            }
        }
    }

    /**
     * Mirrors abort with success true; kind 0 marks itself closed only after completeEdit returns.
     */
    public final void commit() {
        switch (this.kind) {
            case 0: {
                DiskCache.completeEdit((DiskCache) owner, this, true);
                closed = true;
                break;
            }
            default: {
                synchronized (owner) {
                    if (closed) {
                        throw new IllegalStateException();
                    }
                    if (((CacheRecord) payload).currentEditor == this) {
                        ((DiskCacheStore) owner).finishEdit(this, true);
                    }
                    closed = true;
                }
                break;
            }
        }
    }

    /**
     * Returns the temporary file for value index 0 while holding the owner's lock. It throws
     * IllegalStateException if another editor owns the entry. For an entry that is not yet
     * readable it flags index 0 as written, and it recreates a missing cache directory so the
     * caller can create the file.
     */
    public final File getDirtyFile() {
        synchronized (owner) {
            if (((CacheEntry) payload).currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!((CacheEntry) payload).readable) {
                ((boolean[]) aux)[0] = true;
            }
            File dirty = ((CacheEntry) payload).dirtyFiles[0];
            if (!((DiskCache) owner).directory.exists()) {
                ((DiskCache) owner).directory.mkdirs();
            }
            return dirty;
        }
    }

    /**
     * Returns a sink for the temporary file of one value index, which must be below the store's
     * valueCount. It throws once closed. If this editor no longer owns the record, or the file
     * cannot be opened, it returns a sink that discards writes instead of failing. Real writes go
     * through an EditorStream tied to this editor.
     */
    public final Sink newSink(int index) {
        synchronized (owner) {
            if (closed) {
                throw new IllegalStateException();
            }
            if (((CacheRecord) payload).currentEditor != this) {
                // static read kept for p_2's class initialisation
                Logger logger = p_2.a;
                return Okio.blackhole();
            }
            if (!((CacheRecord) payload).readable) {
                ((boolean[]) aux)[index] = true;
            }
            File dirtyFile = ((CacheRecord) payload).dirtyFiles[index];
            Sink sink;
            try {
                sink = ((DiskCacheStore) owner).fileSystem.sink(dirtyFile);
            } catch (FileNotFoundException e) {
                Logger logger = p_2.a;
                return Okio.blackhole();
            }
            return new EditorStream(this, sink);
        }
    }

    @Override
    public final boolean evaluate(Object o) {
        // A record passes when its e flag or includeAll is set, its a value is not in the excluded
        // list, and b.e(path) or path.e(b) holds for its b and the stored path.
        b0_2 record = (b0_2) o;
        return (record.e || closed) && !((List<Object>) payload).contains(record.a) &&
                (record.b.e((com.google.firebase.database.core.h_2) aux) ||
                        ((com.google.firebase.database.core.h_2) aux).e(record.b));
    }

}
