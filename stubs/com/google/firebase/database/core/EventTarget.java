// Stand-in for the Realtime Database's target that runs raised events (on Android, the main thread).
package com.google.firebase.database.core;

public interface EventTarget {

    void postEvent(Runnable event);

    void shutdown();

    void restart();
}
