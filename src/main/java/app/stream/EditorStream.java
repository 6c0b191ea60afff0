package app.stream;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import app.diskcache.DiskCacheEditor;

/**
 * The sink a kind-6 editor hands out for one value. A write, flush or close failure is not
 * thrown: the editor is detached from its record (its dirty files deleted) and later writes are
 * dropped, so the failed edit never becomes the entry's value.
 */
public final class EditorStream extends ForwardingSink {
    private final DiskCacheEditor editor;
    private boolean hasErrors;

    public EditorStream(DiskCacheEditor editor, Sink delegate) {
        super(delegate);
        this.editor = editor;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onException();
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onException();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException();
        }
    }

    private void onException() {
        synchronized (editor.owner) {
            editor.discardFiles();
        }
    }
}
