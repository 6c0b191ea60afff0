/*
 * Gives Glide's two content-uri descriptor fetchers one DataFetcher<Object> type. The constructor
 * picks the delegate once, and every fetcher call (load, cleanup, cancel, data class, data source)
 * goes straight to it, so the delegate's own call order and threading hold unchanged.
 */
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/** Opens a content uri as a file descriptor: kind 0 a ParcelFileDescriptor, any other an AssetFileDescriptor. */
public final class a_2 implements DataFetcher<Object> {

    private final LocalUriFetcher<?> delegate;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        // Any kind other than 0, such as 1 or -1, takes the asset branch.
        delegate = kind == 0
                ? new FileDescriptorLocalUriFetcher(contentResolver, uri)
                : new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    /**
     * The raw cast lets the Object callback reach a delegate typed for a narrower descriptor
     * class, which hands it that descriptor.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        ((DataFetcher) delegate).loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<Object> getDataClass() {
        return (Class<Object>) delegate.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return delegate.getDataSource();
    }
}
