/*
 * Hosts the shared frame of the app's drawer screens: a left navigation drawer built from a mixed
 * item list, a right filter drawer, a toolbar whose navigation icon layers the profile photo with
 * a hamburger badge, a bottom navigation bar with a notification badge, a search bar and a
 * snackbar. onCreate binds the views, subscribes event consumers to several publish-subject buses
 * through one CompositeDisposable, sizes and fills the drawer, and then locks or unlocks it
 * depending on the concrete screen. Bottom-bar taps and drawer picks both end in selectItem, which
 * starts Home_BaseActivity with the chosen position. NavigationState.selectedItemId records the
 * current tab, and selectCurrentTab reads it back to re-mark the bar. onDestroy disposes the
 * subscriptions, shuts down this screen's Picasso and drops its view references.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import app.album.listener.NavigationDrawerAdapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;

import app.core.ads.ListenerBridge;
import app.core.ads.ToolbarMenuCallback;
import app.core.ads.ValueStore;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.commons.navigation_drawer.adapter.NavigateListner;
import com.oblalin.aurora.survey.ui.SurveyListingFragment;
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity;
import com.oblalin.aurora.zeus.home.fragment.HomeBaseFragment;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment;
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment;
import com.oblalin.aurora.zeus.settings.SettingsActivity;
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment;

import config.SurveyConfig;

import base.AppContext;

import app.data2.ContentLoaderFactory;
import app.data2.SettingsStore;
import app.data2.WebViewLinkHandler;

import app.activity.ErrorLogConsumer;
import app.activity.DrawerModeListener;
import app.activity.LayoutScrollListener;
import drawer.NavigationDrawerToggle;

import events.RefreshEvent;

import graphics.CircularBitmapDrawable;
import graphics.RoundedDrawable;

import app.text.TextViewHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import ui.listeners.ActivityResultConsumer;
import ui.listeners.DrawerStateListener;
import ui.listeners.DrawerToggleClickListener;
import ui.listeners.NavigationClickListener;
import ui.listeners.NavigationEventConsumer;

import app.home.BitmapLoadTarget;

import app.navigation.EmptyView;
import app.navigation.NavigationAppVersion;
import app.navigation.NavigationDrawerItem;
import app.navigation.NavigationFooterView;
import app.navigation.ProfileModel;

import app.events.bus.NotificationEventBus;

import app.net.AppPreferences;

import survey.alert.SurveyAlertView;

import util.DrawableUtils;

import util.AppUtils;
import app.ui.listeners.DialogClickListener;
import app.util2.FeedDialogHelper;
import app.util2.NavigationState;

/**
 * Base activity for the drawer screens: onCreate tells Home_BaseActivity, SiteDetailBase_Activity
 * and SearchDetailBase_Activity apart by instanceof to decide whether the drawer can be swiped
 * open and whether the bottom bar may show. It answers the drawer adapter's callbacks through
 * NavigateListner and lock requests through DrawerLocker.
 */
public class NavigationDrawerActivity extends BaseActivity implements DrawerLocker, NavigateListner {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Replaced, not updated, each time setupDrawerItems runs, so anything that kept the old
     * adapter holds a stale one.
     */
    public NavigationDrawerAdapter navigationAdapter;
    /** The drawer adapter under the name the navigation event consumer uses. */
    public NavigationDrawerAdapter getDrawerAdapter() { return navigationAdapter; }
    public ImageButton closeDrawerButton, clearFilterSearch;
    public TextView titleFilter, filterCancelTextView, viewProfileText, cancelButton, errorFilterTextView;
    public AppCompatEditText searchEditText;
    public EditText searchFilter;
    public RecyclerView filtersDataRecyclerView;
    public DrawerLayout drawerLayout;
    public NavigationDrawerToggle drawerToggle;
    public FrameLayout fragmentContainer;
    public ProgressBar progressBar, progressFilterLoading;
    public ShimmerFrameLayout skeletonLayout;
    /** False once the network-state stream reported offline; the next connected state shows online mode again. */
    public boolean isOnlineMode = true;
    public TextView snackbarTextView, headerTextView;
    public RelativeLayout searchLayout, searchView, filterLoadingLayout;
    public Toolbar toolbar;
    public TextView userNameNav;
    public ImageView profileImageView;

    public RecyclerView drawerRecyclerView;
    public NavigationView rightDrawerPeople;

    public BottomNavigationView bottomNavigationView;
    /** The detail screens' top progress bar; set by the screen that lays one out. */
    public ProgressBar progressBarTop;
    /**
     * While true, loadProfileIcon returns at once; onRefreshEvent clears it before reloading the
     * icon with the new brand colour.
     */
    public boolean profileLoadSkipped;
    /**
     * Raw list of mixed row types in a fixed order: the ProfileModel at index 0, the
     * NavigationDrawerItem rows, one EmptyView spacer, the NavigationFooterView rows and the
     * NavigationAppVersion last. setupDrawerItems clears and refills it and hands this same list
     * to the adapter.
     */
    public final ArrayList drawerItems = new ArrayList<>();

    /**
     * Pixel sizes read from dimens in onCreate; they stay 0 until then, and setupNavigationIcon
     * scales its layers to them.
     */
    public int profileBitmapSize = 0, hamburgerBitmapSize = 0;
    public Picasso picasso;
    /**
     * Set true in onCreate when a network is available at that moment.
     */
    public boolean networkAvailable = false;
    /**
     * Every bus subscription made in onCreate goes in here, so onDestroy stops them all with one
     * dispose call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SettingsActivity settingsActivity;
    /**
     * Picasso keeps only a weak reference to a Target, so loadProfileIcon adds each
     * BitmapLoadTarget here to keep it reachable while its load runs.
     */
    public final HashSet<BitmapLoadTarget> pendingTargets = new HashSet<>();

