/*
 * Wraps one untyped store object whose real type depends on the constructor: a PublishSubject, the
 * app's private SharedPreferences file, or a ParcelFileDescriptor. Preference accessors cast the
 * store to SharedPreferences and publish casts it to PublishSubject, so each method works only on
 * an instance built with the matching constructor; a mismatch throws ClassCastException. Both
 * static accessors build the preferences-backed variant. The file-upload setting lives in the
 * static AppConfigStore field and is mirrored into DatabaseCache for logged-in users.
 */
package io;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import app.config.AppConfigStore;
import app.core.state.AppPreferences;
import app.database.queries.DatabaseCache;
import app.home2.ViewUtils;
import app.util.AlertViewHolder;
import app.models.KeyValuePair;
import util.AppUtils;

import io.reactivex.subjects.PublishSubject;

import base.AppContext;

public final class AnalyticsTracker {

  /** Lazily created singleton instance backed by the shared preferences (its callers read and write flags through it). */
  public static AnalyticsTracker instance;

  /** Lazily created instance backed by the shared preferences. */
  public static AnalyticsTracker sharedInstance;
  /**
   * Either a PublishSubject, the app SharedPreferences or a ParcelFileDescriptor, depending on the
   * constructor used.
   */
  public final Object store;

  /** Type 2 reads the shared preferences; any other type creates a PublishSubject. */
  public AnalyticsTracker(int type) {
    // Any type other than 2, including 0 or negative values, yields the event-bus variant.
    if (type != 2) {
      store = PublishSubject.create();
    } else {
      store = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
    }
  }

  /**
   * No method of this class reads the store as a descriptor; callers that need it cast store back
   * themselves.
   */
  public AnalyticsTracker(ParcelFileDescriptor parcelFileDescriptor) {
    store = parcelFileDescriptor;
  }

  /** Returns the singleton instance of AnalyticsTracker. */
  public static AnalyticsTracker getInstance() {
    // Double-checked locking: the outer check skips the lock once created, the inner check stops
    // two threads that both saw null from each creating one.
    if (instance == null) {
      synchronized (AnalyticsTracker.class) {
        if (instance == null) {
          instance = new AnalyticsTracker(2);
        }
      }
    }
    return instance;
  }

  /**
   * Kept apart from instance, so the two accessors can return two different objects over the same
   * preferences file; this one takes no lock.
   */
  public static AnalyticsTracker getSharedInstance() {
    if (sharedInstance == null) {
      sharedInstance = new AnalyticsTracker(2);
    }
    return sharedInstance;
  }

  public int getAppUpdateCode() {
    AnalyticsTracker preferences = this;
    // Falls back to the DoNothing update type's value when the key was never written.
    return ((SharedPreferences) preferences
        .store)
        .getInt("appUpdateCode", app.media.UpdateType.DoNothing.getValue());
  }

  public boolean isNativeVideoEnabled() {
    AnalyticsTracker preferences = this;
    return ((SharedPreferences) preferences
        .store)
        .getBoolean("nativeVideoEnabled", false);
  }

  /**
   * Publishes a new event through the underlying PublishSubject. Subscribers will receive the new
   * event via their subscription callback.
   *
   * @param keyValuePair Data for the event publishers to subscribe to.
   */
  public void publish(KeyValuePair keyValuePair) {
    ((PublishSubject) store).onNext(keyValuePair);
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
   * later getAppUpdateCode already sees the new value.
   */
  public void setAppUpdateCode(int value) {
    AnalyticsTracker preferences = this;
    ((SharedPreferences) preferences.store).edit().putInt("appUpdateCode", value).apply();
  }

  public static String getFileUploadAllowed() {
    // The static field acts as a cache; once it holds valid text, the database is not consulted.
    if (AppUtils.isValidText(AppConfigStore.isFileUploadAllowed)) {
      return AppConfigStore.isFileUploadAllowed;
    }


    String fileUploadAllowed = "";
    // Logged-out users skip the database and go straight to the default.
    if (AppPreferences.isUserLoggedIn()) {
      fileUploadAllowed = DatabaseCache.getInstance()
          .getCachedString("isFileUploadAllowd");
    }
    // The default "none" is cached in the static field only, not written to DatabaseCache.
    if (!AppUtils.isValidText(fileUploadAllowed)) {
      fileUploadAllowed = "none";
      AppConfigStore.isFileUploadAllowed = "none";
    }
    return fileUploadAllowed;
  }

  public static void setFileUploadAllowed(String value) {
    AppConfigStore.isFileUploadAllowed = value;
    // The static field is set even when logged out, but only a logged-in user gets the value
    // persisted in DatabaseCache.
    if (AppPreferences.isUserLoggedIn()) {
      DatabaseCache.getInstance()
          .updateValues("isFileUploadAllowd", value);
    }
  }

  public final void setConnectedBoxAccount(boolean isFujionline) {
    // Each setter below casts store to SharedPreferences and passes one key to
    // ViewUtils.putBooleanPref; the key strings must match whatever code reads them back.
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedBoxAccount", isFujionline);
  }

  public final void setConnectedOneDriveAccount(boolean isButton) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedoneDriveAccount", isButton);
  }

  public final void setConnectedDropBoxAccount(boolean isButton) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedDropBoxAccount", isButton);
  }

  public final void setConnectedGoogleDriveAccount(boolean isButton) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedgoogleDriveAccount", isButton);
  }

  public final void setOneDriveAccountConnected(boolean isButton) {
    // Writes the same key as setConnectedOneDriveAccount, so the two setters have the same effect.
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedoneDriveAccount", isButton);
  }

  public final void setConnectedSharePointAccount(boolean isButton) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "connectedsharePointAccount", isButton);
  }

  public final void setEmailProductResearch(boolean value) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "emailProductResearch", value);
  }

  public final void setFeedbackEnabled(boolean value) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "feedbackEnable", value);
  }

  public final void setFuji(boolean isFujionline) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "isFuji", isFujionline);
  }

  public final void setCrmEnabled(boolean value) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "iscrmenabled", value);
  }

  public final void setLaunchpadEnabled(boolean value) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "launcpadEnable", value);
  }

  public final void setNativeVideoEnabled(boolean isEnabled) {
    ViewUtils.putBooleanPref((SharedPreferences) this.store, "nativeVideoEnabled", isEnabled);
  }
}
