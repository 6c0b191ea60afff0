package com.oblalin.aurora.zeus.navigation_drawer.A_Home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.BackStackListener
import app.activity.FragmentSwitchTask
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.SimpplrLifecycleObserver
import com.oblalin.aurora.zeus.home.fragment.HomeBaseFragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import json.JsonParser
import util.AppUtils

/**
 * Home screen of the zeus variant: the bottom-bar tabs and drawer screens are switched into
 * container_layout by FragmentSwitchTask (kind 1), and BackStackListener (kind 1) restores the bars
 * when the back stack changes. Tab fragments are cached here so they keep their state.
 */
class Home_BaseActivity : NavigationDrawerActivity(), FeedFragment.CallBacksForReply {
    var homeFragment: HomeBaseFragment? = null
    var feedFragment: com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment? = null
    var siteGridFragment: SiteGridFragment? = null
    var peopleFragment: PeopleTabFragment? = null
    var notificationFragment: NotificationFragment? = null
    var isFromSiteDetail = false
    @JvmField var selectedNavItem: Int = R.id.menu_home
    @JvmField var appAlreadyRunning = false
    var backStackListener: BackStackListener? = null

    // While set, the search state is kept across a tab switch; the home tab and the tab switches a
    // link asks for (HomeEventConsumer kind 0, HomeTabNavigator) clear it.
    @JvmField var navigationPending = false

    // The bottom-bar tab the home reset (HomeEventConsumer kind 0) checks again.
    @JvmField val homeItem = R.id.menu_home

    // The drawer's image loader, under the name the profile image reload (HomeEventConsumer) uses.
    @JvmField var profileTarget: Picasso? = picasso

    // Whether the app is in the background; the survey alert polling (HomeTabNavigator kind 1) stops then.
    @JvmField val lifecycleObserver = SimpplrLifecycleObserver()

    // Survey alert polling (HomeTabNavigator kind 1) reposts itself here; the first four runs after
    // requestCodeFirst seconds, the next ones after requestCodeSecond. Cleared in onDestroy.
    @JvmField val resumeHandler = Handler(Looper.getMainLooper())
    @JvmField val requestCodeFirst = 55
    @JvmField val requestCodeSecond = 110