    /** The image target's names: once the profile image is loaded further loads are skipped. */
    public boolean isProfileImageLoaded() { return profileLoadSkipped; }
    public void setProfileImageLoaded(boolean loaded) { profileLoadSkipped = loaded; }
    public HashSet<BitmapLoadTarget> getProfileImageTargets() { return pendingTargets; }
    /** The fragment a detail screen put in its container last. */
    public Fragment activeFragment;
    /** The context drawer screens start their intents from; set by the screen in onCreate. */
    public Context activityContext;
    /** The bar above the content, the loading cover and the detail screens' comment bar. */
    public View topBarLayout, loadingView, commentBar;
    /** The floating action button the home screens show over their lists. */
    public View fabButton;
    /** Set in onCreate: whether this is the home screen, and whether this screen has the bottom bar. */
    public boolean homeScreen, bottomBarAllowed;
    /** Cleared when a screen brings its own toolbar; the drawer's toolbar is then hidden. */
    public boolean toolbarEnabled = true;


    public NavigationDrawerActivity() {
        // Built in the constructor, before onCreate, where the activity's own base context is not
        // yet attached; it therefore uses AppContext.context, and it is an instance of its own,
        // which is why onDestroy may shut it down.
        picasso = new Picasso.Builder(AppContext.context)
                .downloader(new OkHttp3Downloader(AppUtils.createOkHttpClient()))
                .build();
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongViewCast"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simpplr_base_navigation_menu_);
        // getDimension returns pixels as a float; the cast truncates any fraction.
        profileBitmapSize = (int) getResources().getDimension(R.dimen.profile_bitmap);
        hamburgerBitmapSize = (int) getResources().getDimension(R.dimen.hamburger_bitmap);
        viewProfileText = findViewById(R.id.viewProfileTxt);

        textViewOfflineText = findViewById(R.id.textViewOfflineText);
        topBarLayout = findViewById(R.id.topBarLayout);
        loadingView = findViewById(R.id.loadingView);
        commentBar = findViewById(R.id.commentBar);
        fabButton = findViewById(R.id.fabButton);

        ImageView closeMenuDrawerView = findViewById(R.id.closeMenuDrawer);
        drawerLayout = findViewById(sdk.pendo.io.R.id.drawer_layout);
        fragmentContainer = findViewById(R.id.fragment_container);
        snackbarTextView = findViewById(R.id.snackbarTextView);
        searchLayout = findViewById(R.id.searchLayout);
        toolbar = findViewById(R.id.toolbar);
        headerTextView = findViewById(R.id.textviewHeader);
        RelativeLayout profilePicLayout = findViewById(R.id.profilePicImageLayout);
        profileImageView = findViewById(R.id.imageView);
        userNameNav = findViewById(R.id.userNamenav);
        rightDrawerPeople = findViewById(R.id.rightDrawerPeople);
        closeDrawerButton = findViewById(R.id.closeDrawer);
        titleFilter = findViewById(R.id.titlefilter);
        errorFilterTextView = findViewById(R.id.errorFilterTextView);
        filtersDataRecyclerView = findViewById(R.id.filtersDataRecyclerview);
        searchFilter = findViewById(R.id.searchFilter);
        // Index 0 of the relative compound drawables is the start drawable; the layout must give
        // the filter field one, or this line throws. SRC_IN keeps the icon's shape and paints it
        // in the grey.
        searchFilter.getCompoundDrawablesRelative()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(NavigationDrawerActivity.this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));
        clearFilterSearch = findViewById(R.id.clearFilterSearch);
        filterLoadingLayout = findViewById(R.id.filterLoadingLayout);
        filterCancelTextView = findViewById(R.id.filterCancelTextView);
        ProgressBar progressBarFilter = findViewById(R.id.progressBarFilter);
        skeletonLayout = findViewById(R.id.skeletonLayout);
        searchEditText = findViewById(R.id.searchEditTextPeopleTab);
        cancelButton = findViewById(R.id.cancelBtn);
        progressFilterLoading = findViewById(R.id.progressFilterLoading);
        filterCancelTextView.setTextColor(AppPreferences.getBrandColor());
        // Must run before setupDrawerItems further down, which removes the feed item from
        // bottomNavigationView and needs the view already found.
        setupBottomNavigation();
        searchView = findViewById(R.id.searchView);
        surveyAlertView = findViewById(R.id.surveyAlert);
        // The alert wrapper is created once per activity around the surveyAlert view found just
        // above.
        if (surveyAlert == null) {
            surveyAlert = new SurveyAlertView(surveyAlertView, this);
        }
        // Needs searchEditText and cancelButton, bound above, because it installs the search
        // field's touch listener.
        setupToolbar();

        drawerRecyclerView = findViewById(R.id.list_view_drawer);

        // NotificationEventBus events go to NavigationEventConsumer with code 0; each code picks
        // what the shared consumer class does on this activity.
        disposables.add(((PublishSubject) NotificationEventBus.getInstance().subject).subscribe(new NavigationEventConsumer(this, 0)));

        // Subscribed with an onNext consumer (code 1) and an onError consumer (code 2), so an
        // error on this subject reaches code 2 instead of the default RxJava error handler.
        disposables.add(((PublishSubject) WebViewLinkHandler.Companion.getGetInstance().getSubject()).subscribe(new NavigationEventConsumer(this, 1),
                new NavigationEventConsumer(this, 2)));

        // Same next/error pairing as above, with codes 3 and 4 for the settings payload subject.
        disposables.add(((PublishSubject) SettingsStore.getInstance().payload).subscribe(new NavigationEventConsumer(this, 3),
                new NavigationEventConsumer(this, 4)));

        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // test inside the class lock stops two racing threads from each creating one.
        if (ContentLoaderFactory.instance == null) {
            synchronized (ContentLoaderFactory.class) {
                if (ContentLoaderFactory.instance == null) {
                    ContentLoaderFactory.instance = new ContentLoaderFactory();
                }
            }
        }
        // Codes 5 and 6 are the next and error consumers of the content loader's subject.
        disposables.add(((PublishSubject) ContentLoaderFactory.instance.subject).subscribe(new NavigationEventConsumer(this, 5),
                new NavigationEventConsumer(this, 6)));

