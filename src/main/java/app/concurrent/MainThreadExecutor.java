/*
 * Holds a lock and a lazily set volatile main Handler, which ArchTaskExecutor.postToMainThread
 * fills in, plus a fixed pool of four disk threads. createHandler returns an asynchronous Handler
 * for the looper. On API 28 and later it uses Handler.createAsync; on earlier versions it uses
 * reflection on the hidden three-argument constructor with async set to true.
 */
package app.concurrent;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.avatar.AvatarStackHelper;

public final class MainThreadExecutor extends AvatarStackHelper {
    public final ExecutorService diskExecutor;
    public final Object handlerLock;
    public volatile Handler mainHandler;

    public MainThreadExecutor() {
        this.handlerLock = new Object();
        // Threads come from the first mode of NamedThreadFactory, so they are named
        // arch_disk_io_0, arch_disk_io_1 and so on in creation order.
        this.diskExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Older platforms expose the async Handler constructor only as a hidden API
        try {
            Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            Handler newInstance = declaredConstructor.newInstance(new Object[]{ looper, null, true });
            return newInstance;
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Any reflection failure, including an exception thrown inside the constructor, falls
            // back to an ordinary synchronous Handler on the same looper.
            return new Handler(looper);
        } catch (InvocationTargetException cause) {
            return new Handler(looper);
        }
    }

}
