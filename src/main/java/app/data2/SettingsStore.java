/*
 * Holds app settings and feature flags. An instance is built in one of three modes, and the mode
 * decides what prefs holds; static helpers route other flags to AppConfig, CacheRepository,
 * AppPrefs and further stores. getPrefsInstance gives the mode-2 instance, whose prefs is the
 * settings file that the instance getters and setters require. getInstance gives a mode-0 instance
 * holding a PublishSubject, and build needs a mode-1 instance holding a PreferenceStore. Every
 * instance also opens the settings file into preferences when it is built, whatever its mode.
 */
package app.data2;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import io.reactivex.subjects.PublishSubject;

import app.home2.ViewUtils;

import util.AppUtils;

import app.config2.AppConfig;

import app.net.AppPreferences;

import app.database.queries2.CacheRepository;

import app.core.prefs.AppPrefs;

import app.upload.UpdateType;

import base.AppContext;

import app.prefstore.PreferenceStore;

import app.prefloader.PreferenceModelLoader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class SettingsStore implements ModelLoaderFactory {
    public static SettingsStore instance = null;
    public static SettingsStore prefsInstance = null;
    /**
     * Its type depends on the constructor mode, and methods cast it without checking, so a call
     * made in the wrong mode throws ClassCastException.
     */
    public final Object prefs;
    /** The same object as prefs (the settings file, the event subject or the model store), for the callers that cast it. */
    public Object payload;
    /** The app's settings file, whichever mode this instance was built in. */
    public final SharedPreferences preferences = getPreferences();
    /**
     * Field initializers run before the constructor body, so both fields are set, and equal,
     * whatever mode is chosen.
     */
    public final SharedPreferences sharedPreferences = preferences;

    // 1: preference store for the model loader, 2: shared preferences, otherwise a subject
    public SettingsStore(int i) {
        // Worked case: SettingsStore(2) enters this branch, fails i != 2 and stores the settings
        // file. SettingsStore(0), or any value other than 1 and 2, falls through to the subject.
        if (i != 1) {
            if (i != 2) {
                this.prefs = PublishSubject.create();
                this.payload = this.prefs;
                return;
            }
            this.prefs = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
            this.payload = this.prefs;
            return;
        }
        this.prefs = new PreferenceStore(0);
        this.payload = this.prefs;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final void teardown() {
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory loaderContext) {
        return new PreferenceModelLoader((PreferenceStore) this.prefs);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background; this needs
     * a mode-2 instance.
     */
    public final void setAppUpdateDialogTimes(int i) {
        ((SharedPreferences) this.prefs).edit().putInt("appUpdateDialogTimes", i).apply();
    }

    /**
     * Always updates the in-memory AppConfig value, but saves it to CacheRepository only for a
     * logged-in user, so a value set while logged out is held only in memory.
     */
    public static void setFileUploadAllowed(String str) {
        AppConfig.fileUploadAllowed = str;
        if (AppPreferences.isUserLoggedIn()) {
            CacheRepository.getInstance().saveKeyValue("isFileUploadAllowd", str);
        }
    }

    public static SettingsStore getInstance() {
        // The shared instance is mode 0, so its prefs is a PublishSubject, and the methods that
        // cast prefs to SharedPreferences cannot be used on it.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore(0);
                }
            }
        }
        return instance;
    }

    /** Marks whether the first native-login log has been sent from this install. */
    public final void setFirstLoginLog(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "firstLoginLog", z);
    }

    /**
     * The key strings in these setters are the stored names; renaming one leaves values already
     * saved under the old key unread.
     */
    public final void setConnectedBoxAccount(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "connectedBoxAccount", z);
    }

    public final void setConnectedDropBoxAccount(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "connectedDropBoxAccount", z);
    }

    public final void setConnectedGoogleDriveAccount(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "connectedgoogleDriveAccount", z);
    }

    public final void setConnectedGoogleDriveAccountOrg(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "connectedgoogleDriveAccountOrg", z);
    }

    public final void setConnectedOneDriveAccount(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "connectedoneDriveAccount", z);
    }

    public final void setEmailProductResearch(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "emailProductResearch", z);
    }

    public final void setFeedbackEnabled(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "feedbackEnable", z);
    }

    public final void setCrmEnabled(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "iscrmenabled", z);
    }

    public final void setLaunchpadEnabled(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "launcpadEnable", z);
    }

    public final void setNativeVideoEnabled(boolean z) {
        ViewUtils.putBooleanPref((SharedPreferences) this.prefs, "nativeVideoEnabled", z);
    }

    public static String getFileUploadAllowed() {
        // Three steps: the AppConfig value if it passes isValidString; otherwise, for a logged-in
        // user, the cached value. If the value found fails isValidString, "none" is stored in
        // AppConfig and returned. For example, with the user logged out the cache is skipped, the
        // placeholder fails the check, and "none" is returned. A valid cached value is returned
        // without being copied into AppConfig.
        if (AppUtils.isValidString(AppConfig.fileUploadAllowed)) {
            return AppConfig.fileUploadAllowed;
        }
        String lookupValue = AppPreferences.isUserLoggedIn() ? CacheRepository.getInstance().lookupValue("isFileUploadAllowd") : "";
        String str2 = "none";
        if (!AppUtils.isValidString(lookupValue)) {
            AppConfig.fileUploadAllowed = str2;
            return str2;
        }
        return lookupValue;
    }

    /** Whether the first native-login log has already been sent from this install. */
    public final boolean hasFirstLoginLog() {
        return ((SharedPreferences) this.prefs).getBoolean("firstLoginLog", false);
    }

    public final boolean isNativeVideoEnabled() {
        return ((SharedPreferences) this.prefs).getBoolean("nativeVideoEnabled", false);
    }

    public final int getAppUpdateCode() {
        // Falls back to the DoNothing value when no update code has been saved.
        return ((SharedPreferences) this.prefs).getInt("appUpdateCode", UpdateType.DoNothing.getValue());
    }

    public static SettingsStore getPrefsInstance() {
        // Made on first call and kept for later calls; this is the mode-2 instance the instance
        // getters and setters need.
        if (prefsInstance == null) {
            prefsInstance = new SettingsStore(2);
        }
        return prefsInstance;
    }

    /** The app's settings file, where the feature flags below are kept. */
    public static SharedPreferences getPreferences() {
        return AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
    }

    public static void setAutomatedTranslationEnabled(boolean enabled) {
        // These static setters forward to AppPrefs.INSTANCE and never touch prefs, so they work
        // without any SettingsStore instance.
        AppPrefs.INSTANCE.setAutomatedTranslationEnabled(enabled);
    }

    /**
     * Takes a Boolean, so a null argument is passed on to AppPrefs unchanged.
     */
    public static void setMicrosoftTeamsEnabled(Boolean enabled) {
        AppPrefs.INSTANCE.setMicrosoftTeamsEnabled(enabled);
    }

    /** Whether the org's SharePoint account is connected, stored where the file search reads it. */
    public static void setSharepointEnabled(boolean enabled) {
        AppPrefs.INSTANCE.setConnectedSharePointAccount(enabled);
    }

    /** Whether the org's tracked (native video) uploads are switched on. */
    public static boolean isTrackingEnabled() {
        return tracking.TrackingSettings.getInstance().isTrackingEnabled();
    }

    /** The saved theme choice (light, dark or follow the system). */
    public static int getDarkMode() {
        return app.net.AppPreferences.getDarkMode();
    }
}
