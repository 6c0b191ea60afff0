package prefs;

import android.content.SharedPreferences;

import app.data2.SettingsStore;

/** The settings preferences (feature switches and connected accounts), read statically. */
public final class PrefsHolder {
    public static final SharedPreferences preferences = (SharedPreferences) SettingsStore.getPrefsInstance().prefs;

    private PrefsHolder() {
    }
}
