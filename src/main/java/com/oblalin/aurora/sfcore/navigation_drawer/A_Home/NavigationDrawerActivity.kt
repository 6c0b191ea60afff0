/*
 * Hosts the app's main screens as a base activity. It owns the start navigation drawer, the
 * people-filter drawer at the end edge, the toolbar with its search bar and avatar, the bottom
 * navigation bar, and the alert and survey banners. onCreate binds the views, wires the bottom bar
 * and the drawer toggle, and subscribes to several RxJava event buses that rebuild the drawer, set
 * titles and badges and lock or unlock the drawer; every subscription sits in one
 * CompositeDisposable released in onDestroy. buildNavigationItems filters a string array by
 * preference flags into the list that NavigationDrawerAdapter shows, and row clicks come back
 * through itemClicked, profileItemClicked and selectItem. Search screens are added over the
 * container by setSearchMode and removed by popAndResetFragment, while hosted fragments call the
 * public helpers to switch toolbar modes, lock the drawer and check the right bottom tab.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

import com.bumptech.glide.Glide
import app.core.ads.ListenerBridge
import app.core.ads.NotificationEventBus
import bus.SelectionChangeBus
import app.core.ads.ToolbarMenuCallback
import app.util.AppUtils
import app.util.ErrorReporter
import common.KeyboardUtils
import app.util.ShareUrls
import config.FeatureFlags
import base.AppContext
import app.activity.NavigationDrawerListener
import drawer.HomeDrawerToggle
import app.activity.DrawerModeListener
import app.activity.LayoutScrollListener
import app.album.listener.NavigationDrawerAdapter
import app.navigation.EmptyView
import app.navigation.NavigationAppVersion
import app.navigation.NavigationDrawerItem
import app.navigation.NavigationFooterView
import app.navigation.ProfileModel
import app.listeners2.ConfigEvents
import app.listeners2.FeedEvents
import app.listeners2.LaunchpadEvents
import links.LinkLauncher
import app.home.BitmapLoadTarget
import app.models.CountHolder
import navevents.NavigationEventBus
import app.core.state.AppPreferences
import app.data2.SettingsStore
import survey.alert.SurveyAlertView
import app.core.base.NoDataState

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import util.DrawableUtils

import androidx.appcompat.app.m_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.c_2
import androidx.core.content.d_2
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.settings.SettingsActivity
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragment
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.survey.ui.SurveyListingFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashSet

import kotlin.math.min

/**
 * onCreate and releaseDrawerState check whether this is a Home_BaseActivity,
 * SiteDetailBase_Activity or SearchDetailBase_Activity. That check decides whether the bottom bar
 * shows and whether the drawer starts unlocked.
 */
open class NavigationDrawerActivity : BaseActivity(), DrawerLocker, NavigateListner {
    @JvmField var drawerLayout: DrawerLayout? = null
    @JvmField var toolbar: Toolbar? = null
    /** Top progress bar of the screen, set by each subclass from its own layout. */
    @JvmField var progressBar: ProgressBar? = null
    /**
     * Guard for loadToolbarAvatar: while true, no new avatar request starts. onBadegeCount and
     * popAndResetFragment set it back to false to force a reload.
     */
    var toolbarIconSet = false
    /**
     * Replaced by each buildNavigationItems call; null before the first build.
     */
    @JvmField var drawerAdapter: NavigationDrawerAdapter? = null
    var skeletonLayout: ShimmerFrameLayout? = null
    /**
     * Pixel sizes read from dimension resources in onCreate. setupNavigationIcon sizes its photo,
     * circle and hamburger layers with them, so they are zero until onCreate has run.
     */
    var profileIconSize = 0
    var hamburgerIconSize = 0
    /**
     * Rows of the start drawer, rebuilt in place by buildNavigationItems: a ProfileModel at index
     * 0, the enabled menu entries, an EmptyView spacer, footer rows and the app version. The
     * adapter is built over this same list, so updateProfileItem can edit row 0 and notify just
     * that row.
     */
    val navigationItems = ArrayList<Any?>()
    /**
     * Set to true in onCreate when the device is online at that moment.
     */
    var networkAvailable = false
    // Whether the online views show; the network state events (UiTaskRunnable kind 2) switch it.
    @JvmField var isOnlineMode = true
    // The end drawer (people filters) and its search field, and the start drawer that is locked
    // while the end one is open (NavigationDrawerListener).
    @JvmField var drawerView: View? = null
    @JvmField var drawerEditText: EditText? = null
    @JvmField var lockableDrawer: View? = null
    var fragmentContainer: FrameLayout? = null
    var headerTextView: TextView? = null
    @JvmField var surveyAlertView: View? = null
    @JvmField var surveyAlert: SurveyAlertView? = null
    var searchEditText: AppCompatEditText? = null
    var searchViewLayout: RelativeLayout? = null
    var drawerListView: RecyclerView? = null
    var cancelButton: TextView? = null
    var searchLayout: RelativeLayout? = null
    /**
     * Whether the search bar is in typing mode. setSearchMode opens a search screen only on the
     * switch from false to true.
     */
    var searchActive = false
    // The search screens clear search mode under this name when they close.
    var isSearchActive: Boolean
        get() = searchActive
        @JvmName("setIsSearchActive") set(value) { searchActive = value }
    // True while the Garlanix search screen is shown; the screen clears it when it goes away.
    var isGarlanixVisible = false
    /**
     * The toggle that drives the start drawer; onDestroy drops it.
     */
    var drawerToggle: HomeDrawerToggle? = null
    var closeDrawerButton: ImageButton? = null
    @JvmField var drawerRecyclerView: RecyclerView? = null
    // The profile photo in the toolbar; screens (profile) reload it after the user changes it.
    @JvmField var profileImageView: ImageView? = null
    var settingsActivity: SettingsActivity? = null
    /**
     * A Picasso instance of its own that downloads through a cached OkHttp client. It loads the
     * toolbar avatar and is handed to the drawer adapter. onDestroy shuts it down, so it must not
     * be used after the activity is destroyed.
     */
    val picasso: Picasso = Picasso.Builder(AppContext.instance)
        .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
        .build()
    /**
     * Holds every event-bus subscription made in onCreate. onDestroy disposes them together, so no
     * bus keeps calling into a destroyed activity.
     */
    val disposables = CompositeDisposable()
    /**
     * Strong references to avatar targets. Picasso keeps a Target only weakly, so a target not
     * held here could be collected before its bitmap arrives.
     */
    val pendingTargets = HashSet<BitmapLoadTarget>()
    /**
     * The global-layout listener of the current drawer build, kept so the next
     * buildNavigationItems can remove it before adding its own.
     */
    private var layoutScrollListener: LayoutScrollListener? = null

