/*
 * Shows a full-screen status message chosen from boolean intent extras (maintenance, segmentation
 * in progress, segmentation failed), and keeps polling in AppPreferences switched off while the
 * activity lives. onCreate either finishes at once for a self-relaunch or builds the screen and
 * subscribes a MaintenanceConsumer to the ListenerBridge bus. On both paths it subscribes another
 * MaintenanceConsumer to the NotificationEventBus. Each onResume picks the message and schedules a
 * MaintenanceRunnable on a fresh handler. The consumers and runnables are handed this activity.
 * onDestroy disposes the subscriptions, clears both handlers and turns polling back on.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics4.AnalyticsLogger;
import app.analytics4.SegmentScreen;
import app.core.ads.ListenerBridge;
import app.maintenance2.MaintenanceConsumer;
import app.maintenance2.MaintenanceRunnable;
import app.net.AppPreferences;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import connectivity.ConnectivityState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import app.events.bus.NotificationEventBus;

public class MaintainanceSegmentsActivity extends BaseActivity {

    /**
     * Intent extra keys: the first three are boolean flags read in onResume, and comingfrom
     * carries a string, "self" on a back-press relaunch or "SplashActivity" when going home.
     */
    public static final String MaintainanceSp = "comingforMaintainance";
    public static final String segmentInProgress = "issegmentationInProgress";
    public static final String segmentFailed = "segmentFailed";
    public static final String comingfrom = "comingfrom";
    
    /**
     * Used as the Context for the intents below; cleared in onDestroy.
     */
    public MaintainanceSegmentsActivity activity;

    public TextView noResultsText;
    public TextView noResultsTextView2;
    public RelativeLayout backButtonLayout;
    /**
     * Recreated on every resume and set to null in onDestroy.
     */
    public Handler refreshHandler;
    public Window window;
    /**
     * Created on both onCreate paths, so onDestroy always has a subscription to dispose.
     */
    public Disposable segmentSubscription;
    /**
     * Holds only the ListenerBridge subscription, which is added only on the path that does not
     * finish.
     */
    public final CompositeDisposable disposables12 = new CompositeDisposable();
    /**
     * Becomes true only when AppUtils reports a connection during onCreate; otherwise it stays
     * false.
     */
    public boolean isSpecialUser = false;
    public TextView offlineTextView;
    /**
     * Created with the activity, so its callbacks run on the main thread; the delayed call from
     * showOnlineMode is removed in onDestroy.
     */
    public final Handler offlineHandler = new Handler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // A relaunch from onBackPressed carries comingfrom "self" and finishes at once; an extras
        // bundle without comingfrom takes the normal path.
        if (getIntent().getExtras() != null && "self".equalsIgnoreCase(getIntent().getExtras().getString(comingfrom))) {

            finish();

        } else {
            // Paired with setPollingEnabled(true) in onDestroy, which also runs for the
            // self-relaunch that finishes immediately.
            AppPreferences.getInstance().setPollingEnabled( false);
            setContentView(R.layout.activity_invalid_email);

            if (AppUtils.isConnected()) {
                isSpecialUser = true;
            }

            window = getWindow();
            if (window != null) {
                // setStatusBarColor only takes effect when the translucent-status flag is cleared
                // and the window draws the system bar backgrounds, hence both flag changes first.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(AppPreferences.getBrandColorFallback());
            }

            noResultsText = findViewById(R.id.noresultstextviewText);
            noResultsTextView2 = findViewById(R.id.noresultstextview);
            backButtonLayout = findViewById(R.id.backbuttonLayout);
            offlineTextView = findViewById(R.id.textViewOfflineText);
            // The raw cast assumes the bus object is a PublishSubject; a different type would
            // throw ClassCastException here.
            Disposable offlineDisposable = ((PublishSubject) ListenerBridge.getInstance().bus).subscribe(new MaintenanceConsumer(this, 0));
            disposables12.add(offlineDisposable);
        }

        segmentSubscription = ((PublishSubject) NotificationEventBus.getInstance().bus).subscribe(new MaintenanceConsumer(this, 1));
        AnalyticsLogger.getInstance().logDelayed(this, SegmentScreen.Segment_Screen.toString(), null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        AnalyticsLogger.getInstance().setUserProperties();
        segmentSubscription.dispose();
        AppPreferences.getInstance().setPollingEnabled(true);
        offlineHandler.removeCallbacksAndMessages(null);
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        if (activity != null) {
            activity = null;
        }

        if (backButtonLayout != null) {
            backButtonLayout.removeAllViews();
            backButtonLayout = null;
        }
        noResultsText = null;
        noResultsTextView2 = null;

        if (disposables12 != null) {
            disposables12.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        NotificationManager notificationManager2 = (NotificationManager) MaintainanceSegmentsActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every resume removes all of this app's posted notifications.
        notificationManager2.cancelAll();

        // onResume uses views that are only looked up on onCreate's non-finishing path; this
        // relies on Android skipping onResume for an activity that calls finish() inside onCreate.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                onBackPressed();

            }

        });

        backButtonLayout.setVisibility(View.GONE);
        noResultsTextView2.setVisibility(View.GONE);

        if (getIntent().getExtras() != null) {


            // The first true flag wins, checked in this order. For example, with both
            // segmentInProgress and segmentFailed true, the in-progress branch runs. If none is
            // true, noResultsText keeps its layout text.
            if (getIntent().getBooleanExtra(MaintainanceSp, false)) {
                noResultsText.setText(getResources().getString(R.string.error_segments_undermaintenance, getResources().getString(R.string.app_name)));

            } else if (getIntent().getBooleanExtra(segmentInProgress, false)) {

                // App managers see a separate in-progress string, and everyone else sees the
                // maintenance string.
                if (AppPreferences.isAppManager()) {

                    noResultsText.setText(getResources().getString(R.string.error_segments_inprogress_manager, getResources().getString(R.string.app_name)));

                } else {
                    noResultsText.setText(getResources().getString(R.string.error_segments_undermaintenance, getResources().getString(R.string.app_name)));
                }


            } else if (getIntent().getBooleanExtra(segmentFailed, false)) {

                noResultsText.setText(getResources().getString(R.string.error_segments_failed, getResources().getString(R.string.app_name)));

            }
        }

        // A new handler each resume replaces the old reference; callbacks posted on the old one
        // are removed first.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        refreshHandler = new Handler(getMainLooper());
        // 30000 ms, which is 30 seconds after each resume.
        refreshHandler.postDelayed(new MaintenanceRunnable(this, 0), 30000);

    }

    public final void proceedToNextScreen() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Home_BaseActivity
        // becomes the root and back cannot return here.
        startActivity(new Intent(activity, Home_BaseActivity.class)
                .putExtra(comingfrom, "SplashActivity")
                .putExtra("startDashboard", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TASK removes this activity, and the new instance sees comingfrom "self" and
        // finishes at once, so pressing back closes the whole task.
        startActivity(new Intent(activity, MaintainanceSegmentsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(MaintainanceSp, AppPreferences.isMaintenanceModeEnabled())
                .putExtra(comingfrom, "self"));

    }

    @Override
    public void showOnlineMode() {
        // The connectivity state is switched before the banner changes.
        ConnectivityState.setEnabled(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));
        // The mode-1 runnable fires 2000 ms (2 seconds) later on offlineHandler.
        offlineHandler.postDelayed(new MaintenanceRunnable(this, 1), 2000);


    }

    @Override
    public void showOfflineMode() {
        // Unlike the online banner, this one is not scheduled to change; it stays until another
        // call replaces or hides it.
        ConnectivityState.setEnabled(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setTextColor(getColor(R.color.white_90));
        offlineTextView.setText(getResources().getString(R.string.common_offline));


    }

    @Override
    public void hideOfflinemode() {
        offlineTextView.setVisibility(View.GONE);
    }

    /** The app's REST interface, as the sync manager holds it; the maintenance poll asks it for the config. */
    public final com.oblalin.aurora.zeus.network.RestAPIInterface restApi = app.sync2.SyncManager.getInstance().api;
}
