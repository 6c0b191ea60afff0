/*
 * Opens feed posts, comments, shared posts and recognitions that arrive from notifications or
 * links, placing a FeedFragment or a ReplyFragment in the container layout according to the
 * intent's contentType extra. onCreate styles the window, marks a notification as read when asked,
 * loads an off-screen front-door web view, routes the launch intent through handleIntent and
 * subscribes to the MenuHoverHandler subject. A later intent for the post already open only
 * re-highlights and reloads that reply fragment; any other intent goes through handleIntent again.
 * The replyFragment and replyPostId fields are filled by handleIntent and by the FeedFragment
 * callbacks, and onNewIntent and onBackPressed read them. Back navigation returns to the home
 * dashboard when this activity was alone in its task, and asks before discarding a non-empty
 * reply.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import app.util.AppUtils;
import maps.MapUtils;
import app.util.NavigationTab;
import app.common.CommonUtils;
import app.analytics.AnalyticsTracker;
import app.analytics.FeedReplyType;
import app.activity.ActivityWebViewClient;
import app.activity.DialogClickListener;
import app.activity.FeedStateConsumer;
import base.AppContext;
import app.core.ads.MenuHoverHandler;
import app.core.state.AppPreferences;
import app.json.JsonParser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;

/**
 * As a FeedFragment.CallBacksForReply, this activity receives the reply fragment and post id that
 * a FeedFragment opens through the two setters near the end of the class.
 */