    //right drawer view
    var rightDrawerView: NavigationView? = null
    var snackbarTextView: TextView? = null
    var searchFilterEditText: EditText? = null
    var loadingProgressBar: ProgressBar? = null
    var filtersRecyclerView: RecyclerView? = null
    var filterLoadingLayout: RelativeLayout? = null
    var filterLoadingProgressBar: ProgressBar? = null
    var titleFilterTextView: TextView? = null
    var filterCancelTextView: TextView? = null
    var errorFilterTextView: TextView? = null
    var clearFilterSearchButton: ImageButton? = null
    var bottomNavigationView: BottomNavigationView? = null
    // The same bottom navigation view, under the name the fragments and event consumers use.
    lateinit var bottomBar: BottomNavigationView
    // The toolbar, under the names the fragments and sub-screens use: the header they colour or
    // hide, and the app bar whose height they leave out of the list height.
    lateinit var headerView: Toolbar
    lateinit var appBar: Toolbar
    // The toolbar as the detail screens (reply, page detail, site listing) show it.
    lateinit var detailToolbar: Toolbar
    // The screen's own context, kept by sub-screens (settings) for the intents they start.
    @JvmField var activityContext: Context? = null
    // The fragment a sub-screen (search) put in its container.
    var containerFragment: Fragment? = null

    /**
     * Checks the bottom-bar item whose id is stored in ShareUrls.counter, which
     * updateBottomNavForFragment writes. An id that matches none of the five tabs leaves the
     * current check as it is.
     */
    fun highlightSelectedMenuItem() {
        if(ShareUrls.counter==R.id.menu_home)
        bottomNavigationView!!.menu.findItem(R.id.menu_home).isChecked = true
        else if(ShareUrls.counter==R.id.menu_feed)
            bottomNavigationView!!.menu.findItem(R.id.menu_feed).isChecked = true
        else if(ShareUrls.counter==R.id.menu_sites)
            bottomNavigationView!!.menu.findItem(R.id.menu_sites).isChecked = true
        else if(ShareUrls.counter==R.id.menu_people)
            bottomNavigationView!!.menu.findItem(R.id.menu_people).isChecked = true
        else if(ShareUrls.counter==R.id.menu_notification)
            bottomNavigationView!!.menu.findItem(R.id.menu_notification).isChecked = true
    }

