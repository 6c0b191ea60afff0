/*
 * Builds the favourites screen, a tab strip over a view pager whose child fragments show sites,
 * people, content, an optional feed, files and videos. onCreateView inflates the binding and
 * records the screen view, then onViewCreated fills the adapter, links the tabs to the pager, and
 * selects and logs the tab whose index arrives in the "positions" argument. The feed tab is added
 * only when the stored feed mode lacks "timeline", which moves every later tab up one index, so
 * openFavouriteTab repeats that check to keep its analytics aligned.
 */
package com.oblalin.aurora.sfcore.favourites

import app.analytics.AnalyticsTracker
import app.analytics.FavouriteFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter
import app.databinding2.TabsBindingImpl as SfActivityFavouritesBinding
import app.ui.listeners.PageChangeListener
import app.core.state.AppPreferences
import util.AppUtils
import app.util.NavigationTab
import app.util.ShareUrls

class FavouriteBaseFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SfActivityFavouritesBinding

    companion object {
        /**
         * Index 0 is the sites tab, the first one added to the adapter.
         */
        const val DEFAULT_TAB = 0
    }
    /**
     * Stays null until onViewCreated builds it.
     */
    var pagerAdapter: ViewPagerAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.sf_activity_favourites, container, false)

        // Lets LiveData-backed bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        AnalyticsTracker.getInstance().trackScreen("favoritelisting")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.setScrollDurationFactor(0.2)
        // Keeps up to three pages on each side alive, so switching between nearby tabs does not
        // recreate their fragments.
        binding.viewPager.offscreenPageLimit = 3
        // The child fragment manager makes the tab fragments owned by this fragment.
        pagerAdapter = ViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // The site list takes its source and list type from arguments set before it is added.
        var siteListFragment = TeltaVanFragment()
        val b = Bundle()
        b.putString("site_source", "favorite")
        b.putInt("listType", 6)
        siteListFragment.arguments = b
        pagerAdapter?.addFragment(siteListFragment, resources.getString(R.string.common_sites))
        pagerAdapter?.addFragment(FavouritePeopleFragment(), resources.getString(R.string.common_people))
        pagerAdapter?.addFragment(FavouriteContentFragment(), resources.getString(R.string.common_content))

        val feedMode = AppPreferences.getInstance().getFeedMode()
        // A null feed mode counts as no timeline, so the feed tab is shown.
        val showInternalFeed = feedMode?.contains("timeline") == true
        val shareUrl = ShareUrls.facebookShareUrl
        if (!showInternalFeed) {
            pagerAdapter?.addFragment(FeedFragment.newInstance("", "me", NavigationTab.FAVORITE, "", "", ""), resources.getString(R.string.screen_title_fav_feed))
        }
        pagerAdapter?.addFragment(FavoriteFileFragment(), resources.getString(R.string.common_files))

        pagerAdapter?.addFragment(VideoFavouriteFragment(), resources.getString(R.string.common_videos))

        pagerAdapter?.notifyDataSetChanged()

        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())

        // Tab titles come from the adapter, so this must run after every fragment is added.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        var page: Int

        // Get flag to know which tab should be visible.
        val args = arguments
        if (args != null) {
            // getInt returns 0 when the key is absent, which selects the sites tab.
            page = args.getInt("positions")

            // A value above 4, such as 5, leaves the pager on its first page but is still passed
            // on for logging.
            if (page <= 4) {
                binding.viewPager.currentItem = page
            }
            openFavouriteTab(page)
        }

        binding.viewPager.addOnPageChangeListener(PageChangeListener(this, 1))

        if (!AppUtils.isTabletDevice()) {
            // Posting defers the mode change until the tab layout has handled its pending work.
            binding.tabLayout.post(Runnable {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            })
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }

        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).onFragmentViewCreated()
        }
        refreshHostActivity(false)
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())
    }

    fun openFavouriteTab(page: Int) {
        // With the feed tab present the order is sites, people, content, feed, files, so files is
        // 4; without it, files moves to 3.
        val filesTab = if (AppPreferences.getInstance().getFeedMode()?.contains("timeline") == true) 3 else 4
        when (page) {
            DEFAULT_TAB ->
                AnalyticsTracker.getInstance().logEvent(activity, FavouriteFilter.Favourite_Site.toString(), null)
            1 ->
                AnalyticsTracker.getInstance().logEvent(activity, FavouriteFilter.Favourite_People.toString(), null)
            2 ->
                AnalyticsTracker.getInstance().logEvent(activity, FavouriteFilter.Favourite_Content.toString(), null)
            // Files sits at index 4 when the feed tab is present, or 3 without it.
            filesTab ->
                AnalyticsTracker.getInstance().logEvent(activity, FavouriteFilter.Favourite_Files.toString(), null)
        }
    }
}
