package app.timeout;

import java.util.concurrent.TimeUnit;

/** A timeout counted in one time unit (minutes for the insets padder's mode 2). */
public final class TimeoutPolicy {
    public final TimeUnit unit;

    public TimeoutPolicy(TimeUnit unit) {
        this.unit = unit;
    }
}
