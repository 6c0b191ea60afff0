package settings;

import config.PreferenceStore;

/** The feature-flag (config) metadata: the settings kept in its preference store. */
public final class FeatureFlagStore {
    public final PreferenceStore preferences;

    public FeatureFlagStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
