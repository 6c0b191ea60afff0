package app.core.session;

import java.util.Timer;

/** Holds the timer of the periodic upload; INTERVAL is the regular upload period in ms. */
public final class UploadTimer {
    public static final long INTERVAL = 60_000L;

    public Timer timer;
}
