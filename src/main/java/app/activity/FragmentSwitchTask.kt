/*
 * Switches the home screen's visible content in response to a navigation selection, packaged as a
 * Runnable. When kind is 0 it drives the sfcore Home_BaseActivity, and any other kind drives the
 * zeus Home_BaseActivity. Both branches work the same way. They map itemId to a fragment, toggle
 * the main and secondary containers, and log a view event for some screens. They then build one
 * transaction on the support fragment manager, call the activity's prepareFragmentSwitch,
 * setActiveFragment and commitFragmentSwitch in that order, and execute pending transactions.
 * Bottom-tab fragments are cached on the activity and reused, while drawer-screen fragments are
 * built anew on every call.
 */
package app.activity

import android.content.Context
import android.view.View
import app.analytics.AnalyticsTracker
import android.os.Bundle
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeBaseFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment
import base.AppContext
import json.JsonConverter
import app.net.AppPreferences
import utils.AppUtils
import app.core.session.SessionUtils
import app.util.NavigationTab
import text.EventNames
import app.analytics4.AnalyticsLogger

/**
 * activity must be the Home_BaseActivity matching kind, or the cast in run throws
 * ClassCastException. itemId is compared against both R.id menu ids and R.drawable ids. refresh
 * asks for an in-place reload when the chosen fragment is already showing.
 */
