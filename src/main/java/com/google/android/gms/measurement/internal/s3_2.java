package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences store of the measurement component {@link #a}; its entries (such as the persisted
 * default event parameters) live in one private preferences file.
 */
public final class s3_2 {

    static final String PREFS_NAME = "com.google.android.gms.measurement.prefs";

    /** The component this store belongs to; its logger reports unreadable entries. */
    public final e4_2 a;

    private SharedPreferences preferences;

    public s3_2(e4_2 a) {
        this.a = a;
    }

    /** The preferences file, opened on first use. */
    public final synchronized SharedPreferences e() {
        if (preferences == null) {
            preferences = a.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
