/*
 * Search screen host that opens a search fragment chosen by the launching intent. onCreate tints
 * the progress bar with the brand color, adds SearchDetailFragment or SearchFragment to
 * container_layout according to the "contentType" extra and records it as the active fragment. It
 * also subscribes to the FileStreamEncoder bus with separate value and error consumers until
 * onDestroy disposes the subscription. onResume reapplies the brand status bar color, stores
 * running status 1 and restores the home state before super.onResume. Back either behaves normally
 * or, depending on an intent extra, relaunches the home activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;

import app.data2.FileStreamEncoder;

import ui.listeners.SearchDetailConsumer;

import app.net.AppPreferences;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

public class SearchDetailBase_Activity extends NavigationDrawerActivity implements FeedFragment.CallBacksForReply, StatusBarColorChangeOnAppConfigEvent {

    /**
     * Self reference assigned in onCreate and used as the Intent context in onBackPressed; null
     * before onCreate.
     */
    public SearchDetailBase_Activity baseActivity;
    public FragmentManager fragmentManager;

    public Disposable eventDisposable;

    /**
     * Translucent status must be cleared and bar backgrounds drawn for setStatusBarColor to take
     * effect.
     */
    @Override
    public final void changeStatusBarColorOnAppConfigChanges() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppPreferences.getBrandColorFallback());
        }
    }

    @Override
    public final void onBackPressed() {
        // A missing extra counts as 1, which keeps normal back handling. Any other value, e.g. 0,
        // starts the home activity with comingfrom "SplashActivity" and startDashboard true, then
        // finishes this one.
        if (getIntent().getIntExtra("appRuningStatus", 1) != 1) {
            startActivity(new Intent(baseActivity, Home_BaseActivity.class).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        fragmentManager = getSupportFragmentManager();
        loadingView.setVisibility(View.GONE);
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningTaskInfo> itr = manager.getRunningTasks(10).iterator();
        ActivityManager.RunningTaskInfo info = itr.next();
        CharSequence description = info.description;

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppPreferences.getBrandColorFallback());

        // The brand color goes on the progress, background and indeterminate tints, so the bar
        // shows it in each of these modes.
        progressBar = findViewById(R.id.progress_bar_top_detail);
        ColorStateList color = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(color);
        progressBar.setBackgroundTintList(color);
        progressBar.setIndeterminateTintList(color);
        progressBar.setIndeterminate(true);

        // If the content type is specified open the view
        Intent intent = getIntent();
        // Without a contentType extra no fragment is added here; the null check also matters
        // because switching on a null String throws NullPointerException.
        if (intent.getExtras() != null && intent.getExtras().getString("contentType") != null) {
            intent.getExtras();
            BaseFragment fragment = null;
            switch (intent.getExtras().getString("contentType")) {
                case "SearchDetail":

                    fragment = new SearchDetailFragment();
                    // newInstance receives the searchString extra, which is null when the intent
                    // lacks it.
                    fragment = SearchDetailFragment.newInstance(intent.getExtras().getString("searchString"));
                    fragmentManager.beginTransaction().add(R.id.container_layout, fragment).commit();

                    break;
                // LocalSearch adds a SearchFragment with an empty argument bundle; any other
                // contentType value leaves fragment null, so setActiveFragment is skipped.
                case "LocalSearch":
                    fragment = new SearchFragment();
                    fragment = new SearchFragment();
                    Bundle bundle = new Bundle();
                    // A static field, so setting it affects every SearchFragment, not only the one
                    // added here.
                    SearchFragment.showPopularHint = true;
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().add(R.id.container_layout, fragment).commit();

                    break;
            }
            if (fragment != null)
                setActiveFragment(fragment);
        }
        // The second consumer handles the stream's error, so a failure on the bus goes to it
        // rather than to RxJava's global error handler.
        eventDisposable = ((PublishSubject) FileStreamEncoder.getInstance().subject).subscribe(new SearchDetailConsumer(this, 0), new SearchDetailConsumer(this, 1));
    }

    @Override
    public final void onDestroy() {
        eventDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppPreferences.getBrandColorFallback());
        }

        // The running status and the home state are set before super.onResume runs.
        AppPreferences.getInstance().setAppRunningStatus(1);
        restoreHomeState();
        super.onResume();
    }

    /**
     * Reply callbacks from FeedFragment are accepted and ignored on this screen.
     */
    @Override
    public final void setReplyFragment(com.oblalin.aurora.sfcore.utils.BaseFragment fragment) {
    }

    @Override
    public final void setReplyPostId(String postId) {
    }


    /**
     * Returns the same support manager that onCreate stored in fragmentManager.
     */
    @Override
    public final FragmentManager getFragmentManagerInstance() {
        return getSupportFragmentManager();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
