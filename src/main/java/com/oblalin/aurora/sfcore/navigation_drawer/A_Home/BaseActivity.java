/*
 * Base screen that wires shared behaviour around its subclasses' lifecycle. onCreate styles the
 * status bar, logs an analytics event when launched from a push notification, builds the alerts
 * bottom sheet whose views the public fields expose, and subscribes to long-lived buses. onResume
 * adds per-visit subscriptions to pendingDisposables; onPause clears them, and onDestroy disposes
 * both composites. showAlerts fills that same sheet from the alerts JSON cached in DatabaseCache,
 * so onCreate must have run first.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import app.util.AlertsAdapter;
import app.util.AppUtils;
import app.util.ErrorReporter;

import app.core.state.AppPreferences;

import app.analytics.AnalyticsTracker;

import app.activity.ActivityEventConsumer;
import app.activity.BottomSheetShowListener;
import app.activity.NavigationObserver;
import app.activity.NoOpCancelListener;

import app.network2.AwarenessRepository;
import app.network2.NetworkEventBus;

import app.core.FeedToggleEvents;
import app.core.ToggleEventBus;

import app.events.ActivityEvents;

import app.prefs.UpdatePreferences;

import app.models.ToggleState;

import app.bottomsheet.AlertsBottomSheet;

import app.image2.ViewUtils;

import app.database.queries.DatabaseCache;

import app.media.UpdateType;

import app.logging.CrashLogger;

import base.AppContext;

import helpfeedback.viewmodel.HelpFeedbackViewModel;

import json.JsonParser;

import strings.StringUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.NetworkActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class BaseActivity extends NetworkActivity {

    // We'll keep track of the disposables with this
    // instance and remove them onDestroy
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the subscriptions made in onResume. clear in onPause leaves it open for the next
     * resume, while dispose in onDestroy makes it dispose anything added afterwards.
     */
    public final CompositeDisposable pendingDisposables = new CompositeDisposable();

    // Alerts Stuff
    public TextView titleText;
    public RelativeLayout noDataLayout;
    public RecyclerView alertsRecyclerView;
    public TextView noResultsText;
    public TextView noResultsSubtext;
    public HelpFeedbackViewModel helpFeedbackViewModel;
    public boolean alertsFlag;
    public ShimmerFrameLayout skeletonLayout;
    public ErrorReporter alertsHelper;
    public static final int DEFAULT_ALERT_TYPE = 0;
    public AlertsBottomSheet alertsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        // The extra must pass isValidText before equalsIgnoreCase is called on it. The comparison
        // ignores case, so "YES" also counts.
        if (AppUtils.isValidText(getIntent().getStringExtra("fromNotification")) &&
                getIntent().getStringExtra("fromNotification").equalsIgnoreCase("yes")) {
            AnalyticsTracker.getInstance();
            // getStringExtra gives null when the intent lacks this extra, and that null is what
            // goes into the event params.
            String notificationType = getIntent().getStringExtra("notificationType");
            Bundle params = new Bundle();
            r_2.s(params, "user_id", "type", notificationType);
            AppContext.instance.analytics.logEvent(StringUtils.resolveEventName("EVENT_PUSH_NOTIFICATION"), params);
        }
        alertsHelper = new ErrorReporter();
        alertsDialog = new AlertsBottomSheet(BaseActivity.this, R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.sf_alerts_bottomsheet_layout, null);
        // Each sheet view is looked up on the inflated layout before setContentView attaches it;
        // showAlerts relies on these references.
        skeletonLayout = sheetView.findViewById(R.id.skeletonLayout);
        alertsRecyclerView = sheetView.findViewById(R.id.alertsListRecyclerView);
        titleText = sheetView.findViewById(sdk.pendo.io.R.id.title);
        noDataLayout = sheetView.findViewById(R.id.rLayoutNodataAvailable);
        noResultsText = sheetView.findViewById(R.id.noresultstextview);
        noResultsSubtext = sheetView.findViewById(R.id.noresultstextviewText);
        alertsDialog.setContentView(sheetView);
        alertsDialog.setOnCancelListener(new NoOpCancelListener());
        // Only a tablet in landscape gets a show listener. It is built from the
        // BottomSheetBehavior of the sheet's parent, which exists once setContentView has run.
        if (AppUtils.isTabletLandscape(BaseActivity.this)) {
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            alertsDialog.setOnShowListener(new BottomSheetShowListener(this, bottomSheetBehavior, sheetView, 0));
        }

        // Listeners. The update check announces on its background thread; the listener reads the
        // window, so it runs on the main thread (off it, it raced this screen's setContentView).
        disposables.add(((PublishSubject) NetworkEventBus.getInstance().subject).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityEventConsumer(this, 3)));

        // The LiveDataBus channel is observed only when a user timezone name is stored.
        if (AppUtils.isValidText(AppPreferences.getUserTimezoneName())) {
            NavigationObserver observer = new NavigationObserver(this, 1);
            // Bus entry with key 0 is created on first use
            SparseArray liveDataMap = com.oblalin.aurora.zeus.utils.LiveDataBus.Registry.channels;
            LiveData liveData = (com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData) liveDataMap.get(0);
            if (liveData == null) {
                liveData = new com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData();
                liveDataMap.put(0, liveData);
            }
            // Observing with this activity as LifecycleOwner makes LiveData drop the observer when
            // the activity is destroyed.
            liveData.observe(this, observer);
        }



        ViewUtils.updateThemeStatus(this);

        // super.onCreate runs last, after all the setup above.
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Ends every subscription still held: the onCreate listener and any resume subscriptions
        // not already cleared by a pause.
        if(disposables!=null)
            disposables.dispose();
        if(pendingDisposables!=null)
            pendingDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // clear rather than dispose keeps the composite usable, so the next onResume can add fresh
        // subscriptions.
        pendingDisposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        // These subscriptions are added on every resume and released in onPause, so each
        // resume has a single consumer on each subject.
        pendingDisposables.add(((PublishSubject) FeedToggleEvents.getInstance().subject).subscribe(new ActivityEventConsumer(this, 0)));
        pendingDisposables.add(((PublishSubject) ActivityEvents.getInstance().subject).subscribe(new ActivityEventConsumer(this, 1)));
        // Creates the shared AwarenessRepository if none exists. It checks again inside a lock on
        // the class before creating one.
        if (AwarenessRepository.instance == null) {
            synchronized (AwarenessRepository.class) {
                if (AwarenessRepository.instance == null) {
                    AwarenessRepository.instance = new AwarenessRepository();
                }
            }
        }
        pendingDisposables.add(((PublishSubject) AwarenessRepository.instance.subject).subscribe(new ActivityEventConsumer(this, 2)));

        if (47010 < UpdatePreferences.getInstance().prefs.getInt("latestBuildVersion", 0) && (UpdatePreferences.getInstance().getUpdateAction() == UpdateType.ForceUpdate.getValue())) {
            // A newer build is available while a force update is pending
            UpdatePreferences.getInstance().prefs.getInt("latestBuildVersion", 0);
            boolean promptFlag = AppUtils.updatePromptFlag;
        } else if ((UpdatePreferences.getInstance().getUpdateAction() == UpdateType.ForceUpdate.getValue())) {
            // Reached when a ForceUpdate action is stored but latestBuildVersion (0 when missing)
            // is not above 47010. For example, 0 or 47010 lands here, and the action drops to
            // DoNothing.
            UpdatePreferences.getInstance().setUpdateAction(UpdateType.DoNothing.getValue());
        }

        // super.onResume is called after all three subscriptions are in place.
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public final void showAlerts(boolean loading){
        // Announces enabled=true on the ToggleEventBus before the sheet is touched. An exception
        // raised while publishing is printed and sent to CrashLogger, and the method goes on.
        ToggleState toggleState = new ToggleState();
        toggleState.enabled = true;
        ToggleEventBus toggleEventBus = ToggleEventBus.getInstance();
        try {
            ((PublishSubject) toggleEventBus.subject).onNext(toggleState);
        } catch (Exception e) {
            e.printStackTrace();
            CrashLogger.logException(e);
        }
        // The sheet's adapter (kind 0) and its dismiss read the cached alerts as alerts.Alert rows.
        Type listType = new app.util.AlertListTypeToken().getType();
        String json = DatabaseCache.getInstance().getAlertsJson();
        // With no cached JSON the method stops here, even when loading is true, so no skeleton is
        // shown.
        if (json != null) {
            ArrayList alertResponceItem = (ArrayList) new JsonParser().fromJson(json, listType);

            // Loading swaps the list for the shimmering skeleton and opens the sheet. The parsed
            // list is not used in this branch.
            if(loading){
                alertsRecyclerView.setVisibility(View.GONE);
                skeletonLayout.setVisibility(View.VISIBLE);
                skeletonLayout.startShimmer();
                // The isShowing check stops show being called on an open sheet, so a repeat call
                // only changes its contents.
                if(!alertsDialog.isShowing()){
                    alertsDialog.show();
                }
            }else{
                // A null or empty parsed list closes an open sheet instead of showing it.
                if(alertResponceItem!=null && alertResponceItem.size()>0){

                    // Exactly one alert picks the singular title; any other count uses the plural,
                    // so three alerts get the plural string.
                    if (alertResponceItem.size() == 1) {
                        titleText.setText(getString(R.string.alert_title_singular));
                    } else {
                        titleText.setText(getString(R.string.alert_title_plural));
                    }
                    // adapter for alerts listing
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    alertsRecyclerView.setLayoutManager(layoutManager);
                    // Tells RecyclerView that adapter changes do not resize the list view itself.
                    alertsRecyclerView.setHasFixedSize(true);
                    AlertsAdapter alertsAdapter = new AlertsAdapter(alertsDialog, alertResponceItem, this, 0);
                    alertsRecyclerView.setAdapter(alertsAdapter);
                    alertsRecyclerView.setVisibility(View.VISIBLE);
                    // Hides the skeleton and stops its shimmer, undoing the state left by an
                    // earlier loading call.
                    skeletonLayout.setVisibility(View.GONE);
                    skeletonLayout.stopShimmer();
                    if(!alertsDialog.isShowing()){
                        alertsDialog.show();
                    }

                }else{
                    if(alertsDialog.isShowing()){
                        alertsDialog.dismiss();
                    }
                }

            }
        }
    }

}
