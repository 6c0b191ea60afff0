/*
 * One class serving three unrelated roles, chosen by what target holds. It can be a Glide rewinder
 * over a ByteBuffer, or a Function that turns a RequestCache into a repository load for a listing
 * loader. Built with no argument, it is a message bus backed by an RxJava PublishSubject. Each
 * method casts target to the type its own role needs, so calling a method meant for another role
 * throws ClassCastException.
 */
package app.data2;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.data.DataRewinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.feed.model2.TextHolder;

import app.network6.RequestCache;

import app.listing.BufferListingLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferRewinder implements DataRewinder, Function {
    public static BufferRewinder instance = null;
    /**
     * Set once by whichever constructor ran; its runtime type decides which of the methods below
     * can be called without a failed cast.
     */
    public final Object target;

    public BufferRewinder(Object obj) {
        this.target = obj;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final void cleanup() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RequestCache requestCache = (RequestCache) obj;
        return ((BufferListingLoader) this.target).repository.loadByTag(requestCache.tag, requestCache.entries);
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final Object rewindAndGet() {
        // Moving position back to 0 lets Glide read the same bytes again from the start;
        // position() leaves the limit alone, so a buffer with limit 100 reads bytes 0 to 99 again.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public BufferRewinder() {
        this.target = PublishSubject.create();
    }

    /** The shared bus of socket messages for the notification list, made on first use. */
    public static BufferRewinder getInstance() {
        if (instance == null) {
            synchronized (BufferRewinder.class) {
                // Checked again inside the lock so that two threads passing the first check
                // together still build only one bus.
                if (instance == null) {
                    instance = new BufferRewinder();
                }
            }
        }
        return instance;
    }

    /** Hands message to everyone subscribed to getData. */
    @SuppressWarnings("unchecked")
    public final void push(TextHolder message) {
        ((PublishSubject<TextHolder>) this.target).onNext(message);
    }

    /** The messages pushed from now on. */
    @SuppressWarnings("unchecked")
    public final Observable<TextHolder> getData() {
        return (PublishSubject<TextHolder>) this.target;
    }
}
