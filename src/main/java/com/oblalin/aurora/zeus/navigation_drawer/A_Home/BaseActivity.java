/*
 * Abstract base for screens that share one alerts bottom sheet and an app-update check. onCreate
 * colors the status bar, logs a push-notification event when opened from a notification, inflates
 * the sheet, keeps its views in fields and subscribes to shared buses. onResume renews a second
 * set of bus subscriptions and reads the stored update state, which may lead to handleAppUpdate.
 * showAlerts fills the sheet from the cached alerts JSON through the views that onCreate assigned,
 * so it must not run before onCreate. onDestroy disposes all three subscription sets.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ContentCommitHandler;
import app.events.GrantUriChecker;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.base.NewsletterPollingActivity;
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ui.listeners.ActivityEventConsumer;
import ui.listeners.BaseActivityObserver;
import ui.listeners.UpdateDialogListener;
import ui.listeners.ExitOnCancelListener;

import kotlinx.coroutines.b0_2;

import app.bottomsheet.AlertsBottomSheet;

import bundles.BundleUtils;

import app.image2.ViewUtils;

import org.json.JSONObject;

import util.AppUtils;
import app.util2.FeedDialogHelper;

import json.JsonParser;

import help.feedback.HelpFeedbackViewModel;

import app.feed.model2.VisibilityHolder;
import app.feed.model2.FlagHolder;

import app.data2.SettingsStore;
import app.data2.StringBodyLoaderFactory;

import strings.StringUtils;

import app.net.AppPreferences;

import app.activity.DialogDismissListener;

import app.util.AlertsAdapter;

import app.tasks.SwitchRunnable;

import app.imageload.BottomSheetShowListener;

import handlers.EventConsumer;

import app.upload.UpdateType;

import app.analytics4.AnalyticsLogger;

import base.AppContext;

import rxbus.ActivityEventBus;
import bus.AppEventBus;
import app.events.bus.PollingEventBus;

import analytics2.AnalyticsEvent;

import eventtracking.EventTracker;

import crash.CrashReporter;

import alerts.AlertsCache;

import alerts.Alert;

public abstract class BaseActivity extends NewsletterPollingActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Holds the subscriptions made in onCreate, which last until onDestroy disposes them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The subscriptions of the latest resume, replaced at the next resume. */
    private final CompositeDisposable resumeDisposables = new CompositeDisposable();

    /**
     * Created in onCreate; handleAppUpdate shows its soft-update and disclaimer dialogs through
     * it.
     */
    public FeedDialogHelper updateDialogHelper;
    /**
     * Set true when handleAppUpdate shows a dialog; while it is true, every further
     * handleAppUpdate call does nothing, and this class never sets it back to false.
     */
    public boolean isUpdateDialogShown;

    public AlertsBottomSheet alertsBottomSheet;
    public HelpFeedbackViewModel alertsViewModel;

    /** The feedback view model under the name the activity's event consumer uses. */
    public HelpFeedbackViewModel getHelpFeedbackViewModel() { return alertsViewModel; }
    public void setHelpFeedbackViewModel(HelpFeedbackViewModel viewModel) { alertsViewModel = viewModel; }
    /**
     * This field, shimmerLayout, titleView and the no-data views are looked up in the sheet layout
     * during onCreate and stay null before it; showAlerts updates the sheet's content through
     * them.
     */
    public RecyclerView alertsRecyclerView;
    public boolean isAlertsVisible;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout noDataLayout;
    public TextView noResultsTextView;
    public TextView noResultsMessageView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The window must draw the system bar backgrounds for the status bar color set next to
        // show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorFallback());

        // The && stops at the first test, so equalsIgnoreCase runs only on a value isValidString
        // accepted; "YES" and "yes" both log the event.
        if (AppUtils.isValidString(getIntent().getStringExtra("fromNotification"))
                && getIntent().getStringExtra("fromNotification").equalsIgnoreCase("yes")) {
            AnalyticsLogger.getInstance();
            String notificationType = getIntent().getStringExtra("notificationType");
            Bundle eventParams = new Bundle();
            BundleUtils.putBundleStrings(eventParams, "user_id", "type", notificationType);
            AppContext.instance.analytics.logEvent(StringUtils.getEventName("EVENT_PUSH_NOTIFICATION"), eventParams);
        }

        updateDialogHelper = new FeedDialogHelper();

        alertsBottomSheet = new AlertsBottomSheet(this, R.style.AppBottomSheetDialogTheme);
        // Inflated with no parent, then handed to the sheet by setContentView; the view lookups
        // that follow search this layout.
        View alertBottomSheetLayout = LayoutInflater.from(this).inflate(R.layout.alerts_bottomsheet_layout, null);
        shimmerLayout = alertBottomSheetLayout.findViewById(R.id.skeletonLayout);
        alertsRecyclerView = alertBottomSheetLayout.findViewById(R.id.alertsListRecyclerView);
        titleView = alertBottomSheetLayout.findViewById(sdk.pendo.io.R.id.title);
        noDataLayout = alertBottomSheetLayout.findViewById(R.id.rLayoutNodataAvailable);
        noResultsTextView = alertBottomSheetLayout.findViewById(R.id.noresultstextview);
        noResultsMessageView = alertBottomSheetLayout.findViewById(R.id.noresultstextviewText);
        alertsBottomSheet.setContentView(alertBottomSheetLayout);
        alertsBottomSheet.setOnCancelListener(new ExitOnCancelListener(this));

        if (AppUtils.isLandscape(this)) {
            // The layout's parent is the container that setContentView placed it in, so this
            // lookup must come after that call.
            BottomSheetBehavior myBottomSheetBehavior = BottomSheetBehavior.from((View) alertBottomSheetLayout.getParent());
            alertsBottomSheet.setOnShowListener(new BottomSheetShowListener(myBottomSheetBehavior, alertBottomSheetLayout, 5));
        }

        // Lazily creates the shared event bus
        if (ActivityEventBus.instance == null) {
            // Checked again under the lock so that two threads passing the outer check cannot each
            // create and assign a bus.
            synchronized (ActivityEventBus.class) {
                if (ActivityEventBus.instance == null) {
                    ActivityEventBus.instance = new ActivityEventBus();
                }
            }
        }
        // Added to disposables, so this subscription lasts from onCreate to onDestroy rather than
        // for one resume.
        disposables.add(((PublishSubject) ActivityEventBus.instance.subject).subscribe(new ActivityEventConsumer(this, 1)));

        // Runs only when a user timezone name is stored; the observer then follows channel 0 of
        // the shared LiveData registry.
        if (AppUtils.isValidString(AppPreferences.getUserTimezoneName())) {
            BaseActivityObserver timezoneObserver = new BaseActivityObserver(this, 1);
            SparseArray subjects = com.oblalin.aurora.zeus.utils.LiveDataBus.Registry.channels;
            LiveData liveData = (com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData) subjects.get(0);
            // The channel is created on first use and stored under key 0, so later lookups of that
            // key share the same LiveData.
            if (liveData == null) {
                liveData = new com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData();
                subjects.put(0, liveData);
            }
            // Observed with this activity as lifecycle owner, so LiveData removes the observer
            // when the activity is destroyed and it needs no disposal here.
            liveData.observe(this, timezoneObserver);
        }

        ViewUtils.updateThemeStatus(this);

        Disposable closeDisposable = ((PublishSubject) AppEventBus.getInstance().subject).subscribe(new EventConsumer(this, 6));
        disposables.add(closeDisposable);
        super.onCreate(savedInstanceState);
    }

    /**
     * After dispose, a CompositeDisposable disposes anything later added to it at once, so no
     * subscription added after this point stays active.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) disposables.dispose();
        if (compositeDisposable != null) compositeDisposable.dispose();
        resumeDisposables.dispose();
        super.onDestroy();
    }

    /**
     * clear(), unlike dispose(), leaves resumeDisposables usable, so each resume can add to it
     * again; only onDestroy disposes it for good.
     */
    @Override
    public void onResume() {
        // These subscriptions are made on every resume; the previous resume's are disposed first,
        // so each bus has one consumer, which stays while the screen is paused.
        resumeDisposables.clear();
        Disposable disposable = ((PublishSubject) GrantUriChecker.getInstance().subject).subscribe(new ActivityEventConsumer(this, 2));
        resumeDisposables.add(disposable);

        if (StringBodyLoaderFactory.instance == null) {
            synchronized (StringBodyLoaderFactory.class) {
                if (StringBodyLoaderFactory.instance == null) {
                    StringBodyLoaderFactory.instance = new StringBodyLoaderFactory();
                }
            }
        }
        Disposable disposable2 = ((PublishSubject) StringBodyLoaderFactory.instance.subject).subscribe(new ActivityEventConsumer(this, 3));
        resumeDisposables.add(disposable2);

        Disposable disposable3 = ((PublishSubject) PollingEventBus.getInstance().subject).subscribe(new ActivityEventConsumer(this, 0));
        resumeDisposables.add(disposable3);

        // The stored latestBuildVersion defaults to 0, so with nothing stored this branch never
        // runs. Example: a stored 47100 with update code ForceUpdate calls handleAppUpdate, while
        // a stored 0 with ForceUpdate takes the else branch.
        int currentVersion = 47010;
        int latestVersion = SettingsStore.getPrefsInstance().preferences.getInt("latestBuildVersion", 0);
        if (currentVersion < latestVersion && SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.ForceUpdate.getValue()) {
            FlagHolder flagHolder = new FlagHolder();
            flagHolder.active = currentVersion < SettingsStore.getPrefsInstance().preferences.getInt("latestBuildVersion", 0);
            handleAppUpdate(flagHolder);
        } else if (SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.ForceUpdate.getValue()) {
            SettingsStore settingsStore = SettingsStore.getPrefsInstance();
            int doNothingCode = UpdateType.DoNothing.getValue();
            settingsStore.preferences.edit().putInt("appUpdateCode", doNothingCode).apply();
        }

        super.onResume();
    }

    /**
     * Acts on the stored appUpdateCode. Soft and disclaimer updates share the appUpdateDialogTimes
     * counter and the static b0_2.H. While b0_2.H is false, a call either shows the dialog
     * (counter at 5 or more, then reset to 1) or adds one to the counter, and both cases set
     * b0_2.H, so later calls skip these branches until it is false again. Example: after a dialog
     * the counter is 1; four such calls raise it to 5, and the fifth shows the dialog.
     */
    public final void handleAppUpdate(FlagHolder data) {
        DialogDismissListener dismissListener = new DialogDismissListener(this);
        if (!isUpdateDialogShown) {
            if (SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.SoftUpdate.getValue()) {
                int count = SettingsStore.getPrefsInstance().preferences.getInt("appUpdateDialogTimes", 0);
                boolean alreadyHandled = b0_2.H;
                if (!alreadyHandled && count >= 5) {
                    UpdateDialogListener leftPositiveListener = new UpdateDialogListener(this, 0);
                    UpdateDialogListener rightNegativeListener = new UpdateDialogListener(this, 1);
                    updateDialogHelper.showCustomDialog(this, getString(R.string.app_update_soft_update_title, getString(R.string.app_name)), getString(R.string.app_update_soft_update_android, ""), getString(R.string.app_update_update), getString(R.string.app_update_later), leftPositiveListener, rightNegativeListener, dismissListener);
                    isUpdateDialogShown = true;
                    SettingsStore.getPrefsInstance().setAppUpdateDialogTimes(1);

                    // updateAction is null, so only message_type goes into the tracked event.
                    trackUpdateEvent(AnalyticsEvent.softForceUpdate, "soft_update", null);
                    AnalyticsLogger.getInstance().logEventUpdate("soft");

                    b0_2.H = true;

                } else if (!alreadyHandled) {
                    SettingsStore.getPrefsInstance().setAppUpdateDialogTimes(count + 1);
                    b0_2.H = true;
                }
            } else if (SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.DisclamerUpdate.getValue()) {
                int count = SettingsStore.getPrefsInstance().preferences.getInt("appUpdateDialogTimes", 0);
                boolean alreadyHandled = b0_2.H;
                if (!alreadyHandled && count >= 5) {
                    UpdateDialogListener updateDialogListener = new UpdateDialogListener(this, 2);
                    // A single-button dialog: the second button's text and its listener are passed
                    // as null.
                    updateDialogHelper.showCustomDialog(this, getString(R.string.app_update_disclaimer_title), getString(R.string.app_update_disclaimer_message, getString(R.string.app_name)), getString(R.string.common_ok), null, updateDialogListener, null, dismissListener);
                    isUpdateDialogShown = true;
                    SettingsStore.getPrefsInstance().setAppUpdateDialogTimes(1);
                    AnalyticsLogger.getInstance().logEventUpdate("disclaimer");
                    trackUpdateEvent(AnalyticsEvent.softForceUpdate, "disclaimer", null);
                    b0_2.H = true;
                } else if (!alreadyHandled) {
                    SettingsStore.getPrefsInstance().setAppUpdateDialogTimes(count + 1);
                    b0_2.H = true;
                }
            } else if (SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.ForceUpdate_WITH_LOGOUT.getValue()) {
                // new Handler() binds to the calling thread's looper, so the SwitchRunnable runs
                // on that thread 300 ms later. Neither isUpdateDialogShown nor b0_2.H is set here,
                // so every call in this state posts it again.
                new Handler().postDelayed(new SwitchRunnable(this, 19), 300L);

                trackUpdateEvent(AnalyticsEvent.softForceUpdate, "force_update_logout", null);
                AnalyticsLogger.getInstance().logEventUpdate("force-logout");
            } else if (SettingsStore.getPrefsInstance().getAppUpdateCode() == UpdateType.ForceUpdate.getValue()) {
            }
        }
    }

    /**
     * Each key is left out when its argument is null; for example ("soft_update", null) yields
     * {"message_type":"soft_update"}. A failure while building the object is reported, and the
     * event is still tracked with whatever was put before it.
     */
    public final void trackUpdateEvent(AnalyticsEvent postCommentEvent, String messageType, String updateAction) {
        JSONObject eventObject = new JSONObject();
        try {
            if (messageType != null) {
                eventObject.put("message_type", messageType);
            }
            if (updateAction != null) {
                eventObject.put("update_action", updateAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        EventTracker.trackEvent(postCommentEvent, eventObject);
    }

    // When isDestroying is true only the loading skeleton is shown
    public final void showAlerts(boolean isDestroying) {
        // Publishes a visible=true holder on the ContentCommitHandler subject first; an exception
        // from that step is reported, not rethrown, so the sheet update below still happens.
        VisibilityHolder visibilityHolder = new VisibilityHolder();
        visibilityHolder.visible = true;
        ContentCommitHandler commitHandler = ContentCommitHandler.getInstance();
        try {
            ((PublishSubject) commitHandler.publishSubject).onNext(visibilityHolder);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
        }
        // Read as the alert rows the sheet's adapter (kind 1) binds and its dismiss re-reads.
        Type type = new app.util2.AlertListTypeToken().getType();
        // With no cached response nothing more happens: the sheet is neither shown nor dismissed,
        // even when isDestroying is true.
        String response = AlertsCache.getInstance().getAlertsResponse();
        if (response != null) {
            ArrayList<Alert> objectArrayList = (ArrayList<Alert>) new JsonParser().fromJson(response, type);
            // The skeleton path shows the sheet without looking at the parsed list, so the sheet
            // appears even when the cache holds no alerts.
            if (isDestroying) {
                alertsRecyclerView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();

                if (!alertsBottomSheet.isShowing()) {
                    alertsBottomSheet.show();
                }
            } else {
                if (objectArrayList != null && objectArrayList.size() > 0) {

                    // Exactly one alert takes the singular title; two or more take the plural one.
                    if (objectArrayList.size() == 1) {
                        titleView.setText(getString(R.string.alert_title_singular));
                    } else {
                        titleView.setText(getString(R.string.alert_title_plural));
                    }

                    // A fresh layout manager and adapter are set on every call, so the list is
                    // rebuilt from the cached data each time rather than updated in place.
                    LinearLayoutManager llm = new LinearLayoutManager(BaseActivity.this, LinearLayoutManager.VERTICAL, false);
                    alertsRecyclerView.setLayoutManager(llm);
                    alertsRecyclerView.setHasFixedSize(true);
                    AlertsAdapter alertsAdapter = new AlertsAdapter(alertsBottomSheet, objectArrayList, BaseActivity.this, 1);
                    alertsRecyclerView.setAdapter(alertsAdapter);

                    alertsRecyclerView.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                    if (!alertsBottomSheet.isShowing()) {
                        alertsBottomSheet.show();
                    }
                } else {
                    // A null or empty parse result closes the sheet if it is open, and an
                    // AlertNotificationActivity also finishes itself.
                    if (alertsBottomSheet.isShowing()) {
                        alertsBottomSheet.dismiss();
                    }
                    if (this instanceof AlertNotificationActivity) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Shows the fragment in the detail container in place of the current one, under the given tag;
     * args, when given, become its arguments.
     */
    public final void replaceFragment(androidx.fragment.app.Fragment fragment, Bundle args, String tag, boolean addToBackStack) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // replace removes the fragments currently in container_layout before adding this one; with
        // addToBackStack, pressing back reverses the transaction and brings the previous fragment
        // back. commit() runs later on the main thread and throws IllegalStateException if called
        // after the activity state is saved.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_layout, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** Back first closes the alerts sheet when it is showing; returns whether back was used up. */
    public final boolean onBackPressedExt() {
        // The null check covers calls made before onCreate has created the sheet; false tells the
        // caller to handle back itself.
        if (alertsBottomSheet != null && alertsBottomSheet.isShowing()) {
            alertsBottomSheet.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

    }

    /** The offline banner (R.id.textViewOfflineText) of the screens that have one; each looks it up on first use. */
    public TextView textViewOfflineText;
}
