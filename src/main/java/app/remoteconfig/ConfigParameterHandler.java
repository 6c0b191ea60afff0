package app.remoteconfig;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads remote config parameters: the activated (fetched) values first, then the in-app defaults;
 * also the text forms a value converts from (bytes, booleans).
 */
public final class ConfigParameterHandler {
    public static final Charset BYTES_CHARSET = Charset.forName("UTF-8");
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Map<String, String> activatedConfigs;
    public final Map<String, String> defaultConfigs;

    public ConfigParameterHandler(Map<String, String> activatedConfigs, Map<String, String> defaultConfigs) {
        this.activatedConfigs = activatedConfigs;
        this.defaultConfigs = defaultConfigs;
    }

    /** The value of key in cache, or null when the cache or the key is missing. */
    public static String getStringFromCache(Map<String, String> cache, String key) {
        return cache == null ? null : cache.get(key);
    }

    public static void logParameterValueDoesNotExist(String key, String valueType) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", valueType, key));
    }
}
