package app.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's remote config: the activated (fetched) values and the in-app defaults, read through
 * parameterHandler. No config service is part of this build, so nothing is fetched and both maps
 * start empty: every read ends at the caller's own fallback (the rating prompt's 30 days, say).
 */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /** The app's one remote config. */
    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    private final Map<String, String> activatedConfigs = new ConcurrentHashMap<>();
    private final Map<String, String> defaultConfigs = new ConcurrentHashMap<>();

    /** Reads a parameter from the activated values first, then from the defaults. */
    public final ConfigParameterHandler parameterHandler = new ConfigParameterHandler(activatedConfigs, defaultConfigs);
}
