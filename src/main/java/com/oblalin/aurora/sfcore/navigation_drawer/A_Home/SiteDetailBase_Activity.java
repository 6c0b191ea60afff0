/*
 * Hosts one site screen inside container_layout, chosen by the launching intent's contentType
 * extra: a site dashboard for SiteDetail or SiteRequest, or a membership request screen for
 * SiteApprovReject. onCreate also marks an originating notification as read, paints the status bar
 * in the brand color, and records whether this activity was launched alone in its task.
 * onBackPressed reads that flag and the replyFragment stored by showReplyFragment. A lone activity
 * opens the home screen first, and a non-empty reply asks before leaving. Each onResume replaces
 * the subscription that closes the activity when the shared menu subject emits true, and onDestroy
 * disposes the last one.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.ads.MenuHoverHandler;
import maps.MapUtils;
import app.core.state.AppPreferences;
import transactions.FragmentTransactions;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent;
import com.oblalin.aurora.commons.interfaces.UpdateSiteTilesData;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteDetailBase_Activity extends HttpRequestActivity implements FeedFragment.CallBacksForReply,
        StatusBarColorChangeOnAppConfigEvent {

    /**
     * Set to this in onCreate and used as the Context of the home-screen intent built in
     * onBackPressed.
     */
    public SiteDetailBase_Activity activityInstance;
    public FragmentManager fragmentManager;
    public Disposable subscription;
    /**
     * Null until showReplyFragment runs, and set back to null when a draft is discarded;
     * onBackPressed only prompts while it is non-null.
     */
    public ReplyFragment replyFragment;
    public String contentType;
    public UpdateSiteTilesData siteTilesUpdater;
    /**
     * True when a checked task has this activity on top and holds exactly one activity. Nothing in
     * this class sets it back to false once it is true.
     */
    public boolean appAlreadyRunning = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        fragmentManager = getSupportFragmentManager();
        BaseFragment fragment = null;

        // A task holding only this activity means it was opened directly, so back has to open the dashboard
        ActivityManager mngr = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(10) returns at most ten tasks, and a single matching task among them is
        // enough to set appAlreadyRunning.
        for (ActivityManager.RunningTaskInfo taskInfo : mngr.getRunningTasks(10)) {
            int id = taskInfo.id;
            // topActivity can be null on some tasks, and those tasks are skipped.
            if (taskInfo.topActivity == null)
                continue;
            String shortClassName = taskInfo.topActivity.getShortClassName();
            int numActivities = taskInfo.numActivities;
            if (shortClassName.contains("SiteDetailBase_Activity") && numActivities == 1) {
                appAlreadyRunning = true;
            }
        }

        headerView.setVisibility(View.GONE);

        // Only a non-null fromNotification extra triggers the call, and the notificationID extra
        // is sent under the key notificationId. Both callbacks are empty, so the outcome is
        // ignored, and enqueue means onCreate does not wait for the request.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null) {
            WeakHashMap optionsFilter = MapUtils.newWeakMap("notificationId", getIntent().getStringExtra("notificationID"));
            restInterface.markActivityNotification_AsRead(optionsFilter).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });
        }
        // The same window setup runs again through changeStatusBarColorOnAppConfigChanges on every
        // onResume.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());

        Intent intent = getIntent();
        // contentType is compared, ignoring case, against three values. Any other value, or a
        // missing extra, leaves fragment null, so no fragment is placed and setCurrentFragment is
        // not called.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            contentType = intent.getExtras().getString("contentType");
            if (contentType != null && contentType.equalsIgnoreCase("SiteDetail")) {
                // A missing or empty landTo becomes "0". For example, an intent without landTo
                // opens the dashboard with "0", the same value the SiteRequest branch always
                // passes.
                String landTo = intent.getExtras().getString("landTo");
                if (landTo == null || landTo.isEmpty()) {
                    landTo = "0";
                }
                fragment = SiteDashboardBaseFragment.Companion.newInstance(intent.getExtras().getString("myjsons"),
                        intent.getExtras().getString("siteId"), intent.getExtras().getString("title"), landTo,
                        intent.getExtras().getString("siteLinkName"));
                androidx.fragment.app.a_2 ft = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                ft.d(R.id.container_layout, fragment, null, 1);
                ft.g();
            } else if (contentType != null && contentType.equalsIgnoreCase("SiteRequest")) {
                fragment = SiteDashboardBaseFragment.Companion.newInstance(intent.getExtras().getString("myjsons"),
                        intent.getExtras().getString("siteId"), intent.getExtras().getString("title"), "0",
                        intent.getExtras().getString("siteLinkName"));
                androidx.fragment.app.a_2 ft = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                ft.d(R.id.container_layout, fragment, null, 1);
                ft.g();
            } else if (contentType != null && contentType.equalsIgnoreCase("SiteApprovReject")) {
                // The intent's keys are renamed for the membership screen: id becomes contentId,
                // privatesiterequestid becomes privateSiteRequestId, and userid becomes peopleId.
                Bundle bundle = new Bundle();
                bundle.putString("contentId", intent.getExtras().getString("id"));
                bundle.putString("siteId", intent.getExtras().getString("siteId"));
                bundle.putString("privateSiteRequestId", intent.getExtras().getString("privatesiterequestid"));
                bundle.putString("peopleId", intent.getExtras().getString("userid"));

                fragment = SiteMembershipRequestActivity.Companion.newInstance(bundle);
                androidx.fragment.app.a_2 ft = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                ft.d(R.id.container_layout, fragment, null, 1);
                ft.g();
            }
            if (fragment != null) {
                setCurrentFragment(fragment);
            }
        }
    }

    @Override
    public final FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }

    @Override
    public final void setReplyFragment(BaseFragment replyFragment) {

    }

    // The reply screen just pushed over the feed; back asks before discarding its draft.
    public final void showReplyFragment(ReplyFragment replyFragment) {
        this.replyFragment = replyFragment;
    }

    @Override
    public final void setReplyPostId(String postId) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The discard choice of the unsaved-reply dialog: the reply is dropped, so a later back press
     * does not prompt again, and the default back handling runs.
     */
    public static void onConfirmClicked(SiteDetailBase_Activity activity) {
        activity.replyFragment = null;
        activity.leaveWithoutPrompt();
    }

    /**
     * Reaches the superclass back handling directly, skipping this class's override with its
     * home-screen redirect and reply prompt. The static onConfirmClicked needs this helper because
     * it cannot call super itself.
     */
    private void leaveWithoutPrompt() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // An activity launched alone has nothing behind it, so the home activity is started with
        // comingfrom=SplashActivity and startDashboard=true before the default back handling runs.
        // A reply draft is not checked on this path.
        if (appAlreadyRunning) {
            Intent intentDashboard = new Intent(activityInstance, Home_BaseActivity.class);
            intentDashboard.putExtra("comingfrom", "SplashActivity");
            intentDashboard.putExtra("startDashboard", true);
            startActivity(intentDashboard);
            super.onBackPressed();
        } else {
            Fragment newFragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
            // The fragment in container_layout is matched by class name, so any class whose name
            // contains ReplyFragment counts. With no stored replyFragment, or with empty input,
            // back proceeds at once.
            if (newFragment != null && newFragment.getClass().getName().contains("ReplyFragment")) {
                if (replyFragment != null) {
                    boolean isEmptyInput = replyFragment.isInputEmpty();
                    if (isEmptyInput) {
                        super.onBackPressed();
                    } else {

                        // The negative button discards: it clears replyFragment and runs the
                        // default back handling, like onConfirmClicked. The positive button only
                        // dismisses, and the cancelable dialog can also be closed with back or an
                        // outside tap, which keeps the draft.
                        AlertDialog.Builder dialogDeleteAllDone = new AlertDialog.Builder(
                                this);

                        dialogDeleteAllDone.
                                setNegativeButton(getString(R.string.feed_composed_discard_post), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        replyFragment = null;
                                        SiteDetailBase_Activity.super.onBackPressed();
                                    }
                                }).setMessage(getResources().getString(R.string.unsaved_changes)).setCancelable(true).setPositiveButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        AlertDialog alertDialog = dialogDeleteAllDone.create();
                        alertDialog.show();
                        // The colors are applied after show(), since AlertDialog.getButton returns
                        // the buttons only once the dialog has been shown.
                        Button btnDone = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnDone.setTextColor(getColor(R.color.warning3));

                        Button btncancel = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        btncancel.setTextColor(getColor(R.color.bluecolor));
                    }
                } else {

                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The subscription is only assigned in onResume, so it is disposed here only if onResume
        // ran.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Requests are paused before the superclass pause; onResume resumes them before its own
        // superclass call.
        pauseRequests();
        super.onPause();
    }

    @Override
    public final void onResume() {

        changeStatusBarColorOnAppConfigChanges();


        AppPreferences.getInstance().setAppRunningStatus(1);
        resumeRequests();
        // A new subscription is made each resume and the previous one is disposed first,
        // so only one stays active. A true value closes this activity.
        if (subscription != null) {
            subscription.dispose();
        }
        // The subject is cast to a raw PublishSubject, and the consumer treats each emission as a
        // Boolean. The empty error consumer keeps errors away from RxJava's default error handler,
        // but after an error the subscription ends and will no longer finish the activity.
        subscription = ((PublishSubject) MenuHoverHandler.getInstance().subject).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean status) throws Exception {
                        if (status) {
                            SiteDetailBase_Activity.this.finish();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    }
                });
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void changeStatusBarColorOnAppConfigChanges() {
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags are fixed before the brand color is
        // applied. A null window skips all three steps.
        Window window = getWindow();
        if(window != null){
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        }
    }

    /** Refreshes the survey alert bar for the fragment now shown (new survey alerts arrived). */
    public final void updateAlerts() {
        updateSurveyAlertVisibility(false);
    }

    /** Takes the survey alert bar down (the enabled flag of an alert update), as the search and feed screens do. */
    public final void enableAlerts() {
        // A null surveyAlert leaves nothing to hide, so the call does nothing.
        if (surveyAlert != null) {
            surveyAlert.setAlertVisible(false);
        }
    }
}
