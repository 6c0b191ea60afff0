/*
 * Shows a search detail screen inside the navigation drawer shell. onCreate colours the status bar
 * and the top progress bar with the brand colour. When the contentType extra is exactly
 * "SeachDetail", it places a SearchDetailFragment built from the searchString extra in the
 * container and makes it the current fragment. It subscribes to the MenuHoverHandler subject and
 * disposes that subscription in onDestroy. Back returns to the home dashboard when the launch
 * intent's appRuningStatus extra is not 1, and otherwise uses the parent's handling; the reply
 * callbacks from FeedFragment are accepted but ignored.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.core.ads.MenuHoverHandler;
import app.core.state.AppPreferences;
import app.common.CommonUtils;
import app.attending.DispatchConsumer;
import app.activity.ErrorLogConsumer;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class SearchDetailBase_Activity extends NavigationDrawerActivity implements StatusBarColorChangeOnAppConfigEvent, FeedFragment.CallBacksForReply {

    /**
     * Set in onCreate and used only to build the search fragment transaction.
     */
    public FragmentManager fragmentManager;
    public static final int defaultStatus = 0;
    public SearchDetailBase_Activity activityInstance;
    public Disposable subscription;

    @Override
    public final void changeStatusBarColorOnAppConfigChanges() {
        Window window = this.getWindow();

        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int brightAuroraMenuHoverColor = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(brightAuroraMenuHoverColor);
            window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        fragmentManager = getSupportFragmentManager();
        headerView.setVisibility(View.GONE);
        Window window = getWindow();
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(flags);
        window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        progressBar = findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().getString("contentType") != null) {
                a_2 transaction;
                // The match is exact and case-sensitive, with the spelling "SeachDetail"; any
                // other contentType leaves the container empty.
                if ("SeachDetail".equals(intent.getExtras().getString("contentType"))) {
                    SearchDetailFragment searchDetailFragment = null;
                    SearchDetailFragment searchDetailFragment1 = new SearchDetailFragment();
                    String searchBean = intent.getExtras().getString("searchString");
                    searchDetailFragment = new SearchDetailFragment();
                    Bundle args = new Bundle();
                    // The search text is read from the searchString extra and passed to the
                    // fragment under the key searchStrings.
                    args.putString("searchStrings", searchBean);
                    searchDetailFragment.setArguments(args);
                    transaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager);
                    transaction.d(R.id.container_layout, searchDetailFragment, null, 1);
                    transaction.g();
                    if (searchDetailFragment != null)
                        setCurrentFragment(searchDetailFragment);
                }
            }

        }
        // Items go to DispatchConsumer with code 2 and errors go to ErrorLogConsumer with code 2.
        subscription = ((PublishSubject) MenuHoverHandler.getInstance().target)
                .subscribe(new DispatchConsumer(this, 2), new ErrorLogConsumer(2));
    }

    /** Refreshes the survey alert bar for the fragment now shown (new survey alerts arrived). */
    public final void updateAlertView() {
        updateSurveyAlertVisibility(false);
    }

    /** Hides the survey alert bar. */
    public final void resetAlertView() {
        // The null check lets this run even when no survey alert bar exists.
        if (surveyAlert != null) {
            surveyAlert.setAlertVisible(false);
        }
    }

    @Override
    public final FragmentManager getFragmentManagerInstance() {
        // Unlike the fragmentManager field, this asks the activity for its manager on each call.
        return getSupportFragmentManager();
    }

    @Override
    public final void onDestroy() {
        subscription.dispose();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onBackPressed() {
        // The extra defaults to 1, so an intent without appRuningStatus gets the parent's back
        // handling; a value of 2, for example, opens Home_BaseActivity with the dashboard extras
        // and finishes.
        if (getIntent().getIntExtra("appRuningStatus", 1) != 1) {
            startActivity(new Intent(activityInstance, Home_BaseActivity.class)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true));
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onResume() {
        Window window = this.getWindow();

        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int brightAuroraMenuHoverColor = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(brightAuroraMenuHoverColor);
            window.setStatusBarColor(AppPreferences.getBrandColorArgb());
        }

        // Running status 1 is written and the drawer refreshed before super.onResume.
        AppPreferences.getInstance().setAppRunningStatus(1);
        refreshDrawer();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public final void setReplyPostId(String replyPostId) {

    }

    @Override
    public final void setReplyFragment(BaseFragment replyFragment) {

    }
}