        boolean isInternetAvailable = AppUtils.isNetworkAvailable();
        if (isInternetAvailable)
            networkAvailable = true;


        // ToolbarMenuCallback events go to ActivityResultConsumer with code 1; code 0 is used for
        // ValueStore below.
        disposables.add(((PublishSubject) ToolbarMenuCallback.getInstance().subject).subscribe(new ActivityResultConsumer(this, 1)));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cast needs the drawer list to be a direct child of the DrawerLayout, otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParamsContent = (DrawerLayout.LayoutParams) drawerRecyclerView.getLayoutParams();

        Display display = getWindowManager().getDefaultDisplay();
        int rotation = 0;
        // Orientation is judged from the display's current width and height, not from the
        // configuration; a square display counts as landscape.
        if (display.getWidth() < display.getHeight()) {
            rotation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            rotation = Configuration.ORIENTATION_LANDSCAPE;
        }

        // Tablets use a fixed drawer width. Phones leave a 50dp strip of the content visible, and
        // in landscape the shorter side (heightPixels) is used so the drawer keeps its portrait
        // width: on a 1080x2340 phone at density 3, portrait gives 1080 - 150 = 930px and
        // landscape (2340x1080) gives 1080 - 150 = 930px too.
        if (AppUtils.isTablet()) {
            marginLayoutParamsContent.width = (int) getResources().getDimension(R.dimen.drawer_layout_width);
        } else if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
            marginLayoutParamsContent.width = displayMetrics.heightPixels - AppUtils.dpToPx(50.0F);
        } else {
            marginLayoutParamsContent.width = displayMetrics.widthPixels - AppUtils.dpToPx(50.0F);
        }
        drawerRecyclerView.setLayoutParams(marginLayoutParamsContent);
        // Runs after the drawer list is found and sized, since the adapter is attached to it.
        setupDrawerItems(AppPreferences.isEventOn(), AppPreferences.isFeedOn(), AppPreferences.isEmployeeAdvocacyEnabled());

        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerStateListener(this));
        }

        // syncState makes the toggle's indicator match the drawer's current open or closed state;
        // the drawer is then closed explicitly so every screen starts with it shut.
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, 1);
        drawerToggle.syncState();
        drawerLayout.closeDrawer(GravityCompat.START, true);

        // Toolbar navigation taps go to DrawerToggleClickListener instead of the toggle's own
        // handling.
        drawerToggle.mToolbarNavigationClickListener = new DrawerToggleClickListener(NavigationDrawerActivity.this);
        // Registered as a drawer listener so the toggle's indicator follows the drawer's slide and
        // open or close events.
        drawerLayout.addDrawerListener(drawerToggle);
        // An opened drawer hides the keyboard of the drawer's search field.
        drawerLayout.addDrawerListener(new DrawerModeListener(this, this, drawerLayout, 1));

        if (drawerLayout != null) {
            // The filter drawer is locked closed so it cannot be swiped open; a locked drawer can
            // still be opened from code.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightDrawerPeople);
        }

        AppUtils.tintGray1Icon(R.drawable.close_all, this);
        AppUtils.tintGray1Icon(R.drawable.close_people, this);

        // Unlike the NavigationEventConsumer streams, errors on this subject are handed to
        // ErrorLogConsumer with code 13.
        disposables.add(((PublishSubject) ValueStore.getInstance().subject).subscribe(
                new ActivityResultConsumer(this, 0), new ErrorLogConsumer(13)
        ));

        // Right after setContentView no fragment is normally visible yet, so refreshSurveyAlert
        // finds none and loads the alerts.
        refreshSurveyAlert(false);

        disposables.add(((PublishSubject) ListenerBridge.getInstance().subject).subscribe(new NavigationEventConsumer(this, 7)));

        boolean isHomeActivity = this instanceof com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
        homeScreen = isHomeActivity;
        // Kept in fields so restoreHomeState and setBottomBarVisible can later apply the same
        // per-screen rules.
        bottomBarAllowed = isHomeActivity || this instanceof SiteDetailBase_Activity || this instanceof SearchDetailBase_Activity;


        // Screens other than home, site detail and search detail never show the bottom bar;
        // setBottomBarVisible enforces the same rule later through bottomBarAllowed.
        if (!isHomeActivity && !(this instanceof SiteDetailBase_Activity) && !(this instanceof SearchDetailBase_Activity)) {
            bottomNavigationView.setVisibility(View.GONE);
        }

        // This runs last, so it decides the final lock state whatever setupToolbar set earlier.
        if (isHomeActivity) {
            unlockDrawer();
        } else {
            lockDrawer();
        }
    }

    /**
     * Rebuilds the left drawer rows from the three flags passed in plus two preference values and
     * the survey access check; each row is kept or skipped by comparing its text with a string
     * resource, so the array entries must match those strings exactly.
     */
    public final void setupDrawerItems(boolean isFeatureOn, boolean isFeedOn, boolean isAdvocacyEnabled) {

        // removeItem is permanent for this menu: calling again with feed on does not put the tab
        // back.
        if (!isFeedOn) {
            bottomNavigationView.getMenu().removeItem(R.id.menu_feed);
        }

        // Cleared first so repeated calls, as from refreshNavigationDrawer, do not add rows twice.
        drawerItems.clear();

        ProfileModel drawerProfileItem = new ProfileModel(AppPreferences.getUserName(), AppPreferences.getSmallPhotoUrl());
        drawerItems.add(drawerProfileItem);

        String[] listItems = getResources().getStringArray(R.array.navigation_drawer_items_array_zeus);
        Integer[] placeholderIcons = AppUtils.placeholderIcons;

        // placeholderIcons is indexed by the position in the string array, not by the row's index
        // in drawerItems, so a skipped row does not shift the icons of the rows after it; the icon
        // array must be at least as long as the string array.
        for (int i = 0; i < listItems.length; i++) {
            String item = listItems[i];
            if (!isFeatureOn && item.equals(getString(R.string.navigation_events))) {
                continue;
            }

            if (!isAdvocacyEnabled && item.equals(getString(R.string.navigation_social_campaign))) {
                continue;
            }

            // Reads the "launcpadEnable" preference, treating a missing key as false, which hides
            // that row.
            if (!((SharedPreferences) SettingsStore.getPrefsInstance().payload).getBoolean("launcpadEnable", false) && item.equals(getString(R.string.navigation_apps))) {
                continue;
            }

            if (!TextViewHelper.isSurveyAllowed(SurveyConfig.getSurveyAccess(), AppUtils.getSurveyEnabled()) && item.equals(getString(R.string.adhoc_survey_title))) {
                continue;
            }

            drawerItems.add(new NavigationDrawerItem(listItems[i], placeholderIcons[i]));
        }


        EmptyView emptyView = new EmptyView();
        // Index the spacer lands at: with the profile row and six kept items, emptyViewpos is 7.
        int emptyViewpos = drawerItems.size();//for empty view refer NavigationDrawerAdapter
        drawerItems.add(emptyView);
        // The Settings footer row is added only on Android 10 (API 29, Q) and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawerItems.add(new NavigationFooterView(getString(R.string.settings)));
        }
        // The feedback row needs the "feedbackEnable" preference; a missing key counts as false.
        if (((SharedPreferences) SettingsStore.getPrefsInstance().payload).getBoolean("feedbackEnable", false)) {
            drawerItems.add(new NavigationFooterView(getString(R.string.navigation_product_feedback)));
        }
        drawerItems.add(new NavigationFooterView(getString(R.string.navigation_privacy_policy)));
        drawerItems.add(new NavigationFooterView(getString(R.string.navigation_logout)));
        drawerItems.add(new NavigationAppVersion());

        navigationAdapter = new NavigationDrawerAdapter(drawerLayout, NavigationDrawerActivity.this, drawerItems, picasso, NavigationDrawerActivity.this);
        drawerRecyclerView.setAdapter(navigationAdapter);
        // After each layout pass the listener gets the spacer row and its index in the list.
        drawerRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutScrollListener(this, emptyView, emptyViewpos, 1));

    }

    /**
     * Reacts to two event types: type 5 reloads the drawer's profile image, type 0 re-applies the
     * brand colour to the profile text, the toolbar icon and the bottom bar; other types are
     * ignored.
     */
    public void onRefreshEvent(RefreshEvent event) {
        int type = event.type;
        if (type == 5) {
            // Picasso and the image view are nulled in onDestroy, so a late event after
            // destruction does nothing.
            if (!(picasso == null || profileImageView == null)) {
                if (AppUtils.isValidString(AppPreferences.getSmallPhotoUrl())) {
                    AppUtils.loadProfileImage(AppPreferences.getSmallPhotoUrl(), NavigationDrawerActivity.this, profileImageView, picasso);

                } else {
                    AppUtils.loadProfileImage("https://intranet.example", NavigationDrawerActivity.this, profileImageView, picasso);
                }
            }
        } else if (type == 0) {
            viewProfileText.setTextColor(AppPreferences.getBrandColor());
            if (toolbar != null) {
                // Cleared first, otherwise loadProfileIcon would return without redrawing the icon
                // in the new colour.
                profileLoadSkipped = false;
                loadProfileIcon(toolbar);
            }
            // Builds the bar's colour state list again so the checked tab takes the new brand
            // colour.
            setupBottomNavigation();
        }

    }

    public final void setupBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView);

        // ColorStateList uses the first state set that matches, so order matters: an unchecked
        // item gets black_60, a checked one the brand colour, and the empty set is the fallback
        // for anything else.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        final int[] colors = new int[]{
                getColor(R.color.black_60),
                AppPreferences.getBrandColor(),
                getColor(R.color.black_60)
        };

        final ColorStateList navigationIconsColor = new ColorStateList(states, colors);
        bottomNavigationView.setItemTextColor(navigationIconsColor);
        bottomNavigationView.setItemIconTintList(navigationIconsColor);

        // Maps the tapped tab to a drawer position and records the menu id in NavigationState
        // before navigating, so selectCurrentTab can re-mark it later. An unknown id leaves
        // position at -1 and nothing happens, but returning true still shows the tab as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int position = -1;
            NavigationState.updateCurrentNavigation(item.getItemId());
            int itemId = item.getItemId();
            if (itemId == R.id.menu_home) {
                position = HCEntry.NEWS_INDEX;
            } else if (itemId == R.id.menu_feed) {
                position = 3;
            } else if (itemId == R.id.menu_people) {
                position = HCEntry.PEOPLE_INDEX;
            } else if (itemId == R.id.menu_notification) {
                position = HCEntry.NOTIFICATION_INDEX;
            } else if (itemId == R.id.menu_sites) {
                position = HCEntry.SITES_INDEX;
            }
            if (position != -1) {
                resetSnackbar();
                selectItem(position);
            }
            return true;
        });

        // setupDrawerItems removes the feed item when feed is off; then there is nothing to show
        // or hide.
        MenuItem feedMenuItem = bottomNavigationView.getMenu().findItem(R.id.menu_feed);
        if (feedMenuItem != null) {
            feedMenuItem.setVisible(AppPreferences.isFeedOn());
        }

    }

    /**
     * Marks the bottom tab that matches the fragment now on screen and shows or hides the bar. The
     * site dashboard case reads the launching intent's extras: a link launch or some sources hide
     * the bar, search sources restore the recorded tab, any other source selects Sites, and with
     * no extras the bar is left as it was.
     */
    public final void onBottomNavigationSelected(BaseCommonFragment fragment) {
        if (fragment instanceof HomeBaseFragment) {
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if (fragment instanceof FeedFragment) {
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if (fragment instanceof PeopleTabFragment) {
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if (fragment instanceof SiteGridFragment) {
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if (fragment instanceof NotificationFragment) {
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else if (fragment instanceof SiteDashBoard_Request_Activity || fragment instanceof SiteDashboardBaseFragment) {
            if (getIntent().getExtras() != null) {
                // A missing "site_source" key leaves the empty string, which matches no source and
                // falls through to selecting the Sites tab.
                String site_source = "";
                if (getIntent().getExtras().containsKey("site_source"))
                    site_source = getIntent().getExtras().getString("site_source");

                boolean comingFromLink = getIntent().getExtras().getBoolean("comingFromLink");
                if (comingFromLink) {
                    bottomNavigationView.setVisibility(View.GONE);
                } else if (site_source.equalsIgnoreCase("search_autocomplete") || site_source.equalsIgnoreCase("search_recent")) {
                    selectCurrentTab();
                } else if (site_source.equalsIgnoreCase("favorite") || site_source.equalsIgnoreCase("inapp_notification") || site_source.equalsIgnoreCase("push_notification") || site_source.equalsIgnoreCase("search_global")) {
                    bottomNavigationView.setVisibility(View.GONE);
                } else {
                    bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }
        } else if (fragment instanceof SearchDetailFragment) {
            bottomNavigationView.setVisibility(View.GONE);
        } else if (fragment instanceof SearchFragment) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            selectCurrentTab();
        } else {
            Menu menu = bottomNavigationView.getMenu();
            // In an exclusive checkable group setChecked(false) still selects the item, so
            // exclusivity is turned off while every item is cleared and turned back on afterwards.
            menu.setGroupCheckable(0, true, false);
            for (int i = 0; i < menu.size(); i++)
                menu.getItem(i).setChecked(false);
            menu.setGroupCheckable(0, true, true);
            bottomNavigationView.setVisibility(View.GONE);
        }
        // Every switch refreshes the notification badge from the stored count.
        updateBadge(AppPreferences.getNotificationCount());
    }

    /** Rebuilds the drawer items from the current feature flags and re-marks the current tab. */
    public final void refreshNavigationDrawer() {
        setupDrawerItems(AppPreferences.isEventOn(), AppPreferences.isFeedOn(), AppPreferences.isEmployeeAdvocacyEnabled());
        selectCurrentTab();
    }

    /**
     * Restores the checked tab from NavigationState.selectedItemId; an id that matches no tab
     * leaves the bar unchanged.
     */
    public final void selectCurrentTab() {
        if (NavigationState.selectedItemId == R.id.menu_home) {
            bottomNavigationView.getMenu().findItem(R.id.menu_home).setChecked(true);
        } else if (NavigationState.selectedItemId == R.id.menu_feed) {
            bottomNavigationView.getMenu().findItem(R.id.menu_feed).setChecked(true);
        } else if (NavigationState.selectedItemId == R.id.menu_sites) {
            bottomNavigationView.getMenu().findItem(R.id.menu_sites).setChecked(true);
        } else if (NavigationState.selectedItemId == R.id.menu_people) {
            bottomNavigationView.getMenu().findItem(R.id.menu_people).setChecked(true);
        } else if (NavigationState.selectedItemId == R.id.menu_notification) {
            bottomNavigationView.getMenu().findItem(R.id.menu_notification).setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes the right filter drawer first; only when it is not visible does the normal
        // back handling run.
        if (drawerLayout.isDrawerVisible(GravityCompat.END)) {
            closeRightDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A finger lifted from the search bar opens the search, as its search icon does; offline the
     * user is told instead.
     */
    public final void handleTouchUp(boolean active) {
        // The network is checked at each touch, not taken from networkAvailable.
        if (AppUtils.isNetworkAvailable()) {
            toggleSearchMode(active);
        } else {
            android.widget.Toast.makeText(this, getResources().getString(R.string.no_internet_connection_message), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When activated on a screen whose search field still shows the generic "Search..." hint, and
     * which is not the search detail screen itself, a tap opens SearchDetailBase_Activity with
     * contentType "LocalSearch" instead of typing here. Otherwise the field is switched between
     * editable and inert.
     */
    public final void toggleSearchMode(boolean isActive) {
        if (isActive && searchEditText.getHint().equals(getString(R.string.common_search) + "...") && !(this instanceof SearchDetailBase_Activity)) {
            AppPreferences.getInstance();
            startActivity(new Intent(this, SearchDetailBase_Activity.class).putExtra("contentType", "LocalSearch"));
        } else {
            searchEditText.setCursorVisible(isActive);
            if (isActive) {
                searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                searchEditText.requestFocus();
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                // TYPE_NULL stops the field from taking keyboard input while search is inactive.
                searchEditText.setInputType(InputType.TYPE_NULL);
                cancelButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Swaps the hamburger for a back arrow handled by NavigationClickListener with code 0, and
     * locks the drawer so it cannot be swiped open behind the arrow; nothing happens without a
     * toolbar.
     */
    public final void setupBackButton() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
            lockDrawer();
        }
    }

    /**
     * Shows the count on the notifications tab, or hides the badge for zero or a negative count;
     * getOrCreateBadge reuses the same badge on later calls.
     */
    public final void updateBadge(int count) {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.menu_notification);

        if (count > 0) {
            badge.setVisible(true);
            // At most 3 digits are shown; the badge only re-lays out when that value changes.
            if (badge.getMaxCharacterCount() != 3) {
                // In Material's BadgeDrawable the limit counts the "+" sign, so with 3 any count
                // above 99 is shown as "99+": a count of 150 displays "99+".
                badge.setMaxCharacterCount(3);
            }
            badge.setBackgroundColor(getColor(R.color.warning3));
            badge.setBadgeTextColor(getColor(android.R.color.white));
            // The 5dp and 3dp offsets are converted to pixels before being applied.
            badge.setHorizontalOffset(AppUtils.dpToPxSystem(5));
            badge.setVerticalOffset(AppUtils.dpToPxSystem(3));
            badge.setNumber(count);
        } else {
            badge.setVisible(false);
        }
    }

    /**
     * Loads the profile photo, or the placeholder drawable when the stored URL is not valid, into
     * a BitmapLoadTarget with code 3 for this toolbar; with the skip flag set, or once onDestroy
     * has nulled Picasso, nothing is loaded.
     */
    public final void loadProfileIcon(Toolbar toolbar) {
        if (!profileLoadSkipped) {

            BitmapLoadTarget target = new BitmapLoadTarget(NavigationDrawerActivity.this, toolbar, 3);

            if (picasso != null) {
                RequestCreator requestCreator;

                if (AppUtils.isValidString(AppPreferences.getSmallPhotoUrl())) {
                    requestCreator = picasso.load(AppPreferences.getSmallPhotoUrl());
                } else {
                    requestCreator = picasso.load(R.drawable.profile_redesign_placeholder);
                }
                // The target is stored before the request starts so it is strongly held by the
                // time Picasso delivers the bitmap.
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }
    }

    /**
     * Turns the toolbar into a titled detail bar: the search view is hidden, the back arrow uses
     * NavigationClickListener code 1 instead of code 0, and the drawer is locked.
     */
    public final void showTitle(String title) {

        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            headerTextView.setText(title);

            toolbar.setNavigationIcon(R.drawable.back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
            lockDrawer();
        }
    }

    public final void setupToolbar() {
        if (toolbar != null) {
            // setSupportActionBar must come before the getSupportActionBar calls below, which
            // would get null otherwise.
            loadProfileIcon(toolbar);
            setSupportActionBar(toolbar);

            if (toolbar != null) {
                toolbar.setBackgroundColor(AppPreferences.getBrandColorFallback());
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is switched off so the toolbar's own header view shows titles
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            // In onCreate the final lock choice runs later and overrides this; when reached
            // through setupToolbar(Toolbar), the drawer stays unlocked unless the caller locks it
            // again.
            unlockDrawer();

            searchEditText.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    toggleSearchMode(true);
                }
                // Returning false lets the field still handle the touch itself (focus, cursor)
                // after search mode is turned on.
                return false;
            });

        }
    }

    /** Makes a screen's own toolbar (such as the search bar) this activity's toolbar and action bar. */
    public final void setupToolbar(Toolbar screenToolbar) {
        // The previous toolbar is hidden only when a screen has turned toolbarEnabled off and the
        // new toolbar is a different view.
        if (!toolbarEnabled && toolbar != null && toolbar != screenToolbar) {
            toolbar.setVisibility(View.GONE);
        }
        toolbar = screenToolbar;
        setupToolbar();
    }

    /**
     * Called before each bottom-bar navigation so a stale snackbar message does not carry over.
     */
    public final void resetSnackbar() {
        AppPreferences.getInstance();
        hideSnackbar();
    }

    public SurveyAlertView surveyAlert;
    public View surveyAlertView;

    // Reloads the in-app survey alert unless a survey listing or reply screen is showing
    public void refreshSurveyAlert(Boolean allowFromFeed) {

        if (surveyAlert != null) {
            if (!allowFromFeed) {
                Fragment fragment = null;
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (int i = fragmentList.size() - 1; i >= 0; i--) {
                    if (fragmentList.get(i).isVisible()) {
                        fragment = fragmentList.get(i);
                        break;
                    }
                }
                if (fragment != null && fragment.isAdded()) {

                    // Class names are compared with contains, so a class whose name includes the
                    // full name of either fragment, such as a nested class of it, also counts.
                    if (fragment.getClass().getName().contains(SurveyListingFragment.class.getName()) ||
                            fragment.getClass().getName().contains(ReplyFragment.class.getName())) {
                        surveyAlertView.setVisibility(View.GONE);
                    } else {
                        surveyAlert.loadSurveyAlerts();
                    }
                } else {
                    surveyAlert.loadSurveyAlerts();
                }
            } else {

                surveyAlert.loadSurveyAlerts();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1312 is the request code used when itemClicked opens HelpFeedbackActivity; the success
        // dialog appears only when that screen returns RESULT_OK.
        if (requestCode == 1312 && resultCode == RESULT_OK) {
            new FeedDialogHelper().showSocialCampaignSharedDialog(R.string.help_feedback_sucess_message, this, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws the bitmap into a square canvas with a circular backdrop and returns it as a circular
     * drawable. With addWhiteBg the backdrop is white and the bitmap is tinted grey; without it
     * the backdrop is grey, the bitmap keeps its colours and a white ring is drawn on top.
     */
    public static CircularBitmapDrawable createCircularDrawable(NavigationDrawerActivity activity, Bitmap bitmap, boolean addWhiteBg) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthWhiteBorder = AppUtils.dpToPxInt(2.0F);
        // The square side is the bitmap's shorter side plus the border: a 96x80 bitmap at density
        // 2 has a 4px border and an 84px side.
        int totalBitmapSize = Math.min(width, height) + widthWhiteBorder;

        Bitmap resultBitmap = Bitmap.createBitmap(totalBitmapSize, totalBitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint paint = null;
        // x and y are half the canvas size minus the bitmap size, so the bitmap is centred; on the
        // longer axis the offset is negative and both sides are cropped equally. In the 96x80
        // example x is (84-96)/2 = -6 and y is (84-80)/2 = 2.
        int x = (totalBitmapSize - width) / 2;
        int y = (totalBitmapSize - height) / 2;
        // Integer division happens before the float conversion, so an odd side of 85 gives a
        // radius of 42, not 42.5.
        float radius = totalBitmapSize / 2;
        int center = canvas.getWidth() / 2;

        if (addWhiteBg) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(widthWhiteBorder * 2);
            int colorId = Color.WHITE;
            paint.setColor(colorId);

            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setStyle(Paint.Style.FILL);
            int backgroundId = Color.WHITE;
            bgPaint.setColor(backgroundId);
            canvas.drawCircle(center, center, radius, paint);

            // SRC_IN paints every opaque pixel of the bitmap in systemgrey2 and keeps its alpha,
            // so the photo appears as a grey silhouette on the white circle.
            bgPaint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, x, y, bgPaint);
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(widthWhiteBorder * 3);
            paint.setColor(ContextCompat.getColor(activity, R.color.systemgrey6));
            canvas.drawCircle(center, center, radius, paint);

            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, x, y, bgPaint);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The ring's stroke is centred on the circle's edge, which is the canvas edge, so only
            // its inner half is drawn: with a 4px border the 8px stroke shows 4px of white.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(widthWhiteBorder * 2); //Borders of images
            paint.setColor(Color.WHITE);
            canvas.drawCircle(center, center, radius, paint);
        }

        CircularBitmapDrawable transformedImage = new CircularBitmapDrawable(activity.getResources(), resultBitmap);
        transformedImage.setCircularShape();
        // Half the width as corner radius cuts the square result to a circle; invalidateSelf then
        // asks for a redraw with the anti-aliased paint.
        transformedImage.setCornerRadius(resultBitmap.getWidth() / 2f);
        transformedImage.paint.setAntiAlias(true);
        transformedImage.invalidateSelf();
        return transformedImage;
    }

    @Override
    public final void lockDrawer() {
        if (drawerLayout != null) {
            // Without a gravity argument this applies to both drawers, so unlockDrawer below also
            // lifts the right drawer's lock set in onCreate.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public final void unlockDrawer() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Composes the toolbar's navigation icon from three layers drawn in order: the profile circle,
     * a tinted circle and the brand-coloured hamburger on top. The inset dimens move the two small
     * layers over the photo, and the hamburger is the circle's size minus a padding so the circle
     * shows around it as a ring.
     */
    public static void setupNavigationIcon(NavigationDrawerActivity activity, CircularBitmapDrawable profileIcon, Toolbar toolbar) {
        Bitmap hamburgerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_drawer);
        // Bitmap.createScaledBitmap throws for a zero size, so this needs hamburgerBitmapSize from
        // onCreate.
        hamburgerBitmap = Bitmap.createScaledBitmap(hamburgerBitmap, activity.hamburgerBitmapSize, activity.hamburgerBitmapSize, true);
        RoundedDrawable hamburgerIcon = new CircularBitmapDrawable(activity.getResources(), hamburgerBitmap);
        hamburgerIcon.setCircularShape();
        hamburgerIcon.setCornerRadius(activity.hamburgerBitmapSize / 2f);
        // SRC_IN keeps the hamburger's shape and fills it with the brand colour.
        hamburgerIcon.setColorFilter(new PorterDuffColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_IN));

        Drawable circleWithoutWhiteBackground = ContextCompat.getDrawable(activity, R.drawable.circle_white);
        if (circleWithoutWhiteBackground != null) {
            // getDrawable can return null; the null check only skips the tint.
            circleWithoutWhiteBackground.setTint(ContextCompat.getColor(activity, R.color.stickwhite));
        }

        Drawable[] drawables = {profileIcon, circleWithoutWhiteBackground, hamburgerIcon};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        layerDrawable.setLayerWidth(0, activity.profileBitmapSize);
        layerDrawable.setLayerHeight(0, activity.profileBitmapSize);

        layerDrawable.setLayerWidth(1, activity.hamburgerBitmapSize);
        layerDrawable.setLayerHeight(1, activity.hamburgerBitmapSize);

        layerDrawable.setLayerWidth(2, activity.hamburgerBitmapSize - (int) activity.getResources().getDimension(R.dimen.hamburger_padding));
        layerDrawable.setLayerHeight(2, activity.hamburgerBitmapSize - (int) activity.getResources().getDimension(R.dimen.hamburger_padding));

        layerDrawable.setLayerInsetTop(1, (int) activity.getResources().getDimension(R.dimen.layer_circle_top));
        layerDrawable.setLayerInsetStart(1, (int) activity.getResources().getDimension(R.dimen.layer_circle_start));

        layerDrawable.setLayerInsetTop(2, (int) activity.getResources().getDimension(R.dimen.layer_hamburger_top));
        layerDrawable.setLayerInsetStart(2, (int) activity.getResources().getDimension(R.dimen.layer_hamburger_start));
        layerDrawable.setLayerInsetBottom(2, (int) activity.getResources().getDimension(R.dimen.layer_hamburger_bottom));
        layerDrawable.setLayerInsetEnd(2, (int) activity.getResources().getDimension(R.dimen.layer_hamburger_bottom));

        toolbar.setNavigationIcon(layerDrawable);
    }

    /**
     * A people filter was picked or removed in the filter drawer: its search text is cleared and
     * the drawer closes over the reloaded list.
     */
    public final void updateFilterState() {
        if (searchFilter != null) {
            searchFilter.setText("");
        }
        closeRightDrawer();
    }

    public final void closeRightDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.END, true);
        }
    }

    public final void hideSnackbar() {
        snackbarTextView.setVisibility(View.GONE);
    }

    @Override
    public final void selectItem(int position) {
        startActivity(new Intent(NavigationDrawerActivity.this, Home_BaseActivity.class).putExtra("Openitempos", position));
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter lets the list release it and the activity it holds.
        if (drawerRecyclerView != null) {
            drawerRecyclerView.setAdapter(null);
        }
        if (drawerToggle != null) {
            drawerToggle.mToolbarNavigationClickListener = null;
            drawerToggle = null;
        }
        if (drawerLayout != null) {
            drawerLayout = null;
        }
        // Disposing stops the bus consumers, which hold this activity, from receiving events after
        // it is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        if (profileImageView != null) {
            profileImageView.setOnClickListener(null);
            profileImageView = null;
        }
        if (userNameNav != null) {
            userNameNav = null;
        }
        if (picasso != null) {
            // Allowed because this Picasso is the activity's own instance from the constructor;
            // nulling it makes loadProfileIcon and onRefreshEvent skip any later load.
            picasso.shutdown();
            picasso = null;
        }
        AppPreferences.getInstance().setAppRunningStatus(2);
        if (surveyAlert != null) {
            surveyAlert = null;
        }

        // super.onDestroy runs last, after this class has released its own references.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (navigation) button is handled here; every other item goes to the base
        // class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The filter field's keyboard is hidden first; openDrawer then works even when the drawer
        // is locked, since lock modes only block swipes.
        AppUtils.hideKeyboard(searchFilter);
        drawerLayout.openDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        // The snackbar is hidden so the message is not still showing when the screen comes back.
        hideSnackbar();
        super.onPause();
    }

    /** Shows the comment bar when the content on screen takes comments, hides it otherwise. */
    public void updateCommentBar(Boolean showCommentButton) {
        if (commentBar != null) {
            // Boolean.TRUE.equals treats null as false, so a null argument hides the bar.
            commentBar.setVisibility(Boolean.TRUE.equals(showCommentButton) ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or hides the bottom bar; it is only ever shown on the screens that have one. */
    public final void setBottomBarVisible(Boolean visible) {
        if (bottomNavigationView != null) {
            // Null is treated as false, and bottomBarAllowed keeps the bar hidden on screens that
            // have no bottom bar whatever is asked.
            bottomNavigationView.setVisibility(Boolean.TRUE.equals(visible) && bottomBarAllowed ? View.VISIBLE : View.GONE);
        }
    }

    /** The screen's content was scrolled down: the bottom bar gets out of the way. */
    public final void onContentScrolled() {
        setBottomBarVisible(false);
    }

    /** The screen's content is back at its top: the bottom bar shows again. */
    public final void onContentScrolledToTop() {
        setBottomBarVisible(true);
    }

    /** A detail (reply) screen opened over this one takes the whole screen: no bottom bar, no drawer. */
    public final void prepareForDetail() {
        setBottomBarVisible(false);
        lockDrawer();
    }

    /** Back from a detail screen: the drawer can be swiped open again only on the home screen. */
    public final void restoreHomeState() {
        if (homeScreen) {
            unlockDrawer();
        } else {
            lockDrawer();
        }
    }

    /** Shows or hides the people search bar under the toolbar. */
    public final void setSearchBarVisible(boolean visible) {
        if (searchView != null) {
            searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setActiveFragment(Fragment fragment) {
        activeFragment = fragment;
    }

    /** A hosted fragment is leaving the screen: its snackbar message goes with it. */
    public final void onFragmentPaused() {
        if (snackbarTextView != null) {
            hideSnackbar();
        }
    }

    /** A hosted fragment is back on screen: the bottom bar shows the section it belongs to. */
    public final void onFragmentResumed() {
        if (bottomNavigationView != null) {
            selectCurrentTab();
        }
    }

    /** Holds this screen's image loads while it is paused. */
    public final void handlePause() {
        Glide.with(this).pauseRequests();
    }

    /** Restarts the image loads held by handlePause. */
    public final void handleResume() {
        Glide.with(this).resumeRequests();
    }

    @Override
    public final void closeDrawer() {
        // Closes at once without animation, so the drawer is already shut when the next screen
        // opens.
        drawerLayout.closeDrawer(GravityCompat.START, false);
    }

    @Override
    public final void itemClicked(String viewDisplayName) {
        if (viewDisplayName.equals(getString(R.string.settings))) {
            closeDrawer();
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (viewDisplayName.equals(getString(R.string.navigation_privacy_policy))) {
            if (!DrawableUtils.isAppAvailable(NavigationDrawerActivity.this)) {
                updateDialogHelper.showErrorMessageDialog(NavigationDrawerActivity.this, getResources().getString(R.string.no_supported_app_available_toast));
            }

        } else if (viewDisplayName.equals(getString(R.string.navigation_product_feedback))) {
            Intent intent;
            intent = new Intent(this, HelpFeedbackActivity.class);
            // Started for a result with request code 1312, which onActivityResult checks to show
            // the success dialog.
            startActivityForResult(intent, 1312);
        } else if (viewDisplayName.equals(getString(R.string.navigation_logout))) {
            FeedDialogHelper mobilchatsDialogHelper;
            mobilchatsDialogHelper = new FeedDialogHelper();
            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(NavigationDrawerActivity.this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.navigation_logout));
            // set dialog message
            alertDialogBuilder.setMessage(getResources().getString(R.string.logout_action_title));
            // The Yes and No buttons are handled by DialogActionListener with codes 8 and 9 on a
            // fresh FeedDialogHelper.
            alertDialogBuilder.setPositiveButton("" + getResources().getString(R.string.event_action_rsvp_yes), new app.util2.DialogActionListener(mobilchatsDialogHelper, 8));
            alertDialogBuilder.setNegativeButton("" + getResources().getString(R.string.event_action_rsvp_no), new app.util2.DialogActionListener(mobilchatsDialogHelper, 9));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            // getButton returns null until the dialog is shown, so the button colours are set
            // after show().
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.warning3));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.bluecolor));
        }
    }

    @Override
    public final void profileItemClicked() {
        // Opens the user's own profile as "SelfProfile", then closes the drawer.
        startActivity(new Intent(this, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
        closeDrawer();
    }

    /** An alerts flag turned on elsewhere: the alerts snackbar goes away. */
    public final void onEnabledFlag() {
        hideSnackbar();
    }

    /** An alerts flag pinned or made visible: the snackbar shows the alert count while there are alerts. */
    public final void onFlagChanged() {
        // The snackbar shows only for a positive alert count; zero hides it.
        if (AppPreferences.getAlertCount() > 0) {
            AppUtils.setAlertCountText(snackbarTextView);
            snackbarTextView.setVisibility(View.VISIBLE);
        } else {
            hideSnackbar();
        }
    }
}