    /**
     * Colours the bottom bar and installs its selection listener. ColorStateList uses the first
     * state set that matches: an unchecked item gets black_60, a checked one the brand colour, and
     * the empty last set is the fallback. onBadegeCount calls this again, which replaces the
     * listener and reapplies the brand colour.
     */
    fun setupBottomNavigation() {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked),  // checked
            intArrayOf() // default
        )

        val colors = intArrayOf(
            getColor(R.color.black_60),    // unchecked color
            AppPreferences.getBrandColorInt(),  // checked color
            getColor(R.color.black_60)     // default color
        )

        val colorStateList = ColorStateList(states, colors)
        bottomNavigationView!!.itemTextColor = colorStateList
        bottomNavigationView!!.itemIconTintList = colorStateList
        bottomNavigationView!!.setOnNavigationItemSelectedListener { item ->
            supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { popAndResetFragment(it) }
            when(item.itemId){
                R.id.menu_home->{
                    // Each tab first reports its selection on NavigationEventBus, then asks
                    // NavigationDrawerUtils to show it. Home, sites, people and notifications pass
                    // 0 to 3; the feed passes its view, sort and type constants.
                    NavigationEventBus.getInstance().send(GA_EventModel(AppConstants.SELECTED, AppConstants.NAV_Home))
                    NavigationDrawerUtils.pushToHome(this@NavigationDrawerActivity,0)
                    // Only the home tab brings back the search button, when the layout has one.
                    findViewById<TextView>(R.id.searchBtn)?.visibility= View.VISIBLE
                    // Returning true lets the bar mark the item as selected. The else branch
                    // returns false, so an unknown id leaves the selection unchanged.
                    true
                }
                R.id.menu_feed->{
                    NavigationEventBus.getInstance().send(GA_EventModel(AppConstants.SELECTED, AppConstants.NAV_FEED))
                    NavigationDrawerUtils.pushToHomeWithType(this@NavigationDrawerActivity,AppConstants.FEED_VIEW, AppConstants.SORT_ALL_TYPE, AppConstants.ALL_TYPE)
                    true
                }
                R.id.menu_sites->{
                    NavigationEventBus.getInstance().send(GA_EventModel(AppConstants.SELECTED, AppConstants.NAV_SITES))
                    NavigationDrawerUtils.pushToHome(this@NavigationDrawerActivity,1)
                    true
                }
                R.id.menu_people->{
                    NavigationEventBus.getInstance().send(GA_EventModel(AppConstants.SELECTED, AppConstants.NAV_PEOPLE))
                    NavigationDrawerUtils.pushToHome(this@NavigationDrawerActivity,2)
                    true
                }
                R.id.menu_notification->{
                    NavigationEventBus.getInstance().send(GA_EventModel(AppConstants.SELECTED, AppConstants.NAV_Notification))
                    NavigationDrawerUtils.pushToHome(this@NavigationDrawerActivity,3)
                    true
                }
                else->false
            }
        }
    }

    /**
     * Binds the views, wires navigation and subscriptions, sizes the drawer, and sets the initial
     * drawer and bottom-bar state.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sf_activity_simpplr_base_navigation_menu_)

        profileIconSize = resources.getDimension(R.dimen.profile_bitmap).toInt()
        hamburgerIconSize = resources.getDimension(R.dimen.hamburger_bitmap).toInt()
        textViewOfflineText = findViewById(R.id.textViewOfflineText)
        drawerLayout = findViewById(sdk.pendo.io.R.id.drawer_layout)
        fragmentContainer = findViewById(R.id.fragment_container)
        snackbarTextView=findViewById(R.id.snackbarTextView)
        searchLayout = findViewById(R.id.searchLayout)
        toolbar = findViewById(R.id.toolbar)
        // The three aliases share the one toolbar. They are lateinit, so a fragment reading them
        // before this point would throw.
        headerView = toolbar!!
        appBar = toolbar!!
        detailToolbar = toolbar!!
        headerTextView = findViewById(R.id.textviewHeader)
        profileImageView = findViewById(R.id.imageView)
        drawerRecyclerView = findViewById(R.id.list_view_drawer)
        rightDrawerView=findViewById(R.id.rightDrawerPeople)
        closeDrawerButton= findViewById(R.id.closeDrawer)
        titleFilterTextView=findViewById(R.id.titlefilter)
        errorFilterTextView=findViewById(R.id.errorFilterTextView)
        filtersRecyclerView=findViewById(R.id.filtersDataRecyclerview)
        searchFilterEditText=findViewById(R.id.searchFilter)
        // Tints the start compound drawable of the filter search field grey with SRC_IN, which
        // keeps the icon's shape and replaces its colour.
        searchFilterEditText!!.compoundDrawablesRelative[0].colorFilter =
            PorterDuffColorFilter(d_2.a(this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN
            )
        clearFilterSearchButton=findViewById(R.id.clearFilterSearch)
        // The drawer listener and the sub-screens reach the filter drawer, its field and the start
        // drawer list through these names.
        drawerView = rightDrawerView
        drawerEditText = searchFilterEditText
        lockableDrawer = drawerRecyclerView

        filterLoadingLayout=findViewById(R.id.filterLoadingLayout)
        filterCancelTextView=findViewById(R.id.filterCancelTextView)
        val progressBar = findViewById<ProgressBar>(R.id.progressBarFilter)
        skeletonLayout = findViewById(R.id.skeletonLayout)
        searchEditText=findViewById(R.id.searchEditTextPeopleTab)
        cancelButton=findViewById(R.id.cancelBtn)
        filterLoadingProgressBar = findViewById(R.id.progressFilterLoading)
        filterCancelTextView!!.setTextColor(AppPreferences.getBrandColorInt())
        bottomNavigationView=findViewById(R.id.bottomNavigationView)
        bottomBar = bottomNavigationView!!
        searchViewLayout=findViewById(R.id.searchView)
        val alertView = findViewById<View>(R.id.surveyAlert)
        surveyAlertView = alertView

        // Created once here; onDestroy clears it, and a recreated activity builds a new one.
        if (surveyAlert == null) {
            surveyAlert= SurveyAlertView(alertView,this)
        }
        // Both methods dereference the views found above with !!, so they must run after all the
        // findViewById calls.
        setupBottomNavigation()
        showDefaultToolbar()
        // Subscribe to navigation events
        val disposable: Disposable = (NavigationEventBus.getInstance().events as PublishSubject<GA_EventModel>).subscribe { event ->
            if (event.eventName == AppConstants.ACTION_BAR_TITLE_UPDATED && AppUtils.isValidText(event.message)) {
                showHeaderTitle(event.message!!)
            }
        }
        disposables.add(disposable)
        // Feed, config and launchpad changes can switch drawer entries on or off, so each of these
        // buses rebuilds the drawer from the current preferences.
        disposables.add((FeedEvents.getInstance().events as PublishSubject<Any>).subscribe {
            buildNavigationItems(
                AppPreferences.isEventsEnabled(),
                AppPreferences.isFeedOn(),
                AppPreferences.isEmployeeAdvocacyEnabled(),
            )
        })
        disposables.add((ConfigEvents.getInstance().events as PublishSubject<Any>).subscribe {
            buildNavigationItems(
                AppPreferences.isEventsEnabled(),
                AppPreferences.isFeedOn(),
                AppPreferences.isEmployeeAdvocacyEnabled(),
            )
        })
        disposables.add((LaunchpadEvents.getInstance().events as PublishSubject<Any>).subscribe {
            buildNavigationItems(
                AppPreferences.isEventsEnabled(),
                AppPreferences.isFeedOn(),
                AppPreferences.isEmployeeAdvocacyEnabled(),
            )
        })

        // Badge events carry a CountHolder; onBadegeCount acts only on the values 5 and 0.
        disposables.add(NotificationEventBus.getInstance()!!.events.subscribe {
            onBadegeCount(it as CountHolder)
        })

        if (AppUtils.isNetworkAvailable()) {
            networkAvailable = true
        }
        // An expanded toolbar menu locks the drawer so it cannot be swiped open under the menu;
        // collapsing the menu unlocks it.
        disposables.add((ToolbarMenuCallback.getInstance().target as PublishSubject<Boolean>).subscribe { isExpand ->
            if (isExpand!!) lockDrawer() else unlockDrawer()
        })
        val displayMetrics = this.resources.displayMetrics
        val params: ViewGroup.MarginLayoutParams = drawerRecyclerView!!.layoutParams as ViewGroup.MarginLayoutParams
        val display = windowManager.defaultDisplay
        // Orientation is taken from the display size, not the configuration: a display narrower
        // than it is tall counts as portrait.
        val rotation = display.width < display.height
        val currentOrientation =
            if (rotation) ORIENTATION_PORTRAIT else ORIENTATION_LANDSCAPE
        // Tablets use a fixed drawer width. On phones the drawer spans the shorter screen side
        // minus 50dp, and in landscape that side is heightPixels. Example: a 1080 x 2340 portrait
        // screen where 50dp is 150px gives a width of 930px.
        if (AppUtils.isTabletDevice()) {
            params.width = resources.getDimension(R.dimen.drawer_layout_width).toInt()
        } else {
            if (currentOrientation == ORIENTATION_LANDSCAPE) {
                params.width =
                    (displayMetrics.heightPixels - AppUtils.densityScaleDp(50f)).toInt()
            } else {
                params.width =
                    (displayMetrics.widthPixels - AppUtils.densityScaleDp(50f)).toInt()
            }
        }
        drawerRecyclerView!!.layoutParams = params
        // This is the same RecyclerView as drawerRecyclerView. buildNavigationItems sets its
        // adapter through this field, so this assignment must come before the first build.
        drawerListView = findViewById(R.id.list_view_drawer)
        buildNavigationItems(
            AppPreferences.isEventsEnabled(),
            AppPreferences.isFeedOn(),
            AppPreferences.isEmployeeAdvocacyEnabled(),
        )
        // The navigation listener, the toggle and DrawerModeListener are all registered, so each
        // drawer slide reaches every one of them.
        drawerLayout?.addDrawerListener(NavigationDrawerListener(this))
        drawerToggle = HomeDrawerToggle(this, this, drawerLayout, 0)
        drawerToggle!!.d()
        // The start drawer starts closed, and the click listener handed to the toggle opens it.
        drawerLayout!!.closeDrawer(GravityCompat.START, true)
        val toggle = drawerToggle!!
        toggle.h = View.OnClickListener { drawerLayout?.openDrawer(GravityCompat.START) }
        drawerLayout!!.addDrawerListener(toggle)
        // An opened drawer hides the keyboard of the drawer's search field.
        drawerLayout!!.addDrawerListener(DrawerModeListener(this, this, drawerLayout!!, 0))
        // The filter drawer cannot be swiped open. lockDrawer and unlockDrawer set the lock for
        // both edges, so a later unlockDrawer also lifts this lock.
        drawerLayout?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            rightDrawerView!!
        )
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_all, this)
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_people, this)
        // A true selection change shows the alert snackbar while alerts remain and reloads survey
        // alerts. Every event refreshes the badge from the stored count. The empty error handler
        // keeps an error on this bus from reaching RxJava's global error handler.
        val searchBarSelectionSubscription = (SelectionChangeBus.getInstance().events as PublishSubject<Boolean>).subscribe(
            { selectionChanged ->
                if (selectionChanged == true) showAlertsSnackbar()
                updateSurveyAlertVisibility(selectionChanged)
                updateBadge(AppPreferences.getNotificationCount())
            },
            { }
        )
        disposables.add(searchBarSelectionSubscription)
        // The initial survey check passes false, so the visible fragment decides whether the alert
        // banner shows.
        updateSurveyAlertVisibility(false)
        // Positions picked elsewhere go through selectItem, which starts the home activity on that
        // drawer position.
        val searchSubcription = (ListenerBridge.getInstance().events as PublishSubject<Int>).subscribe {
            selectItem(it)
        }
        disposables.add(searchSubcription)
        // Only the home, site-detail and search-detail activities keep the bottom bar. Only the
        // home activity starts with the drawer unlocked.
        if (this !is Home_BaseActivity && this !is SiteDetailBase_Activity && this !is SearchDetailBase_Activity )
        bottomNavigationView!!.visibility=View.GONE
        if(this is Home_BaseActivity)
            unlockDrawer()
        else
            lockDrawer()

    }

    /**
     * Reacts to two count values from NotificationEventBus. A count of 5 refreshes the photo in
     * drawer row 0. A count of 0 redraws the whole drawer, forces a new toolbar avatar by clearing
     * toolbarIconSet, and reapplies the bottom-bar colours and listener. Any other count does
     * nothing here, and subclasses may override the method.
     */
    open fun onBadegeCount(holder: CountHolder) {
        val count = holder.count
        if (count == 5) {
            updateProfileItem()
        } else if (count == 0) {
            drawerAdapter!!.notifyDataSetChanged()
            if (toolbar != null) {
                toolbarIconSet = false
                loadToolbarAvatar(toolbar!!)
            }
            setupBottomNavigation()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** Holds this screen's image loads while it is paused. */
    fun pauseRequests() {
        Glide.with(this).pauseRequests()
    }

    /** Restarts the image loads held by pauseRequests. */
    fun resumeRequests() {
        Glide.with(this).resumeRequests()
    }

    /**
     * Shows the snackbar with the alert count while the stored count is above 0, and hides it
     * otherwise. A tap on the snackbar only hides it; the stored count stays, so the next call
     * shows it again.
     */
    fun showAlertsSnackbar() {
        if(AppPreferences.getAlertCount() > 0)
        {
            AppUtils.setAlertCountText(snackbarTextView)
            snackbarTextView!!.visibility = View.VISIBLE
            snackbarTextView!!.setOnClickListener {
                snackbarTextView?.visibility = View.GONE
            }
        }else
            hideSnackbar()
    }

    /**
     * Switches the search bar between typing and idle. On the switch from idle to active, and only
     * while the bar shows the plain search hint (common_search plus three dots), it also opens a
     * search screen. That screen is GarlanixSearchFragment when the isVoveoSearchEnabled flag in
     * the NextPageTokenPopular preferences is set, otherwise AutoCompleteSearchFragment. A second
     * call with true while already active only updates the field.
     */
    fun setSearchMode(active: Boolean) {
        // Shadows the parameter so the Garlanix branch can force the bar back to idle.
        var active = active
        if (!searchActive && active && searchEditText!!.hint.equals(getString(
                R.string.common_search
            ) + "...")) {
            if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("isVoveoSearchEnabled", false)) {
                val fragment = GarlanixSearchFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
                addFragment(fragment,GarlanixSearchFragment::class.java.name)
                isGarlanixVisible = true
                findViewById<View>(R.id.searchView).visibility = View.GONE
                // With Garlanix search the search bar is hidden and stays inactive, because that
                // fragment provides its own input.
                active = false
            }else {
                val fragment = AutoCompleteSearchFragment()
                addFragment(fragment,AutoCompleteSearchFragment::class.java.name)
            }
        }
        searchEditText!!.isCursorVisible = active
        // Active mode gives text input, focus and the cancel button. Idle mode uses TYPE_NULL so a
        // tap does not bring up the keyboard, hides the cancel button and takes focus off the
        // field.
        if (active) {
            searchActive = true
            searchEditText!!.inputType = InputType.TYPE_CLASS_TEXT
            searchEditText!!.requestFocus()
            cancelButton!!.visibility = View.VISIBLE
        } else {
            searchActive = false
            searchEditText!!.inputType = InputType.TYPE_NULL
            cancelButton!!.visibility = View.INVISIBLE
            searchEditText!!.clearFocus()
        }
    }

    // The search bar part of setSearchMode, without opening a search screen: the People tab
    // searches in place.
    fun enableSearchModeChrome(active: Boolean) {
        searchActive = active
        searchEditText!!.isCursorVisible = active
        searchEditText!!.inputType = if (active) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
        cancelButton!!.visibility = if (active) View.VISIBLE else View.INVISIBLE
    }

    // Garlanix search brings its own input: the search bar goes and a back arrow replaces the
    // avatar until popAndResetFragment puts both back.
    fun prepareForSearch() {
        searchViewLayout?.visibility = View.GONE
        toolbar?.setNavigationIcon(R.drawable.back_arrow)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    // A hosted screen switched to another of its tabs (favourites, site dashboard): the keyboard
    // of the tab left behind goes.
    fun onTabChanged() {
        KeyboardUtils.hideKeyboard(currentFocus)
    }

    // The same for a swipe between the pages of a hosted screen (events).
    fun onChildPageSelected() {
        onTabChanged()
    }

    // A screen coming back on top of this host (site members) shows the toolbar again, with the
    // bottom bar on the open tab.
    open fun refreshToolbar() {
        toolbar?.visibility = View.VISIBLE
        highlightSelectedMenuItem()
    }

    // A finger lifted from the search bar opens the search, as its search icon does; offline the
    // user is told instead.
    fun handleTouchUp(active: Boolean) {
        if (AppUtils.isNetworkAvailable()) setSearchMode(active)
        else Toast.makeText(this, resources.getString(R.string.no_internet_connection_message), Toast.LENGTH_SHORT).show()
    }

    fun hideCancelSearchText() {
        cancelButton?.visibility = View.INVISIBLE
    }

    /**
     * Pushed-screen mode: a back arrow that runs onBackPressed, and a locked drawer so a swipe
     * cannot open the menu over the pushed screen. Nothing happens without a toolbar.
     */
    fun showBackArrowToolbar() {
        if (toolbar != null) {
            toolbar!!.setNavigationIcon(R.drawable.back_arrow)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
            lockDrawer()
        }
    }

    /**
     * Shows the count on the notification tab's badge, or hides the badge when the count is 0 or
     * below.
     */
    fun updateBadge(cnt:Int){
        val badge = bottomNavigationView!!.getOrCreateBadge(R.id.menu_notification)
            if(cnt>0) {
                badge.setVisible(true)
                // At most 3 digits are shown. The badge is refreshed only when that value actually
                // changes.
                if (badge.maxCharacterCount != 3) {
                    badge.maxCharacterCount = 3
                }
                // Colours, offsets and the number are set on every call. With maxCharacterCount 3,
                // a count such as 150 shows as 99+.
                val badgeColor = getColor(R.color.warning3)
                badge.backgroundColor = badgeColor
                badge.badgeTextColor = getColor(android.R.color.white)
                badge.horizontalOffset = AppUtils.pxToDp(5)
                badge.verticalOffset = AppUtils.pxToDp(3)
                badge.number = cnt
            }else{
                badge.setVisible(false)
            }
        }

    /**
     * Starts loading the avatar into the toolbar unless toolbarIconSet says it is already there. A
     * valid small-photo URL is loaded; otherwise the placeholder drawable is used. The target is
     * kept in pendingTargets until the load finishes.
     */
    fun loadToolbarAvatar(toolbar: Toolbar) {
        if (!toolbarIconSet) {
            val target: Target =  BitmapLoadTarget(this, toolbar,1)
            val request: RequestCreator = if (AppUtils.isValidText(AppPreferences.getSmallPhotoUrl())) {
                picasso.load(AppPreferences.getSmallPhotoUrl())
            } else {
                picasso.load(R.drawable.profile_redesign_placeholder)
            }
            request.into(target)
            pendingTargets.add(target as BitmapLoadTarget)
        }
    }

    /**
     * Title mode for a hosted screen: the toolbar is visible, the search bar hidden, the given
     * title shown in the header, a back arrow runs onBackPressed and the drawer is locked.
     * showDefaultToolbar and updateToolbar switch back.
     */
    fun showHeaderTitle(title:String) {
        if (toolbar != null) {
            toolbar!!.visibility = View.VISIBLE
            searchViewLayout!!.visibility = View.GONE
            headerTextView!!.text = title
            toolbar!!.setNavigationIcon(R.drawable.back_arrow)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
            lockDrawer()

        }
    }

    /**
     * Default tab mode: starts the avatar load, makes the toolbar the action bar in the brand
     * colour without a title, unlocks the drawer and installs the search field's touch handling.
     * searchEditText must already be bound, as onCreate ensures before calling this.
     */
    fun showDefaultToolbar(){
        if (toolbar!=null) {
            loadToolbarAvatar(toolbar!!)
            setSupportActionBar(toolbar)
            toolbar?.setBackgroundColor(AppPreferences.getBrandColorArgb())
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayShowCustomEnabled(true)
            unlockDrawer()
            // Taps are split by where the finger lifts. Within the right drawable's width of the
            // field's right edge, the tap opens search, or shows a toast when offline; with right
            // at 1000 and a 60px icon, that means rawX of 940 or more. Within the left drawable's
            // width of the left edge, it closes any search fragment and leaves search mode. Those
            // taps return true and are consumed; any other touch returns false so the field
            // handles it as usual.
            searchEditText!!.setOnTouchListener{  _, event ->
                val DRAWABLE_LEFT = 0
                val DRAWABLE_RIGHT = 2
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (searchEditText!!.right - searchEditText!!.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        if (AppUtils.isNetworkAvailable())
                            setSearchMode(true)
                        else
                        Toast.makeText(this,resources.getString(R.string.no_internet_connection_message),
                            Toast.LENGTH_SHORT).show()
                        // Focus is requested even when offline, after the toast.
                        searchEditText!!.requestFocus()
                        return@setOnTouchListener true
                    }
                    if (event.rawX <= searchEditText!!.left + searchEditText!!.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {
                        supportFragmentManager.findFragmentById(
                            R.id.fragment_container
                        )?.let { popAndResetFragment(it) }
                        cancelButton!!.visibility = View.INVISIBLE
                        searchActive = false
                        return@setOnTouchListener true
                    }
                }
                false
            }

        }

    }

    /** Shows the tab toolbar again (search bar, avatar, unlocked drawer) after a detail screen; by default the activity's own toolbar. */
    fun updateToolbar(toolbar: Toolbar? = this.toolbar) {
        if (toolbar == null) return
        toolbar.visibility = View.VISIBLE
        searchViewLayout?.visibility = View.VISIBLE
        showDefaultToolbar()
    }

    /** true shows the tab toolbar, false the back-arrow toolbar of a pushed screen. */
    fun updateToolbarState(showTabToolbar: Boolean) {
        if (showTabToolbar) updateToolbar(toolbar) else showBackArrowToolbar()
    }

    /** Rebuilds the drawer and bottom menu from the current preferences and re-checks the open tab. */
    fun refreshMenu() {
        buildNavigationItems(
            AppPreferences.isEventsEnabled(),
            AppPreferences.isFeedOn(),
            AppPreferences.isEmployeeAdvocacyEnabled(),
        )
        highlightSelectedMenuItem()
    }

    // Rebuilds the drawer with the given feature switches; without them, from the current preferences.
    fun updateDrawerState(
        eventsOn: Boolean = AppPreferences.isEventsEnabled(),
        feedOn: Boolean = AppPreferences.isFeedOn(),
        employeeAdvocacy: Boolean = AppPreferences.isEmployeeAdvocacyEnabled(),
    ) {
        buildNavigationItems(eventsOn, feedOn, employeeAdvocacy)
    }

    // Screens that change what the drawer shows (filters, social campaigns) refresh it this way.
    fun refreshDrawer() {
        refreshMenu()
    }

    // A sub-screen (org chart, profile and site tabs) coming back or going away can change what
    // the drawer shows, e.g. after an edit, so both rebuild it.
    fun onFragmentResumed() {
        refreshDrawer()
    }

    fun onFragmentPaused() {
        refreshDrawer()
    }

    // The feed going to the background is handled like any other sub-screen pausing.
    fun onFeedPause() {
        onFragmentPaused()
    }

    fun setCurrentFragment(fragment: Fragment) {
        containerFragment = fragment
    }

    // true lets the drawer be swiped open; false keeps it locked closed.
    fun setDrawerState(enabled: Boolean) {
        if (enabled) unlockDrawer() else lockDrawer()
    }

    // A screen that changed the drawer gives it back to this host: only the home screen keeps it
    // unlocked, as set up in onCreate.
    fun releaseDrawerState() {
        if (this is Home_BaseActivity) unlockDrawer() else lockDrawer()
    }

    // Lists hide the bottom bar while scrolling down and bring it back when scrolled to the top.
    fun hideBottomBar() {
        bottomNavigationView?.visibility = View.GONE
    }

    fun showBottomBar() {
        bottomNavigationView?.visibility = View.VISIBLE
    }

    // Tells the user their access to the open site was withdrawn; OK leaves the screen.
    fun accessRevokedDialog(message: String): AlertDialog {
        return AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.common_ok)) { _, _ -> finish() }
            .create()
    }

    // Puts back the header text, e.g. the title a fragment was opened with.
    fun updateTitle(title: String?) {
        headerTextView?.text = title
    }

    /**
     * Takes a search screen out of the container and puts the tab toolbar back. The autocomplete
     * screen has its search mode turned off, the keyboard hidden, its text cleared and its view
     * model reset. The Garlanix screen is removed, and the search bar, idle state, avatar and
     * unlocked drawer are restored. Any other fragment is left alone.
     */
    fun popAndResetFragment(currentFragment: Fragment) {
        if (currentFragment is AutoCompleteSearchFragment) {
            // setSearchMode is skipped when the fragment holds no activity.
            val activity = currentFragment.mActivity
            if (activity != null) {
                activity.setSearchMode(false)
            }
            AppUtils.hideKeyboard(currentFragment.mSearchEditText)
            val searchText = currentFragment.mSearchEditText
            if (searchText != null) {
                if (searchText.text != null) {
                    searchText.text!!.clear()
                }
            }
            val viewModel = currentFragment.viewModel
            // The view model is emptied so it holds no results or recent searches once the screen
            // is gone.
            viewModel.searchState.value = NoDataState()
            viewModel.sectionItems[viewModel.recentTitle] = ArrayList()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(currentFragment)
            fragmentTransaction.commit()
        } else if (currentFragment is GarlanixSearchFragment) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(currentFragment)
            fragmentTransaction.commit()
            if (currentFragment is GarlanixSearchFragment) {
                // Restores the idle search bar: it becomes visible again, its keyboard is hidden,
                // the cancel button is hidden and search mode is off.
                findViewById<View>(R.id.searchView).visibility = View.VISIBLE
                KeyboardUtils.hideKeyboard(findViewById(R.id.searchView))
                cancelButton!!.visibility = View.INVISIBLE
                searchActive = false
            }
            // Clearing the flag and the back arrow lets loadToolbarAvatar set the avatar icon
            // again, and setSupportActionBar registers the toolbar as action bar once more.
            toolbarIconSet = false
            toolbar!!.navigationIcon = null
            loadToolbarAvatar(toolbar!!)
            setSupportActionBar(toolbar)
            unlockDrawer()
        }
    }

    /**
     * Adds the fragment on top of whatever the container holds instead of replacing it, and puts
     * it on the back stack under its tag so Back removes it.
     */
    fun addFragment(fragment: BaseFragment,tag:String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, fragment,tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    /**
     * Starts a new Home_BaseActivity with the drawer position and whether the call came from a
     * site detail screen. This happens even when this activity already is the home activity.
     */
    final override fun selectItem(position: Int) {
        val intent = Intent(
            this,
            Home_BaseActivity::class.java
        )
        intent.putExtra("Openitempos", position)
        intent.putExtra("IS_FROM_SITE_DETAIL", this is SiteDetailBase_Activity)
        startActivity(intent)
    }


    /**
     * Without a gravity argument, the lock mode applies to both drawers. Nothing happens before
     * drawerLayout is bound.
     */
    final override fun lockDrawer() {
        if (drawerLayout != null) drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Lets both drawers be swiped again, including the filter drawer that onCreate locked.
     */
    final override fun unlockDrawer() {
        if (drawerLayout != null) drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Rebuilds the drawer list and a new adapter from the flags and preferences. Entries of
     * navigation_drawer_items_array_core are paired by index with AppUtils.drawerIcons, so both
     * must keep the same order. An entry is kept only if its feature is on: events need the first
     * argument, social campaigns need employeeAdvocacy, and apps need the launcpadEnable
     * preference. Onboarding, questions and surveys need their own settings, and the recognition
     * entry is never listed.
     */
    fun buildNavigationItems(
        hasNotifications: Boolean,
        isFeedOn: Boolean,
        employeeAdvocacy: Boolean,
    ) {
        // With the feed off, its bottom tab is removed from the menu.
        if (!isFeedOn) bottomNavigationView!!.menu.removeItem(R.id.menu_feed)
        navigationItems.clear()
        // Row 0 is always the profile entry; updateProfileItem relies on that position.
        navigationItems.add(
            ProfileModel(
                AppPreferences.getUserName().orEmpty(),
                AppPreferences.getSmallPhotoUrl()
            )
        )
        val items = resources.getStringArray(R.array.navigation_drawer_items_array_core)
        val icons = AppUtils.drawerIcons

        for (i in items.indices) {
            val item = items[i]
            if ((hasNotifications || item != getString(R.string.navigation_events))
                && (employeeAdvocacy || item != getString(R.string.navigation_social_campaign))
                && ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("launcpadEnable", false)
                        || item != getString(R.string.navigation_apps))
            ) {
                if (AppPreferences.isOnboardingEnabled() || item != getString(R.string.navigation_onboarding)) {
                    val questionsEnabled = AppPreferences.isQuestionsEnabled()
                    // Questions are listed only for access level 1 with the feature enabled
                    val showQuestions = AppContext.instance.appType == 1 && questionsEnabled
                    if ((showQuestions || item != getString(R.string.navigation_questions))
                        && (util.AppUtils.getSurveyEnabled() || item != getString(R.string.adhoc_survey_title))
                    ) {
                        FeatureFlags.prefs.getBoolean("isRecognitionHubEnabled", false)
                        AppPreferences.isRecognitionEnabled()
                        AppContext.instance.appType
                        if (item != getString(R.string.recognition_people_recognize_title)) {
                            navigationItems.add(NavigationDrawerItem(items[i], icons[i]))
                        }
                    }
                }
            }
        }
        // The spacer goes directly after the menu entries, and footerIndex is its position.
        // Example: three entries that pass give the profile at 0, the entries at 1 to 3, the
        // spacer at 4 and footerIndex 4. LayoutScrollListener receives both values.
        val emptyItem = EmptyView()
        val footerIndex = navigationItems.size
        navigationItems.add(emptyItem)
        // The settings row is listed only on Android 10 (API 29) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            navigationItems.add(
                NavigationFooterView(
                    getString(R.string.settings),
                )
            )
        }
        if ((SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("feedbackEnable", false))
            navigationItems.add(NavigationFooterView(getString(R.string.navigation_product_feedback)))
        navigationItems.add(NavigationFooterView(getString(R.string.navigation_privacy_policy)))
        navigationItems.add(
            NavigationFooterView(
                getString(R.string.navigation_logout)
            )
        )
        navigationItems.add(NavigationAppVersion())
        // Each build creates a new adapter over the same list and replaces the one on the
        // RecyclerView.
        drawerAdapter = NavigationDrawerAdapter(drawerLayout, this, navigationItems, picasso, this)
        drawerListView!!.adapter = drawerAdapter
        // The previous rebuild's layout listener is replaced by a new one for this rebuild.
        layoutScrollListener?.let { drawerListView!!.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutScrollListener = LayoutScrollListener(this, emptyItem, footerIndex, 0)
        drawerListView!!.viewTreeObserver.addOnGlobalLayoutListener(layoutScrollListener)

    }

    /**
     * Closes the filter drawer at the end edge, with animation; onBackPressed calls it when that
     * drawer is open.
     */
    fun openRightDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.END, true)
    }

    /** Closes the end drawer that holds the people filters. */
    fun closeFilterWindow() {
        drawerLayout?.closeDrawer(GravityCompat.END, true)
    }

    /**
     * Decides whether the survey alert banner shows. For a false argument, the topmost visible
     * fragment is found by walking the fragment list from its end. A survey listing or reply
     * screen hides the banner. Every other case, including no visible fragment or a true argument,
     * loads survey alerts again.
     */
    open fun updateSurveyAlertVisibility(searchSelectionChange: Boolean) {
        if (!searchSelectionChange) {
            val fragmentList = supportFragmentManager.fragments
            var visibleFragment: Fragment? = null
            for (i in fragmentList.indices.reversed()) {
                if (fragmentList[i].isVisible) {
                    visibleFragment = fragmentList[i]
                    break
                }
            }
            if (visibleFragment != null && visibleFragment.isAdded) {
                // Matching uses contains on the class name, so nested classes whose names start
                // with these names also match.
                if (visibleFragment.javaClass.name.contains(
                        SurveyListingFragment::class.java.name
                    )
                ) {
                    surveyAlertView!!.visibility = View.GONE
                } else if (visibleFragment.javaClass.name.contains(
                        ReplyFragment::class.java.name
                    )
                ) {
                    surveyAlertView!!.visibility = View.GONE
                } else surveyAlert!!.loadSurveyAlerts()
            } else surveyAlert!!.loadSurveyAlerts()
        } else surveyAlert!!.loadSurveyAlerts()
    }


    /**
     * Handles footer rows by comparing the row text with the same string resources used to build
     * them. Settings closes the drawer and opens SettingsActivity. Privacy policy opens a link, or
     * shows a toast when no app can handle it. Feedback opens HelpFeedbackActivity for a result,
     * and logout asks for confirmation. A null or unknown text does nothing.
     */
    final override fun itemClicked(itemText: String?) {
        if (itemText.equals(getString(R.string.settings))) {
            drawerLayout!!.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        else if (itemText.equals(getString(R.string.navigation_privacy_policy))) {
            if (!LinkLauncher.openPrivacyPolicy(this))
                DrawableUtils.showToast(this, this.resources.getString(R.string.no_supported_app_available_toast))
        } else if (itemText.equals(getString(R.string.navigation_product_feedback))) {
            // onActivityResult checks request code 1312 to show the success message.
            startActivityForResult(Intent(this, HelpFeedbackActivity::class.java), 1312)
        } else if (itemText.equals(getString(R.string.navigation_logout))) {
            val errorLogger = ErrorReporter()
            // The confirmation dialog uses the RSVP yes and no strings as its button texts.
            val builder = m_2(this)
            builder.m(this.resources.getString(R.string.navigation_logout))
            builder.h(
                this.resources.getString(R.string.logout_action_title)
            )
            builder.l(
                "" + this.resources
                    .getString(R.string.event_action_rsvp_yes), DialogInterface.OnClickListener { _, _ ->
                    // The token is revoked first, while it is still stored; the logout clears it.
                    app.sync2.SyncManager.getInstance().invalidateAccessToken(false)
                    // Pressed by the user, so the logout is reported as manual.
                    errorLogger.logout(
                        this, true
                    )
                }
            )
            builder.j(
                "" + this.resources
                    .getString(R.string.event_action_rsvp_no), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )

            // The buttons are recoloured after show: the positive logout button in warning3 and
            // the negative one in bluecolor.
            val dialog = builder.c()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.warning3))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getColor(R.color.bluecolor))
        }
    }


    /**
     * Opens the user's own profile and closes the start drawer at once, without the slide
     * animation.
     */
    final override fun profileItemClicked() {
        startActivity(
            Intent(this, DetailActivity_All::class.java)
                .putExtra("contentType", "SelfProfile")
        )
        drawerLayout!!.closeDrawer(GravityCompat.START, false)
    }


    final override fun closeDrawer() {
        drawerLayout!!.closeDrawer(GravityCompat.START, false)
    }


    /**
     * Back first closes an open filter drawer; only when that drawer is closed does the default
     * back handling run.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.END)) openRightDrawer() else super.onBackPressed()
    }

    /**
     * The toolbar home button hides the filter field's keyboard and opens the start drawer. Other
     * items go to the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                AppUtils.hideKeyboard(searchFilterEditText)
                drawerLayout!!.openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * The alert snackbar is hidden whenever the screen leaves the foreground.
     */
    override fun onPause() {
        hideSnackbar()
        super.onPause()
    }

    /**
     * Releases what onCreate set up: the toggle's listener, all bus subscriptions and the Picasso
     * instance. It then stores running status 2 in AppPreferences before the base teardown.
     */
    override fun onDestroy() {
        // Detach the toolbar navigation listener from the drawer toggle.
        val toggle = drawerToggle
        if (toggle != null) {
            toggle.h = null
            drawerToggle = null
        }
        disposables.dispose()
        picasso.shutdown()
        if (surveyAlert != null) {
            surveyAlert = null
        }
        AppPreferences.setAppRunningStatus(2)
        super.onDestroy()

    }

    /**
     * Refreshes only the photo URL of the profile row and redraws that row. It does nothing when
     * the list is empty or row 0 is not the profile.
     */
    fun updateProfileItem() {
        if (navigationItems.size > 0 && navigationItems[0] is ProfileModel) {
            val profile = navigationItems[0] as ProfileModel
            profile.imageUrl = AppPreferences.getSmallPhotoUrl()
            navigationItems[0] = profile
            drawerAdapter!!.notifyItemChanged(0)
        }
    }

    /**
     * A successful return from the feedback screen started with 1312 shows a confirmation message;
     * -1 is Activity.RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1312 && resultCode == -1) {
            ErrorReporter().showMessage(R.string.help_feedback_sucess_message, this, false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun hideSnackbar() {
        snackbarTextView!!.visibility = View.GONE
    }

    // The alert banner is the snackbar text with the unread alert count.
    fun showBanner() {
        showAlertsSnackbar()
    }

    fun hideBanner() {
        hideSnackbar()
    }

    // The drawer rows, profile entry first; the same list the drawer adapter shows.
    fun getDrawerItems(): ArrayList<Any?> = navigationItems

    // Null until buildNavigationItems has built the drawer.
    fun getNavigationAdapter(): NavigationDrawerAdapter? = drawerAdapter

    // An alert FlagSet with the enabled flag means the alerts were cleared: the banner goes away.
    fun onFlagEnabled() {
        hideSnackbar()
    }

    // A checked or selected alert FlagSet asks for the banner again, shown only while alerts remain.
    fun onFlagSet() {
        showAlertsSnackbar()
    }

    // Clears the stored alert count, so the banner stays hidden until new alerts arrive.
    fun resetBanner() {
        AppPreferences.setAlertCount(0)
    }

    /**
     * Syncs the bottom bar with the fragment now shown. A main tab stores its menu id in
     * ShareUrls.counter, checks that item and shows the bar. Search screens show the bar with the
     * stored tab checked, and site request and dashboard screens decide by their intent extras.
     * Any other fragment unchecks every item and hides the bar. The badge is refreshed in every
     * case.
     */
    fun updateBottomNavForFragment(fragment: BaseCommonFragment) {
        when (fragment) {
            is HomeNewFragment,is HomeFragment -> {
                val item = bottomNavigationView!!.menu.findItem(R.id.menu_home)
                ShareUrls.counter=R.id.menu_home
                item.isChecked = true
                bottomNavigationView!!.visibility=View.VISIBLE
            }
            is FeedFragment -> {
                val item = bottomNavigationView!!.menu.findItem(R.id.menu_feed)
                ShareUrls.counter=R.id.menu_feed
                item.isChecked = true
                bottomNavigationView!!.visibility=View.VISIBLE
            }
            is PeopleTabFragment -> {
                val item = bottomNavigationView!!.menu.findItem(R.id.menu_people)
                ShareUrls.counter=R.id.menu_people
                item.isChecked = true
                bottomNavigationView!!.visibility=View.VISIBLE
            }
            is SiteGridFragment -> {
                val item = bottomNavigationView!!.menu.findItem(R.id.menu_sites)
                ShareUrls.counter=R.id.menu_sites
                item.isChecked = true
                bottomNavigationView!!.visibility=View.VISIBLE
            }
            is NotificationFragment -> {
                val item = bottomNavigationView!!.menu.findItem(R.id.menu_notification)
                ShareUrls.counter=R.id.menu_notification
                item.isChecked = true
                bottomNavigationView!!.visibility=View.VISIBLE
            }
            is SiteRequestFragment,is SiteDashboardBaseFragment-> {
                // Without extras, the bar is left as it is. comingFromLink hides the bar, and
                // coming from search autocomplete or recents keeps the stored tab checked.
                // Favourites, notifications and global search hide the bar, and any other source
                // checks Sites and shows it. Example: site_source "favorite" hides the bar.
                if(intent.extras!=null) {
                    var fromWhere: String? = ""
                    if (intent.extras!!.containsKey("site_source")) {
                        fromWhere = intent.extras!!.getString("site_source")
                    }
                    val comingFromLink = intent.extras!!.getBoolean("comingFromLink", false)

                    if(comingFromLink){
                        bottomNavigationView!!.visibility = View.GONE
                    } else if (fromWhere!!.equals("search_autocomplete", ignoreCase = true) || fromWhere.equals("search_recent", ignoreCase = true)) {
                        highlightSelectedMenuItem()
                    } else if (fromWhere.equals("favorite", ignoreCase = true) || fromWhere.equals("inapp_notification", ignoreCase = true) || fromWhere.equals("push_notification", ignoreCase = true) || fromWhere.equals("search_global", ignoreCase = true)) {
                        // Hide the Bottom Nav
                        bottomNavigationView!!.visibility = View.GONE
                    } else {
                        bottomNavigationView!!.menu.findItem(R.id.menu_sites).isChecked = true
                        bottomNavigationView!!.visibility=View.VISIBLE
                    }

                }
            }

            is SearchDetailFragment -> {
                bottomNavigationView!!.visibility=View.VISIBLE
                highlightSelectedMenuItem()
            }
            is AutoCompleteSearchFragment -> {
                bottomNavigationView!!.visibility=View.VISIBLE
                highlightSelectedMenuItem()
            }
            is GarlanixSearchFragment -> {
                bottomNavigationView!!.visibility=View.VISIBLE
                highlightSelectedMenuItem()
            }
            else -> {
                // Group 0 is made non-exclusive so every item can be unchecked, because an
                // exclusive group always keeps one item checked. Exclusivity is restored
                // afterwards so later taps select a single tab again.
                val menu = bottomNavigationView!!.menu
                menu.setGroupCheckable(
                    0,
                    true,
                    false
                )
                var y=0
                while(y<menu.size()) {
                    menu.getItem(
                        y
                    ).isChecked = false
                    y++
                }
                menu.setGroupCheckable(0, true, true)
                bottomNavigationView!!.visibility=View.GONE
            }
        }
        updateBadge(AppPreferences.getNotificationCount())
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setupNavigationIcon(activity: NavigationDrawerActivity, profileDrawable: RoundedBitmapDrawable, toolbar: Toolbar) {
            val originalIcon = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_drawer)
            val resizedHamburgerIconBitmap = Bitmap.createScaledBitmap(originalIcon, activity.hamburgerIconSize, activity.hamburgerIconSize, true)
            val circularHamburgerDrawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.resources, resizedHamburgerIconBitmap)
            circularHamburgerDrawable.isCircular = true
            // Half the side is the radius of a full circle, matching what isCircular draws.
            circularHamburgerDrawable.cornerRadius = activity.hamburgerIconSize / 2.0f
            circularHamburgerDrawable.colorFilter = PorterDuffColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_IN)
            val circleDrawabale=c_2.b(activity, R.drawable.circle_white)
            circleDrawabale?.setTint(d_2.a(activity, R.color.stickwhite))
            val composite: Drawable = LayerDrawable(
                arrayOf<Drawable?>(
                    profileDrawable,
                    circleDrawabale,
                    circularHamburgerDrawable
                )
            ).apply {

                setLayerWidth(0, activity.profileIconSize)
                setLayerHeight(0, activity.profileIconSize)

                setLayerWidth(1, activity.hamburgerIconSize)
                setLayerHeight(1, activity.hamburgerIconSize)

                setLayerWidth(2, activity.hamburgerIconSize- activity.resources.getDimension(R.dimen.hamburger_padding).toInt())
                setLayerHeight(2, activity.hamburgerIconSize- activity.resources.getDimension(R.dimen.hamburger_padding).toInt())

                setLayerInsetTop(1, activity.resources.getDimension(R.dimen.layer_circle_top).toInt())
                setLayerInsetStart(1, activity.resources.getDimension(R.dimen.layer_circle_start).toInt())
                setLayerInsetTop(2, activity.resources.getDimension(R.dimen.layer_hamburger_top).toInt())
                setLayerInsetStart(2, activity.resources.getDimension(R.dimen.layer_hamburger_start).toInt())

                setLayerInsetBottom(2, activity.resources.getDimension(R.dimen.layer_hamburger_bottom).toInt())
                // The end inset reuses the bottom dimension.
                setLayerInsetEnd(2, activity.resources.getDimension(R.dimen.layer_hamburger_bottom).toInt())

            }
            toolbar.navigationIcon = composite
        }

        @JvmStatic
        fun createCircularBitmapDrawable(activity: NavigationDrawerActivity, srcBitmap: Bitmap, showOuterWhiteCircle: Boolean): RoundedBitmapDrawable {
            val width = srcBitmap.width
            val height = srcBitmap.height
            val strokeWidthPx = AppUtils.densityScaleInt(2f)
            val size = min(width, height) + strokeWidthPx
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            // The bitmap is offset by half the difference between the square side and its own
            // size, so it is centred. A source edge longer than the side gives a negative offset,
            // so the longer dimension is cropped evenly on both sides.
            val paddingX = (size - width) / 2
            val paddingY = (size - height) / 2
            // The canvas is square, so cx serves as both centre coordinates.
            val radius = (size / 2).toFloat()
            val cx = canvas.width / 2

            // With the outer circle, a filled white disc is drawn, then the bitmap painted grey.
            // SRC_IN keeps each pixel's alpha but replaces its colour, so the bitmap appears as a
            // grey silhouette on white.
            if (showOuterWhiteCircle) {
                // Draw the background white circle (inner bitmap is inside this)
                val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    strokeWidth = (strokeWidthPx * 2).toFloat()
                    color = Color.WHITE
                }

                val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    color = Color.WHITE

                    colorFilter = PorterDuffColorFilter( d_2.a(activity, R.color.systemgrey2), PorterDuff.Mode.SRC_IN)

                }

                // Outer white circle
                canvas.drawCircle(cx.toFloat(), cx.toFloat(), radius, borderPaint)
                // Inner bitmap
                canvas.drawBitmap(srcBitmap, paddingX.toFloat(), paddingY.toFloat(), bitmapPaint)
            } else {
                // Without it, a systemgrey6 disc is drawn, then the bitmap in its own colours,
                // then a white ring twice strokeWidthPx wide on the radius. A stroke is centred on
                // its circle, so only its inner half falls within the canvas.
                val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    strokeWidth = (strokeWidthPx * 3).toFloat()
                    color = d_2.a(activity, R.color.systemgrey6)

                }

                val paintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)

                val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = (strokeWidthPx * 2).toFloat()
                    color = Color.WHITE
                }
                canvas.drawCircle(cx.toFloat(), cx.toFloat(), radius, paintBorder)


                canvas.drawBitmap(srcBitmap, paddingX.toFloat(), paddingY.toFloat(), paintBitmap)

                canvas.drawCircle(cx.toFloat(), cx.toFloat(), radius, paintStroke)
            }

            // cornerRadius is set from the output width, the same value isCircular uses, and
            // anti-aliasing smooths the clipped edge.
            return RoundedBitmapDrawableFactory.create(activity.resources,output).apply {
                isCircular = true
                cornerRadius = output.width / 2.0f
                paint.isAntiAlias = true
                invalidateSelf()
            }
        }
    }
}
