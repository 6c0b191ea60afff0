package app.data2;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils$SoftKeyboardToggleListener;

import io.reactivex.subjects.PublishSubject;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import util.AppUtils;

import feed.attachment.AttachmentPreviewAdapter;

import app.image3.DrawableUtils;

/**
 * Each interface method casts target to a different type, so an instance is only usable through
 * the interface matching what it was built with.
 */
public final class FileStreamEncoder implements Encoder, KeyboardUtils$SoftKeyboardToggleListener {
    public static FileStreamEncoder instance = null;
    public final Object target;
    /** The event bus when this instance is the shared one (target is then that subject), else null. */
    public final PublishSubject<Object> subject;
    /** The same bus as subject, under the name some screens read it by. */
    public final PublishSubject<Object> events;
    /** The same bus as subject; the event location screen listens to it for scroll positions. */
    public final PublishSubject<Object> dispatch;

    @SuppressWarnings("unchecked")
    public FileStreamEncoder(Object obj) {
        this.target = obj;
        this.subject = obj instanceof PublishSubject ? (PublishSubject<Object>) obj : null;
        this.events = this.subject;
        this.dispatch = this.subject;
    }

    /** Publishes a scroll position of the event location screen (moving down the page). */
    public final void scrollTo(double position) {
        scrollTo(position, true);
    }

    /**
     * Publishes a scroll position; down is true when the page moved down, and the position is sent
     * negated when it moved up, so listeners can tell the two apart.
     */
    public final void scrollTo(double position, boolean down) {
        if (this.subject != null) {
            this.subject.onNext(down ? position : -position);
        }
    }

    @Override // com.oblalin.aurora.zeus.utils.KeyboardUtils$SoftKeyboardToggleListener
    public final void onToggleSoftKeyboard(boolean z) {
        // Only valid when target is a WritePostActivity; any other target throws
        // ClassCastException here.
        WritePostActivity writePostActivity = (WritePostActivity) this.target;
        // Detaching the adapter and layout manager and clearing the pool drops views built for the
        // old orientation before the layout flag changes.
        writePostActivity.imagesRecyclerView.setAdapter(null);
        writePostActivity.imagesRecyclerView.setLayoutManager(null);
        writePostActivity.imagesRecyclerView.getRecycledViewPool().clear();
        writePostActivity.imagesRecyclerView.setAdapter(writePostActivity.attachmentAdapter);
        writePostActivity.imagesRecyclerView.setLayoutManager(new LinearLayoutManager(writePostActivity, LinearLayoutManager.HORIZONTAL, false));
        AttachmentPreviewAdapter feedImageAdapter = writePostActivity.attachmentAdapter;
        feedImageAdapter.landscapeMode = z;
        writePostActivity.showLandscapeLayout = z;
        // Flags are set before refresh so the rebuilt items pick up the new layout.
        feedImageAdapter.notifyDataSetChanged();
        String tag = AppUtils.TAG;
    }

    @Override // com.bumptech.glide.load.Encoder
    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        FileOutputStream outputStream = null;
        // The 64 KiB buffer is borrowed from the pool and always returned in the finally block,
        // including on failure.
        byte[] buffer = arrayPool.get(65536, byte[].class);
        try {
            try {
                outputStream = DrawableUtils.wrapOutputStream(new FileOutputStream(file), file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        // Closing here makes the finally close a second call on a closed stream,
                        // which is caught and ignored.
                        outputStream.close();
                        return true;
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                return false;
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            arrayPool.put(buffer);
        }
    }

    /**
     * Double-checked without volatile on instance.
     */
    public static FileStreamEncoder getInstance() {
        if (instance == null) {
            synchronized (FileStreamEncoder.class) {
                if (instance == null) {
                    instance = new FileStreamEncoder();
                }
            }
        }
        return instance;
    }

    /**
     * This instance's target is a PublishSubject, so casting it to ArrayPool or WritePostActivity
     * fails.
     */
    public FileStreamEncoder() {
        this(PublishSubject.create());
    }
}
