package helpers;

import android.content.Context;

import prefs.PreferenceWriter;

/** Writes a boolean into a named SharedPreferences file. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putPrefBoolean(Context context, String prefsName, int mode, String key, boolean value) {
        PreferenceWriter.putBoolean(context, prefsName, mode, key, value);
    }
}
