/*
 * Gives the process one shared executor whose postToMainThread runs Runnables on the main looper
 * through the Handler held by its MainThreadExecutor. getInstance builds that instance once, using
 * double-checked locking on the class. postToMainThread builds the Handler once in the same way
 * under handlerLock, so neither call locks after first use. IO_EXECUTOR is a static v0_2 built
 * once at class load with the argument 2.
 */
package app.concurrent;

import android.os.Looper;

import androidx.appcompat.app.v0_2;

import app.avatar.AvatarStackHelper;

public final class ArchTaskExecutor extends AvatarStackHelper {
    public static final v0_2 IO_EXECUTOR;
    /**
     * Volatile so that a thread which skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    public static volatile ArchTaskExecutor instance;
    public final MainThreadExecutor mainThreadExecutor;

    public ArchTaskExecutor() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public final void postToMainThread(Runnable runnable) {
        MainThreadExecutor mainThreadExecutor = this.mainThreadExecutor;
        // Lazily create the main-thread handler with double-checked locking
        if (mainThreadExecutor.mainHandler == null) {
            synchronized (mainThreadExecutor.handlerLock) {
                if (mainThreadExecutor.mainHandler == null) {
                    mainThreadExecutor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainThreadExecutor.mainHandler.post(runnable);
    }

    public static ArchTaskExecutor getInstance() {
        if (ArchTaskExecutor.instance != null) {
            return ArchTaskExecutor.instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (ArchTaskExecutor.instance == null) {
                ArchTaskExecutor.instance = new ArchTaskExecutor();
            }
        }
        return ArchTaskExecutor.instance;
    }

    static {
        IO_EXECUTOR = new v0_2(2);
    }
}
