package prefs;

import android.content.Context;

/** Writes an int into a named SharedPreferences file. */
public final class SharedPrefsUtils {
    private SharedPrefsUtils() {
    }

    public static void putInt(Context context, String prefsName, int mode, String key, int value) {
        PreferenceWriter.putInt(context, prefsName, mode, key, value);
    }
}
