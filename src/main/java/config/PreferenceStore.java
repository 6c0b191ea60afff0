package config;

import android.content.SharedPreferences;

/** Shared preferences of the config settings; writers hold lock so readers never see half an update. */
public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final Object lock = new Object();

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
