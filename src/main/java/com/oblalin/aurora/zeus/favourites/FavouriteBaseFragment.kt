/*
 * Hosts the favourites screen as a tabbed ViewPager with Sites, People, Content, an optional Feed
 * tab and Files. onCreateView inflates the layout and logs a list view. onViewCreated fills the
 * pager adapter in that order, binds the TabLayout, can jump to the tab named by the "positions"
 * argument, and logs each selected tab through openFavouriteTab. The feed mode in AppPreferences
 * decides whether the Feed tab exists, and openFavouriteTab reads the same setting to find the
 * Files index, so the two must agree.
 */
package com.oblalin.aurora.zeus.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.analytics4.AnalyticsLogger
import app.analytics4.FavouriteType
import app.databinding3.TabPagerBinding
import app.net.AppPreferences
import util.AppUtils
import app.util2.FeedType2
import app.util2.NavigationState
import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.ViewPagerAdapter

class FavouriteBaseFragment : BaseFragment() {

    /**
     * Created in onViewCreated. Pages are added to it in display order, and that order fixes the
     * indices that openFavouriteTab maps.
     */
    var pagerAdapter: ViewPagerAdapter?=null
    lateinit var binding: TabPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
           binding = DataBindingUtil.inflate<TabPagerBinding>(inflater,R.layout.activity_favourites,container,false)
            // Lets LiveData bound in the layout observe this fragment's lifecycle.
            binding.lifecycleOwner=this

        AnalyticsLogger.logListView("favoritelisting")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         binding.run{
             viewPager.setScrollDurationFactor(0.2)
             // Keeps up to three pages on each side of the current one alive instead of recreating
             // them.
             viewPager.setOffscreenPageLimit(3)
             pagerAdapter = ViewPagerAdapter(childFragmentManager)
             viewPager.setAdapter(pagerAdapter)
             val siteFragment = TeltaVanFragment()
             val bundle = Bundle()
             bundle.putString("site_source", "favorite")
             bundle.putInt("listType", 6)
             siteFragment.setArguments(bundle)
             pagerAdapter?.addFragment(siteFragment, resources.getString(R.string.common_sites))
             pagerAdapter?.addFragment(FavouritePeopleFragment(),resources.getString(R.string.common_people))
             pagerAdapter?.addFragment(FavouriteContentFragment(),resources.getString(R.string.common_content))
             val accessMode = AppPreferences.getFeedMode()
             val mFeedUrl= NavigationState.facebookShareUrl
             // The Feed tab is added only when the feed mode does not contain "timeline", and
             // adding it moves Files from index 3 to 4.
             if (!accessMode.contains("timeline")) {
                 pagerAdapter?.addFragment(FeedFragment.newInstance("","me", FeedType2.FAVORITE,"","",""), resources.getString(R.string.screen_title_fav_feed))

             }

             pagerAdapter?.addFragment(FavoriteFileFragment(),resources.getString(R.string.common_files))
             pagerAdapter?.notifyDataSetChanged()

             tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())

             // Builds one tab per adapter page, so this call must come after every addFragment
             // call.
             tabLayout.setupWithViewPager(viewPager)

             // The page listener is registered after this jump, so the opening tab is logged here
             // explicitly. Without arguments, the first tab is never logged.
             if (arguments != null) {
                 val position: Int = arguments!!.getInt("positions")
                 // Positions above 4 are not applied. openFavouriteTab ignores them too, since
                 // none of its branches goes beyond index 4.
                 if (position <= 4) {
                     viewPager.setCurrentItem(position)
                 }
                 openFavouriteTab(position)
             }
             viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                 override fun onPageSelected(position: Int) {
                     openFavouriteTab(position)
                 }
             })
             if (!AppUtils.isTablet()) {
                 // On phones, fixed mode and tab setup are redone after the next layout pass
                 // through post. Tablets switch to fixed mode at once.
                 tabLayout.post {
                     tabLayout.setTabMode(TabLayout.MODE_FIXED)
                     tabLayout.setupWithViewPager(viewPager)
                 }
             } else {
                 tabLayout.setTabMode(TabLayout.MODE_FIXED)
             }
           }

        refreshHomeActivity(false)
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())


        // Only a Home_BaseActivity host is told that the view is ready.
        if (activity is Home_BaseActivity)
            (activity as Home_BaseActivity).onFragmentViewCreated()

    }



    /**
     * Logs which favourites tab was opened, by index. Files sits at index 4 when the feed tab was
     * added, or 3 without it.
     */
    private fun openFavouriteTab(position: Int) {
        // For example, a feed mode of "timeline" gives filesTab 3, and any other mode gives 4. In
        // that second case position 3 is the Feed tab, which matches no branch and logs nothing.
        val filesTab = if (AppPreferences.getFeedMode().contains("timeline")) 3 else 4
        when (position) {
            0 ->                 AnalyticsLogger.getInstance().logDelayed(activity, FavouriteType.Favourite_Site.toString(),null)
            1 -> AnalyticsLogger.getInstance().logDelayed(activity, FavouriteType.Favourite_People.toString(),null)
            2 -> AnalyticsLogger.getInstance().logDelayed(activity, FavouriteType.Favourite_Content.toString(),null)
            filesTab -> AnalyticsLogger.getInstance().logDelayed(activity, FavouriteType.Favourite_Files.toString(),null)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }


    /** Logs the favourites tab at [position] as opened (for page listeners outside this fragment). */
    fun selectFavouriteTab(position: Int) = openFavouriteTab(position)
}
