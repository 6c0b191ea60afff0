package persist;

import android.content.Context;

import prefs.PreferenceWriter;

/** Writes an int into a named SharedPreferences file. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static void putInt(Context context, String prefsName, int mode, String key, int value) {
        PreferenceWriter.putInt(context, prefsName, mode, key, value);
    }
}