    // Cleared, with progressView hidden, when the response of a resolving deep link arrives
    // (HomeLiveDataObserver kind 0).
    @JvmField var isLoading = false
    // The alerts sheet's message view (set in onCreate), which that response hides.
    @JvmField var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        appAlreadyRunning = intent.getBooleanExtra("appAlreadyRunning", false)
        isFromSiteDetail = intent.getBooleanExtra("IS_FROM_SITE_DETAIL", false)
        backStackListener = BackStackListener(this, 1)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        progressView = noResultsTextView
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // A push's count broadcast (ActionRunnable kind 23's MarkerState) redraws the badge from the
        // count the push stored, as HomeUpdateConsumer kind 1 (written for this home, now the sfcore one's) does.
        disposables.add(bus.MarkerEventBus.getInstance().subject.subscribe {
            if ((it as app.feed.model2.MarkerState).marked) updateNotificationBadge(app.net.AppPreferences.getNotificationCount())
        })
        // The bottom-bar screen the drawer's selectItem asks for (HCEntry; the feed tab sends its
        // position, 3), else home.
        val openItem = intent.getIntExtra("Openitempos", homeItem)
        selectMenuItem(if (openItem == 3) R.id.menu_feed else openItem, true)
        // A share forwarded here (ShareExtensionActivity, PostLoginRouter) under "shareKey" goes on to the
        // writing screen, which reads it under "key", as the sfcore home hands it on.
        intent.getParcelableExtra<android.content.Intent>("shareKey")?.let {
            startActivity(android.content.Intent(this, com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity::class.java).putExtra("key", it).putExtra("wasUserLoggedIn", true))
        }
        // A link the link screen resolved (DeepLinkHandlerActivity) opens its screen, as a link
        // resolved here does (HomeLiveDataObserver kind 0).
        intent.getStringExtra("deepLinkJSON")?.let {
            app.util3.CoroutineLauncher.showMessage(this, it, true, true)
            handleResponseData(it)
        }
        // A link kept while signed out (for after the sign-in) goes to the link screen, which resolves it.
        links.StringUtils.pendingDeepLinkUri?.let {
            links.StringUtils.pendingDeepLinkUri = null
            startActivity(android.content.Intent(this, com.oblalin.aurora.deeplink.DeepLinkHandlerActivity::class.java).setData(it))
        }
    }

    override fun onDestroy() {
        backStackListener?.let { supportFragmentManager.removeOnBackStackChangedListener(it) }
        resumeHandler.removeCallbacksAndMessages(null)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        profileTarget = null
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    // The feed tab's fragment asks its host for these, as on the sfcore home; replies open over
    // container_layout through this fragment manager.
    override fun setReplyPostId(postId: String?) {}
    override fun getFragmentManagerInstance(): androidx.fragment.app.FragmentManager = supportFragmentManager
    override fun setReplyFragment(commentListFragment: com.oblalin.aurora.sfcore.utils.BaseFragment?) {}

    fun selectMenuItem(itemId: Int, refresh: Boolean) {
        fragmentContainer.post(FragmentSwitchTask(this, itemId, refresh, 1))
    }

    val mainContainer: View by lazy { findViewById<View>(R.id.main_container)!! }

    fun getSecondaryContainer(): View = findViewById<View>(R.id.secondary_container)!!

    fun getFeedContainer(): View = findViewById<View>(R.id.feed_container)!!

    fun setKeepSearchState(keep: Boolean) {
        navigationPending = keep
    }

    // The bottom bar shows again with the given tab (a menu id) checked.
    fun highlightItem(itemId: Int) {
        setBottomBarVisible(true)
        bottomNavigationView?.menu?.findItem(itemId)?.isChecked = true
    }

    // The unread notification count changed: the notifications tab's badge shows it.
    fun updateNotificationBadge(count: Int) = updateBadge(count)

    // A resolved deep link's JSON: one that names a newsletter opens the newsletter flow.
    fun handleResponseData(linkJson: String?) {
        val link = JsonParser().parse(LinkJson::class.java, linkJson)
        if (link != null && AppUtils.isValidString(link.newsLetterID)) {
            val bundle = Bundle()
            bundle.putString("newsletterId", link.newsLetterID)
            bundle.putString("blockId", link.blockId)
            newDeeplinkFlowRecieved(bundle)
        }
    }

    // Before the switched-to screen is taken on: the drawer closes and the search keyboard goes.
    fun prepareFragmentSwitch() {
        drawerLayout?.closeDrawer(8388611, false)
        AppUtils.hideKeyboard(searchEditText)
    }

    // The bottom bar follows the screen now active: its tab is checked, a drawer screen unchecks them all.
    fun commitFragmentSwitch() {
        val fragment = activeFragment as? BaseCommonFragment ?: return
        onBottomNavigationSelected(fragment)
    }

    fun updateTitleForMenu() {
        val titleRes = when (selectedNavItem) {
            R.drawable.must_read -> R.string.navigation_must_reads
            R.drawable.events -> R.string.sitedetail_events
            R.drawable.favourites_detail -> R.string.navigation_favorites
            R.drawable.ic_survey_icon -> R.string.adhoc_survey_title
            R.drawable.socialcampaign_big -> R.string.navigation_social_campaign
            R.id.menu_home -> R.string.screen_title_home
            R.id.menu_feed -> R.string.screen_title_feed
            R.id.menu_sites -> R.string.screen_title_sites
            R.id.menu_people -> R.string.people_tab_title
            R.id.menu_notification -> R.string.screen_title_notifications
            else -> return
        }
        if (selectedNavItem == R.id.menu_people) {
            searchEditText?.hint = getString(R.string.peopleListing_search_people_name)
        } else if (titleRes == R.string.screen_title_home || titleRes == R.string.screen_title_feed ||
            titleRes == R.string.screen_title_sites || titleRes == R.string.screen_title_notifications) {
            searchEditText?.hint = getString(R.string.common_search) + "..."
        }
        headerTextView?.text = getString(titleRes)
        headerTextView?.isSelected = true
        toolbar?.visibility = View.VISIBLE
    }

    // A link that opens outside the home (CoroutineLauncher's redirects): the home's content shows again, as on the first variant's home.
    fun showContentViews() {
        fragmentContainer?.visibility = View.VISIBLE
        toolbar?.visibility = View.VISIBLE
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE))
    }

    companion object {
        @JvmField
        var instance: Home_BaseActivity? = null
    }
}
