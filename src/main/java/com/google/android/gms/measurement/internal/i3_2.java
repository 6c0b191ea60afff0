package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * Logger of the measurement component. {@link #f} is its error channel, the one the persisted
 * default-event-parameters store writes to when a stored value cannot be read or written.
 */
public final class i3_2 {

    /** One log level: messages go to the platform log under the measurement tag at this priority. */
    public static final class Level {
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        /** Logs a message. */
        public void b(String message) {
            Log.println(priority, TAG, message);
        }

        /** Logs a message followed by the value it is about (e.g. "Type: java.lang.Integer"). */
        public void c(Object value, String message) {
            Log.println(priority, TAG, message + ": " + value);
        }
    }

    static final String TAG = "FA";

    /** The error level. */
    public final Level f = new Level(Log.ERROR);
}