public class FeedBaseActivity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply {
    /**
     * Holds the last reply fragment placed by handleIntent or passed to setReplyFragment;
     * onNewIntent and onBackPressed cast it to ReplyFragment.
     */
    public BaseFragment replyFragment;
    public FragmentManager fragmentManager;
    public Disposable subscription;
    public FeedBaseActivity activityInstance;
    /**
     * Starts as an empty string rather than null, so the isEmpty check in onNewIntent needs no
     * null guard; it stays empty until setReplyPostId is called.
     */
    public String replyPostId = "";
    /**
     * Set only in onCreate from the running-task scan, and read only by onBackPressed.
     */
    public boolean singleActivityTask = false;
    /**
     * Refreshed from the fragment manager on each back press; a count of 1 or less ends the
     * activity.
     */
    public int backStackCount = 0;
    /**
     * Kept only so onDestroy can destroy the off-screen web view and drop the reference.
     */
    private WebView frontDoorWebView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        boolean keyguardEvent;
        // Detects whether this activity is the only one in its task
        final ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 10 running tasks and sets the flag if any of them has a top activity whose
        // short class name contains FeedBaseActivity and holds exactly one activity. For example,
        // a task with numActivities 1 sets the flag, while a task of two activities leaves it
        // false.
        final List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : taskInfo) {
            keyguardEvent = (task.numActivities == 1);
            // topActivity can be null on some tasks, and those tasks are skipped.
            if (task.topActivity == null)
                continue;
            String className = task.topActivity.getShortClassName();
            if (className.contains("FeedBaseActivity") && keyguardEvent) {
                singleActivityTask = true;
            }
        }
        headerView.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // The trigger is any non-null fromNotification string extra, but the id that is sent comes
        // from the notificationID extra, which getStringExtra returns as null when it is absent.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("fromNotification") != null) {
            Map<String, Object> parameters = MapUtils.newWeakMap("notificationId", getIntent().getStringExtra("notificationID"));
            restInterface.markActivityNotification_AsRead(parameters)
                    .enqueue(new i3_2(this, 1));
        }
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take effect.
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(flags);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        progressBar = findViewById(R.id.progress_bar_top_detail);
        // The same brand colour tints the progress, background and indeterminate drawables of the
        // top progress bar.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);

        // Loads the session front door page in an off-screen web view
        WebView myWebView = new ObservableWebView(AppContext.instance);
        // The URL is built from the stored instance URL, with the stored access token as the sid
        // query value.
        myWebView.loadUrl(AppPreferences.getInstanceUrl() + "/secur/frontdoor.jsp?sid=" + AppPreferences.getAccessToken());
        // this will prevent the page load into the device web browser and load it within your app
        myWebView.setWebViewClient(new ActivityWebViewClient(FeedBaseActivity.this, 0));
        frontDoorWebView = myWebView;
        // handleIntent uses fragmentManager, so this call must stay after fragmentManager is
        // assigned.
        handleIntent(getIntent());

        // Items from the subject go to FeedStateConsumer with code 0 and errors go to the one with
        // code 1; the Disposable is kept so that onDestroy can dispose it.
        subscription = ((PublishSubject) MenuHoverHandler.getInstance().target)
                .subscribe(new FeedStateConsumer(this, 0), new FeedStateConsumer(this, 1));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The open reply screen is reused only when replyPostId is set and equals the intent's
        // feedId, ignoring case; for example "a1B" matches "A1b". A null feedId makes
        // equalsIgnoreCase return false. If the ids match but replyFragment is null, nothing
        // happens, and handleIntent is not called either.
        if (!replyPostId.isEmpty() && intent.getExtras() != null && replyPostId.equalsIgnoreCase(intent.getExtras().getString("feedId"))) {
            if (this.replyFragment != null) {
                ReplyFragment replyFragment = ((ReplyFragment) this.replyFragment);
                String postId = intent.getExtras().getString("feedCommentId");
                replyFragment.hasHighlight = true;
                replyFragment.feedSource = postId;
                replyFragment.highlightApplied = true;
                // When feedCommentId is absent, setHighlightedId is skipped, but the highlight
                // flags are still set and feedSource becomes null.
                if (postId != null)
                    replyFragment.replyAdapter.setHighlightedId(postId);
                replyFragment.contentView.setVisibility(View.GONE);
                replyFragment.loadReplies();
            }

        } else {
            handleIntent(intent);
        }
    }

    public final void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            // Logs at most one feed-reply analytics event. The notification flag wins over the
            // link flag, and a link counts as an email link when isComingFromDeeplink is true,
            // otherwise as an internal link. An intent with neither flag logs nothing.
            if (intent.getBooleanExtra(
                    "comingFromNotification", false)) {
                AnalyticsTracker.getInstance().logEvent(this, FeedReplyType.NOTIFICATION_FEEDREPLY.toString(), null);
            } else if (intent.getBooleanExtra(
                    "comingFromLink", false)) {
                if (intent.getBooleanExtra("isComingFromDeeplink", false)) {
                    AnalyticsTracker.getInstance().logEvent(this, FeedReplyType.EMAIL_LINK_FEEDREPLY.toString(), null);
                } else {
                    AnalyticsTracker.getInstance().logEvent(this, FeedReplyType.INTERNAL_LINK_FEEDREPLY.toString(), null);
                }

            }
            // contentType is matched ignoring case, so "FEEDITEM" takes the FeedComment/FeedItem
            // branch. A missing or unknown contentType adds no fragment, and every reply branch
            // overwrites replyFragment.
            if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("comment")) {
                a_2 transaction;
                FeedFragment reported = new FeedFragment();
                Bundle bundle = new Bundle();
                // The intent's type, id, siteId and siteName extras are renamed here to
                // contentType, contentId, siteIds and siteNames for the fragment's arguments.
                bundle.putString("contentType", intent.getExtras().getString("type"));
                bundle.putString("contentId", intent.getExtras().getString("id"));
                bundle.putBoolean("siteBroadcast", intent.getExtras().getBoolean("siteIsBroadcast"));
                bundle.putString("searchTerm", "");
                // Copied only when present, so an absent key stays absent in the arguments instead
                // of becoming false.
                if (intent.getExtras().containsKey("canUploadAllFileTypes"))
                    bundle.putBoolean("canUploadAllFileTypes", intent.getExtras().getBoolean("canUploadAllFileTypes"));
                bundle.putString("siteIds", intent.getExtras().getString("siteId"));
                bundle.putString("originalSiteId", intent.getExtras().getString("originalSiteId"));
                bundle.putString("siteNames", intent.getExtras().getString("siteName"));
                bundle.putBoolean("fromNotification", false);
                bundle.putSerializable("feedComingfrom", NavigationTab.CONTENT);
                reported.setArguments(bundle);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.d(R.id.container_layout, reported, null, 1);
                transaction.c(FeedFragment.class.getName());
                transaction.g();
                // Only this FeedFragment branch refreshes the menu.
                refreshMenu();
            } else if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem_sharedpost")) {
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                // The id-based branches differ only in the comment id and the last two booleans:
                // here "" with false, true; ContentFeedItem uses "" with true, true; the comment
                // kinds pass feedCommentId with true, false.
                replyFragment = ReplyFragment.newInstance(intent.getExtras().getString("siteId"), intent.getExtras().getString("contentType"), "", intent.getExtras().getString("feedId"), intent.getExtras().getString("originalSiteId"), showKeyboard, false, true);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            } else if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedItem")) {
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                replyFragment = ReplyFragment.newInstance(intent.getExtras().getString("siteId"), intent.getExtras().getString("contentType"), "", intent.getExtras().getString("feedId"), intent.getExtras().getString("originalSiteId"), showKeyboard, true, true);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            } else if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("ContentFeedComment")) {
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                // ContentFeedComment and the FeedComment/FeedItem branch below build the fragment
                // with identical arguments.
                replyFragment = ReplyFragment.newInstance(intent.getExtras().getString("siteId"), intent.getExtras().getString("contentType"), intent.getExtras().getString("feedCommentId"), intent.getExtras().getString("feedId"), intent.getExtras().getString("originalSiteId"), showKeyboard, true, false);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            } else if (intent.getExtras().getString("contentType") != null && (intent.getExtras().getString("contentType").equalsIgnoreCase("FeedComment") || intent.getExtras().getString("contentType").equalsIgnoreCase("FeedItem"))) {
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                replyFragment = ReplyFragment.newInstance(intent.getExtras().getString("siteId"), intent.getExtras().getString("contentType"), intent.getExtras().getString("feedCommentId"), intent.getExtras().getString("feedId"), intent.getExtras().getString("originalSiteId"), showKeyboard, true, false);

                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            } else if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("json")) {
                String jsonData = intent.getStringExtra("contentdata");
                // The contentdata extra is a JSON string parsed into a FeedPost, and this fragment
                // is built from that post instead of from ids.
                FeedPost data = (FeedPost) new JsonParser().fromJson(FeedPost.class, jsonData);
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                String siteId = intent.getExtras().getString("siteId");
                String originalSiteId = intent.getExtras().getString("originalSiteId");
                replyFragment = new ReplyFragment(showKeyboard, siteId, data, originalSiteId);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            } else if (intent.getExtras().getString("contentType") != null && intent.getExtras().getString("contentType").equalsIgnoreCase("recognition")) {
                a_2 transaction;
                new ReplyFragment();
                boolean showKeyboard = intent.getExtras().getBoolean("showKeyboard");
                String siteId = intent.getExtras().getString("siteId");
                String contentType = intent.getExtras().getString("contentType");
                String feedCommentId = intent.getExtras().getString("feedCommentId");
                String feedItemId = intent.getExtras().getString("feedId");
                String originalSiteID = intent.getExtras().getString("originalSiteId");
                // Unlike the other branches, the seventh argument comes from the
                // comingFromNotification extra, which is false when absent.
                boolean isComingFromNotification = intent.getExtras().getBoolean("comingFromNotification");
                replyFragment = ReplyFragment.newInstance(siteId, contentType, feedCommentId, feedItemId, originalSiteID, showKeyboard, isComingFromNotification, false);
                transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.a(replyFragment);
                transaction.c(replyFragment.getClass().getName());
                transaction.g();
            }
        }
    }

    @Override
    public final FragmentManager getFragmentManagerInstance() {
        // Returns the manager captured in onCreate, so the result is null until onCreate has run.
        return fragmentManager;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // The subscription is assigned at the end of onCreate and is disposed before the parent's
        // onDestroy runs.
        subscription.dispose();
        if (frontDoorWebView != null) {
            frontDoorWebView.destroy();
            frontDoorWebView = null;
        }
        // onDestroy writes running status 2, and onResume writes 1.
        AppPreferences.getInstance().setAppRunningStatus(2);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token, so the keyboard is left alone when no view has
        // focus.
        if (imm != null && getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onBackPressed() {
        // When the activity was found alone in its task, back opens Home_BaseActivity with the
        // dashboard extras and finishes, whatever fragment is shown.
        if (singleActivityTask) {
            startActivity(new Intent(activityInstance, Home_BaseActivity.class)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true));
            finish();
        } else {
            backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
            // The discard prompt appears only when the container's fragment has a class name
            // containing ReplyFragment, the replyFragment field is a ReplyFragment and its input
            // is not empty.
            if (fragment != null && AppUtils.isValidText(fragment.getClass().getName()) && fragment.getClass().getName().contains("ReplyFragment") && replyFragment != null && replyFragment instanceof ReplyFragment) {
                if (!((ReplyFragment) this.replyFragment).isInputEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Discard is wired to the negative button with listener code 1, and Cancel to
                    // the positive button with code 0.
                    builder.setNegativeButton(getString(R.string.feed_composed_discard_post), new DialogClickListener(this, 1))
                            .setMessage(getResources().getString(R.string.unsaved_changes))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.common_cancel), new DialogClickListener(this, 0));
                    AlertDialog alert = builder.create();
                    alert.show();
                    // The button colours are set after show() because AlertDialog's buttons do not
                    // exist before the dialog is shown.
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3));
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor));
                } else {
                    // With 0 or 1 back-stack entries the activity finishes; with 2 or more, the
                    // parent's back handling runs.
                    if (backStackCount <= 1)
                        finish();
                    else {
                        super.onBackPressed();
                    }
                }
            } else {
                if (backStackCount <= 1)
                    finish();
                else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Window styling runs before super.onResume; FLAG_TRANSLUCENT_STATUS is cleared so the
        // status bar colour set below shows.
        Window window = this.getWindow();

        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int brightAuroraMenuHoverColor = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(brightAuroraMenuHoverColor);
            window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        }

        // Sets running status 1 each time the activity resumes.
        AppPreferences.getInstance().setAppRunningStatus(1);
        super.onResume();

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public final void setReplyPostId(String replyPostId) {
        // Stored for onNewIntent, which compares it with the feedId of an incoming intent.
        this.replyPostId = replyPostId;
    }

    @Override
    public final void setReplyFragment(BaseFragment replyFragment) {
        // Replaces any fragment that handleIntent stored; onNewIntent and onBackPressed see
        // whichever was set last.
        this.replyFragment = replyFragment;
    }

    @Override
    public final void onUserLeaveHint() {
        // Closes the drawer without animation as the user leaves, so it is shut when the activity
        // comes back.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START, false);
        }
        super.onUserLeaveHint();
    }

    public final void onTrendingListChanged(Boolean trendingListChanged) {

    }

    // Lets the discard dialog listener run the default back navigation
    public static void invokeSuperBackPressed(FeedBaseActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Calls NavigationDrawerActivity's onBackPressed directly and skips this class's override, so
     * neither the dashboard redirect nor the unsaved-reply prompt runs again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
