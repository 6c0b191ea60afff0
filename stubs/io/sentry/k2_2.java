// Stand-in for an obfuscated Sentry entry the app sorts by its date (the class is not in the served Sentry jar).
package io.sentry;

import org.jetbrains.annotations.Nullable;

public final class k2_2 {
    /** The date the entry is ordered by, or null when it has none. */
    public final @Nullable SentryDate b;

    public k2_2(@Nullable SentryDate date) {
        this.b = date;
    }
}
