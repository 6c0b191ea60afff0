// Stand-in for the Realtime Database's component registrar: makes the in-memory repo, with events run on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.database.core.EventTarget;
import com.google.firebase.database.core.RunLoop;
import com.google.firebase.database.core.f;
import com.google.firebase.database.core.m_2;

public final class DatabaseRegistrar {

    private DatabaseRegistrar() {
    }

    /** The database component for a container. */
    public static Object a(ComponentContainer container) {
        return new m_2(new f(new MainThreadTarget(), new RunLoop()));
    }

    private static final class MainThreadTarget implements EventTarget {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean stopped;

        @Override
        public void postEvent(Runnable event) {
            if (!stopped) {
                handler.post(event);
            }
        }

        @Override
        public void shutdown() {
            stopped = true;
        }

        @Override
        public void restart() {
            stopped = false;
        }
    }
}