class FragmentSwitchTask(
    val activity: BasePermissionActivity,
    val itemId: Int,
    val refresh: Boolean,
    val kind: Int
) : Runnable {
    /**
     * If itemId matches no known id, the fragment stays null and run returns without touching
     * containers, titles or fragments.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // This is an unchecked cast, so a different activity type fails here before any UI
                // change.
                val homeActivity = activity as Home_BaseActivity
                val instance = Home_BaseActivity.currentInstance
                val homeBaseFragment: BaseCommonFragment?
                val selectedItemId = itemId
                // The five bottom-tab ids show the main container and hide the secondary one.
                // Their fragments live in activity fields, are created only while null, and are
                // reused afterwards, so later selections usually take the already-added path
                // below.
                if (selectedItemId == R.id.menu_home) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    // Only the home tab resets the keep-search state; other tabs leave it as it
                    // was.
                    homeActivity.setKeepSearchState(false)
                    AnalyticsTracker.getInstance()
                    val bundle = Bundle()
                    // Each view event carries just the user_id, and its event name comes from
                    // EventNames.resolve.
                    bundle.putString("user_id", SessionUtils.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_HOMEVIEW"), bundle)
                    if (homeActivity.homeFragment == null) {
                        // The tile flag is read only when no home fragment is cached yet. Changing
                        // the preference later does not swap a HomeFragment for a HomeNewFragment,
                        // or the reverse, until homeFragment becomes null again.
                        val newHomeFragment: HomeBaseFragment =
                            if (AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                    .getBoolean("isMobileTileEnabled", false)
                            ) {
                                HomeNewFragment().also {
                                    val args = Bundle()
                                    args.putString("siteId", "")
                                    // Only the HomeNewFragment variant gets the extra
                                    // site_tile_result_data argument, holding whatever
                                    // JsonConverter produces for null.
                                    args.putString(
                                        "site_tile_result_data",
                                        JsonConverter().toJson(null)
                                    )
                                    it.arguments = args
                                }
                            } else {
                                HomeFragment().also {
                                    val args = Bundle()
                                    args.putString("siteId", "")
                                    it.arguments = args
                                }
                            }
                        homeActivity.homeFragment = newHomeFragment
                    }
                    homeBaseFragment = homeActivity.homeFragment
                } else if (selectedItemId == R.id.menu_feed) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsTracker.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", SessionUtils.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_FEEDVIEW"), bundle)
                    // The feed tab also shows the feed container; no branch here hides it again.
                    homeActivity.getFeedContainer().visibility = View.VISIBLE
                    if (homeActivity.feedFragment == null) {
                        // The feed fragment is created once with "me" and NavigationTab.HOME, then
                        // kept on the activity.
                        homeActivity.feedFragment = FeedFragment.newInstance("", "me", NavigationTab.HOME, "", "", "")
                    }
                    homeBaseFragment = homeActivity.feedFragment
                } else if (selectedItemId == R.id.menu_sites) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsTracker.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", SessionUtils.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_SITESVIEW"), bundle)
                    if (homeActivity.siteGridFragment == null) {
                        homeActivity.siteGridFragment = SiteGridFragment()
                    }
                    homeBaseFragment = homeActivity.siteGridFragment
                } else if (selectedItemId == R.id.menu_people) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    if (homeActivity.peopleTabFragment == null) {
                        homeActivity.peopleTabFragment = PeopleTabFragment()
                    }
                    // The people tab is the only bottom tab that logs no analytics event.
                    homeBaseFragment = homeActivity.peopleTabFragment
                } else if (selectedItemId == R.id.menu_notification) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsTracker.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", SessionUtils.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_NOTIFICATIONSVIEW"), bundle)
                    if (homeActivity.notificationFragment == null) {
                        homeActivity.notificationFragment = NotificationFragment()
                    }
                    homeBaseFragment = homeActivity.notificationFragment
                } else {
                    // Drawer entries are matched by drawable id. They hide the main container,
                    // show the secondary one, and build a fresh fragment that is never stored on
                    // the activity, so they always go through the add path.
                    val selectedItemId = itemId
                    if (selectedItemId == R.drawable.favourites_detail) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsTracker.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", SessionUtils.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_FAVORITESVIEW"), bundle)
                        homeBaseFragment = FavouriteBaseFragment().also { it.arguments = Bundle() }
                    } else if (selectedItemId == R.drawable.events) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsTracker.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", SessionUtils.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_EVENTSVIEW"), bundle)
                        homeBaseFragment = Events_Activity().also { it.arguments = Bundle() }
                    } else if (selectedItemId == R.drawable.ic_question) {
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeActivity.mainContainer.visibility = View.GONE
                        // The question list fragment receives an empty Bundle and the source
                        // "home".
                        homeBaseFragment = AppUtils.newQuestionListFragment(Bundle(), "home")
                    } else if (selectedItemId == R.drawable.ic_survey_icon) {
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeActivity.mainContainer.visibility = View.GONE
                        homeBaseFragment = retrofit2.a_2.G("side_navigation", "Home_BaseActivity")
                    } else if (selectedItemId == R.drawable.ic_recognition) {
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeActivity.mainContainer.visibility = View.GONE
                        // The argument key is spelled "coming_form" exactly as written, so any
                        // reader of it must use the same spelling.
                        homeBaseFragment = RecognitionHubFragment().also { fragment -> fragment.arguments = Bundle().apply { putString("coming_form", "home") } }
                    } else if (selectedItemId == R.drawable.must_read) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsTracker.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", SessionUtils.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_MUSTREADVIEW"), bundle)
                        homeBaseFragment = NorneToFragment().also { it.arguments = Bundle() }
                    } else if (selectedItemId == R.drawable.onboarding) {
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeActivity.mainContainer.visibility = View.GONE
                        // The local keeps the OnboardingContentFragment type so
                        // mixPanelOnBoardingEvent can be set after the fragment is assigned to
                        // homeBaseFragment.
                        val onboardingFragment = OnboardingContentFragment()
                        homeBaseFragment = onboardingFragment
                        val bundle = Bundle()
                        bundle.putString("siteId", "")
                        onboardingFragment.arguments = bundle
                        onboardingFragment.mixPanelOnBoardingEvent = "onboarding_listing"
                    } else if (selectedItemId == R.drawable.socialcampaign_big) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeBaseFragment = SocialCampaignFragment().also { it.arguments = Bundle() }
                    } else if (selectedItemId == R.drawable.launch_pad_icon) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeBaseFragment = LaunchpadFragment().also { it.arguments = Bundle() }
                    } else {
                        // An unknown id yields null, which skips the whole switch block below.
                        homeBaseFragment = null
                    }
                }
                if (homeBaseFragment != null) {
                    // currentMenuId is updated before updateTitleForMenu runs and before the
                    // back-stack name is built from it.
                    homeActivity.currentMenuId = itemId
                    homeActivity.updateTitleForMenu()
                    val supportFragmentManager = homeActivity.supportFragmentManager
                    // Every fragment change in this block is queued on this single transaction.
                    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                    // An already-added fragment is either refreshed in place or handed to p; it is
                    // never added a second time.
                    if (homeBaseFragment.isAdded()) {
                        // A TeltaVanFragment anywhere in the manager forces the bring-back
                        // path, even when refresh is requested.
                        val fragments = homeActivity.getSupportFragmentManager().fragments
                        var hasTeltaVan = false
                        var i = 0
                        while (true) {
                            if (i >= fragments.size) {
                                break
                            }
                            if (fragments[i] is TeltaVanFragment) {
                                hasTeltaVan = true
                                break
                            }
                            i++
                        }
                        // All four conditions must hold to refresh in place. For example, tapping
                        // Home while Home is visible, with refresh set, no site-detail flag and no
                        // TeltaVanFragment, calls refeshScreen. Tapping Home from Sites finds Home
                        // not visible and takes the p branch. The cleanup loop and the activity
                        // calls below still run in both cases.
                        if (refresh && homeBaseFragment.isVisible && !homeActivity.isFromSiteDetail && !hasTeltaVan) {
                            homeBaseFragment.refeshScreen()
                        } else {
                            transaction.p(homeBaseFragment)
                        }
                    } else {
                        // A fragment registered under the same class-name tag is passed to n
                        // first, so that only one fragment ever holds that tag. The new fragment
                        // is then given to d with container_layout, its class name as tag, and 1.
                        if (homeActivity.supportFragmentManager.findFragmentByTag(homeBaseFragment.javaClass.name) != null) {
                            transaction.n(homeActivity.supportFragmentManager.findFragmentByTag(homeBaseFragment.javaClass.name)!!)
                        }
                        transaction.d(R.id.container_layout, homeBaseFragment, homeBaseFragment.javaClass.name, 1)
                        // The back-stack name joins "home" with the current menu id; menu id 42,
                        // for example, gives "home42".
                        transaction.c("home" + homeActivity.currentMenuId)
                    }
                    // The target's tag equals its class name, which is what lets the loop below
                    // leave the target untouched.
                    val name = homeBaseFragment.javaClass.name
                    // Search fragments go to the activity's removeSearchFragment, outside this
                    // transaction. Of the others, an added fragment with no tag goes to n, and an
                    // added fragment with a different tag goes to m. A fragment tagged with the
                    // target's name is left alone, and a non-added fragment is skipped.
                    for (fragment in homeActivity.getSupportFragmentManager().fragments) {
                        if (fragment is AutoCompleteSearchFragment || fragment is GarlanixSearchFragment) {
                            homeActivity.removeSearchFragment(fragment)
                        } else if (!fragment.isAdded || fragment.getTag() != null) {
                            if (fragment.isAdded && fragment.getTag() != name) {
                                transaction.m(fragment)
                            }
                        } else {
                            transaction.n(fragment)
                        }
                    }
                    // h is called on the transaction before the activity's switch hooks run.
                    transaction.h()
                    // prepareFragmentSwitch, setActiveFragment and commitFragmentSwitch run in
                    // this fixed order, with the new target fragment in the middle.
                    homeActivity.prepareFragmentSwitch()
                    homeActivity.setActiveFragment(homeBaseFragment)
                    homeActivity.commitFragmentSwitch()
                    val supportFragmentManager2 = homeActivity.getSupportFragmentManager()
                    // Running pending transactions here means the fragment manager's state is
                    // already applied when run returns.
                    supportFragmentManager2.executePendingTransactions()
                    return
                }
            }

            else -> {
                // The zeus branch follows the same flow with these differences. The user id comes
                // from AppPreferences, the people fragment is cached in peopleFragment, and
                // selectedNavItem holds the menu id. There are fewer drawer entries, and no search
                // fragments are removed during cleanup.
                val homeActivity = activity as com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
                val instance = com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.instance
                val homeBaseFragment: BaseCommonFragment?
                val selectedItemId = itemId
                if (selectedItemId == R.id.menu_home) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    homeActivity.setKeepSearchState(false)
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_HOMEVIEW"), bundle)
                    // The home tab always uses HomeNewFragment with only a siteId argument; no
                    // preference flag is checked here.
                    if (homeActivity.homeFragment == null) {
                        homeActivity.homeFragment = com.oblalin.aurora.zeus.home.fragment.HomeNewFragment().also {
                            val args = Bundle()
                            args.putString("siteId", "")
                            it.arguments = args
                        }
                    }
                    homeBaseFragment = homeActivity.homeFragment
                } else if (selectedItemId == R.id.menu_feed) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_FEEDVIEW"), bundle)
                    homeActivity.getFeedContainer().visibility = View.VISIBLE
                    if (homeActivity.feedFragment == null) {
                        // The feed fragment is built with FeedType2.HOME and four empty strings,
                        // once per activity.
                        homeActivity.feedFragment = com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment.newInstance(
                            app.util2.FeedType2.HOME, "", "", "", ""
                        )
                    }
                    homeBaseFragment = homeActivity.feedFragment
                } else if (selectedItemId == R.id.menu_sites) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_SITESVIEW"), bundle)
                    if (homeActivity.siteGridFragment == null) {
                        homeActivity.siteGridFragment = com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment()
                    }
                    homeBaseFragment = homeActivity.siteGridFragment
                } else if (selectedItemId == R.id.menu_people) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    if (homeActivity.peopleFragment == null) {
                        homeActivity.peopleFragment = com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment()
                    }
                    homeBaseFragment = homeActivity.peopleFragment
                } else if (selectedItemId == R.id.menu_notification) {
                    homeActivity.mainContainer.visibility = View.VISIBLE
                    homeActivity.getSecondaryContainer().visibility = View.GONE
                    AnalyticsLogger.getInstance()
                    val bundle = Bundle()
                    bundle.putString("user_id", AppPreferences.getUserId())
                    AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_NOTIFICATIONSVIEW"), bundle)
                    if (homeActivity.notificationFragment == null) {
                        homeActivity.notificationFragment = com.oblalin.aurora.zeus.notification.fragment.NotificationFragment()
                    }
                    homeBaseFragment = homeActivity.notificationFragment
                } else {
                    val selectedItemId = itemId
                    if (selectedItemId == R.drawable.favourites_detail) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsLogger.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", AppPreferences.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_FAVORITESVIEW"), bundle)
                        homeBaseFragment = com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment().also { it.arguments = Bundle() }
                    } else if (selectedItemId == R.drawable.events) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsLogger.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", AppPreferences.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_EVENTSVIEW"), bundle)
                        // The events entry shows the listing fragment with an empty siteId.
                        homeBaseFragment = Events_Listing_Fragment().also {
                            val args = Bundle()
                            args.putString("siteId", "")
                            it.arguments = args
                        }
                    } else if (selectedItemId == R.drawable.must_read) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        AnalyticsLogger.getInstance()
                        val bundle = Bundle()
                        bundle.putString("user_id", AppPreferences.getUserId())
                        AppContext.instance.analytics.logEvent(EventNames.resolve("EVENT_MUSTREADVIEW"), bundle)
                        // Must-read comes from the fragment's newInstance factory, like the other drawer
                        // screens, so a new fragment is built each time.
                        homeBaseFragment = com.oblalin.aurora.zeus.norneto.view.NorneToFragment.newInstance()
                    } else if (selectedItemId == R.drawable.socialcampaign_big) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        // The advocacy setting is read each time this entry is chosen. When it is
                        // off, the social-campaign entry shows a fresh Launchpad fragment, just
                        // like launch_pad_icon.
                        homeBaseFragment = if (AppPreferences.isEmployeeAdvocacyEnabled()) {
                            com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment().also { it.arguments = Bundle() }
                        } else {
                            com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment().also { it.arguments = Bundle() }
                        }
                    } else if (selectedItemId == R.drawable.ic_survey_icon) {
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeActivity.mainContainer.visibility = View.GONE
                        homeBaseFragment = retrofit2.a_2.G("side_navigation", "Home_BaseActivity")
                    } else if (selectedItemId == R.drawable.launch_pad_icon) {
                        homeActivity.mainContainer.visibility = View.GONE
                        homeActivity.getSecondaryContainer().visibility = View.VISIBLE
                        homeBaseFragment = com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment().also { it.arguments = Bundle() }
                    } else {
                        homeBaseFragment = null
                    }
                }
                if (homeBaseFragment != null) {
                    // selectedNavItem is set before the title update and before the back-stack
                    // name that uses it.
                    homeActivity.selectedNavItem = itemId
                    homeActivity.updateTitleForMenu()
                    val supportFragmentManager = homeActivity.supportFragmentManager
                    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                    if (homeBaseFragment.isAdded()) {
                        val fragments = homeActivity.supportFragmentManager.fragments
                        var hasTeltaVan = false
                        var i = 0
                        while (true) {
                            if (i >= fragments.size) {
                                break
                            }
                            if (fragments[i] is com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment) {
                                hasTeltaVan = true
                                break
                            }
                            i++
                        }
                        // The same four-condition refresh rule applies as for kind 0, checked
                        // against the zeus TeltaVanFragment.
                        if (refresh && homeBaseFragment.isVisible && !homeActivity.isFromSiteDetail && !hasTeltaVan) {
                            homeBaseFragment.refeshScreen()
                        } else {
                            transaction.p(homeBaseFragment)
                        }
                    } else {
                        // A previous fragment with the same class-name tag is passed to n before
                        // the new one is given to d.
                        if (homeActivity.supportFragmentManager.findFragmentByTag(homeBaseFragment.javaClass.name) != null) {
                            transaction.n(homeActivity.supportFragmentManager.findFragmentByTag(homeBaseFragment.javaClass.name)!!)
                        }
                        transaction.d(R.id.container_layout, homeBaseFragment, homeBaseFragment.javaClass.name, 1)
                        transaction.c("home" + homeActivity.selectedNavItem)
                    }
                    // An added fragment with no tag goes to n, and an added fragment with another
                    // tag goes to m. Search fragments get no separate removal here.
                    for (fragment in homeActivity.supportFragmentManager.fragments) {
                        if (fragment.isAdded && fragment.getTag() == null) {
                            transaction.n(fragment)
                        } else if (fragment.isAdded && fragment.getTag() != homeBaseFragment.javaClass.name) {
                            transaction.m(fragment)
                        }
                    }
                    // The order of h, the three activity hooks, and executePendingTransactions
                    // matches the kind 0 branch.
                    transaction.h()
                    homeActivity.prepareFragmentSwitch()
                    homeActivity.setActiveFragment(homeBaseFragment)
                    homeActivity.commitFragmentSwitch()
                    val supportFragmentManager2 = homeActivity.supportFragmentManager
                    supportFragmentManager2.executePendingTransactions()
                    return
                }
            }
        }
    }
}
