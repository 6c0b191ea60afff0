/*
 * Opens a "show all" listing for a home tile. onCreate reads tile_type, the tile_data bundle,
 * site_id and celebration_days from the intent. It then picks a fragment, or a tabbed pager for
 * type 6, and stacks it in fragment_container, using the title as both tag and back-stack name. Rx
 * subscriptions are split by lifetime: the one made in onCreate is disposed in onDestroy, while
 * the one made in onResume is cleared in onPause. Back presses pop the stack while more than one
 * entry remains and restore tileTitle, so a page list opened from the tile returns to the tile's
 * title.
 */
package com.oblalin.aurora.zeus.show_all

import app.adapter2.MultiTypeAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding3.TabbedPagerBinding
import callbacks.ShowAllEventHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.show_all.fragment.DynamicLinksTileShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteAboutFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteFragment
import com.oblalin.aurora.zeus.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.notification2.FunctionConsumer
import core.AppUtils
import app.core.ads.FlagSet
import app.core.ads.ListenerBridge
import app.core.ads.MenuHoverHandler
import app.content.ui.MultiLambda
import app.content.ui.ERROR_HANDLER
import lists.ListUtils
import app.content.ui2.ShowAllPagerAdapter
import app.net.AppPreferences as SharedPreferencesManager
import retrofit2.a_2
import survey.alert.SurveyAlertView
import io.reactivex.disposables.CompositeDisposable
import viewutils.hideView
import viewutils.showView

/**
 * Show All Launch Activity
 *
 */
class HomeShowAllActivity : BaseActivity(), IFragmentToActivityListener {

    companion object {
        const val defaultTabIndex = 0
    }

    lateinit var binding: TabbedPagerBinding
    /**
     * Title of the tile's own screen. Back navigation reapplies it after popping a nested page
     * list.
     */
    var tileTitle : String = ""
    /**
     * Defaults to 0 when the intent lacks the extra. It is passed on for tile types 6, 22 and 23.
     */
    var celebrationDays : Int = 0
    /**
     * Holds only the subscription made in onResume, separate from the inherited disposables that
     * live until onDestroy.
     */
    private val resumeDisposables = CompositeDisposable()

    /**
     * Pops the back stack, or finishes when only one fragment is left
     */
    override fun onBackPressed() {
        // Each addFragment adds one back-stack entry, so the tile's first fragment is entry 1 and
        // popping it would leave an empty container. Example: tile fragment plus page list gives
        // count 2, which pops to 1 and resets the title. Type 6 adds no entry (count 0), so back
        // finishes at once. popBackStack is asynchronous, so the title is set before the pop
        // lands.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            setActivityTitle(tileTitle)
        } else {
            finish()
        }
    }

    /**
     * Shows the content for the tile type passed in the intent
     *
     * @param savedInstanceState Bundle on create
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_show_all)
        binding.brandColor = AppUtils.getBrandColor()

        val bundle: Bundle? = intent?.getBundleExtra("tile_data")
        // -1 marks a missing tile type.
        val tileType: Int = intent?.getIntExtra("tile_type", -1) ?: -1
        celebrationDays = intent?.getIntExtra("celebration_days",0) ?: 0
        val tileData: ArrayList<Parcelable>?
        var bundleData = ArrayList<Parcelable>()
        var siteAbout: SiteAbout? = null
        // The key "tile_tile" is read as it stands; a missing bundle or key yields an empty title.
        tileTitle = bundle?.getString("tile_tile", "") ?: ""
        val siteId = intent?.getStringExtra("site_id")

        when (tileType) {
            -1 -> {
                // finish() does not end onCreate. The title is still set, and the subscriptions
                // below are still made.
                finish()
            }
            17 -> {
                // The arguments to a_2.I differ by tile type. 17 and 7 pass the whole bundle. 4,
                // 14, 15 and 21 pass the "filter" extra. 5 passes neither.
                val fragment = a_2.I(tileType, siteId, bundle, null)
                addFragment(fragment, tileTitle)
            }

            // Hire and celebration tile
            6 -> {
                // Replaces the intent's title. This branch uses a ViewPager2 with tabs instead of
                // fragment_container, so nothing enters the back stack.
                tileTitle = getString(R.string.home_tile_title_new_hire_and_celebration)
                binding.viewpager.adapter = ShowAllPagerAdapter(supportFragmentManager, this.lifecycle,celebrationDays)
                binding.tabs.setSelectedTabIndicatorColor(AppUtils.getBrandColor())
                TabLayoutMediator(binding.tabs, binding.viewpager, TaggedDispatcher(this, 3)).attach()
                binding.hireCelebrationLayout.showView()
                binding.fragmentContainer.hideView()
            }

            // Content tile
            4, 14, 15, 21 -> {
                val filterText = intent?.getStringExtra("filter")
                val fragment = a_2.I(tileType, siteId, null, filterText)
                addFragment(fragment, tileTitle)
            }

            //Site tile
            12 -> {
                tileData = bundle?.getParcelableArrayList("tile_items")
                // Only a non-empty item list adds a fragment. Otherwise the screen shows just the
                // title and an empty container.
                if (ListUtils.hasItems(tileData ?: bundleData)) {
                    val fragment = SiteFragment().apply {
                        arguments = Bundle().apply {
                            // Types 12, 8 and 10 pass the whole bundle under "data" and the site
                            // under "siteId". Types 11, 19 and 20 use "site_id" instead.
                            putBundle("data", bundle)
                            putString("siteId", siteId)
                        }
                    }

                    addFragment(fragment, tileTitle)
                }
            }
            //Site category
            11 -> {
                tileData = bundle?.getParcelableArrayList("tile_items")
                if (ListUtils.hasItems(tileData)) {
                    val fragment = SiteCategoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("site_id", siteId)
                            putBundle("data", bundle)
                        }
                    }
                    addFragment(fragment, tileTitle)
                }
            }

            //Upcoming Events
            5 -> {
                tileTitle = getString(R.string.home_tile_title_upcoming_events)
                val fragment = a_2.I(tileType, siteId, null, null)
                addFragment(fragment, tileTitle)
            }
            7 -> {
                val fragment = a_2.I(tileType, siteId, bundle, null)
                addFragment(fragment, tileTitle)
            }

            19 -> {
                // Unlike the other list tiles, type 19 passes the items list itself, plus
                // tile_type and tile_id.
                tileData = bundle?.getParcelableArrayList("tile_items") ?: bundleData
                val tileId = bundle?.getString("tile_id", "") ?: ""
                if (ListUtils.hasItems(tileData)) {
                    val fragment = PageCategoryShowAllFragment().apply {
                        arguments = Bundle().apply {
                            putInt("tile_type", tileType)
                            putString("site_id", siteId)
                            putParcelableArrayList("data", tileData)
                            putString("tile_id", tileId)
                        }
                    }
                    addFragment(fragment, tileTitle)
                }
            }
            8 -> {
                tileData = bundle?.getParcelableArrayList("tile_items")
                if (ListUtils.hasItems(tileData ?: bundleData)) {
                    val fragment = DynamicPeopleTilesShowAllFragment().apply {
                        arguments = Bundle().apply {
                            putBundle("data", bundle)
                            putString("siteId", siteId)
                        }
                    }
                    addFragment(fragment, tileTitle)
                }
            }
            20 -> {
                val pageCategoryId = intent.getStringExtra("page_category_id")
                openRalvoNixFragment(tileTitle, siteId, pageCategoryId)
            }
            10 -> {
                tileData = bundle?.getParcelableArrayList("tile_items")
                if (ListUtils.hasItems(tileData ?: bundleData)) {
                    val fragment = DynamicLinksTileShowAllFragment().apply {
                        arguments = Bundle().apply {
                            putBundle("data", bundle)
                            putString("siteId", siteId)
                        }
                    }
                    addFragment(fragment, tileTitle)
                }
            }
            18 -> {
                // Without site_about_data, no fragment is added.
                siteAbout = bundle?.getParcelable("site_about_data")
                if (siteAbout != null) {
                    val fragment = SiteAboutFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("site_about_data", siteAbout)
                            putString("siteId", siteId)
                        }
                    }
                    addFragment(fragment, tileTitle)
                }
            }

            22 -> {
                // Types 22 and 23 differ only in the first argument, 2 versus 1; both pass
                // celebrationDays.
                val fragment = MultiTypeAdapter.createHireAndCelebrationFragment(2, celebrationDays)
                addFragment(fragment, tileTitle)
            }

            23 -> {
                val fragment = MultiTypeAdapter.createHireAndCelebrationFragment(1, celebrationDays)
                addFragment(fragment, tileTitle)
            }
        }
        // Applied once after the switch, so the titles replaced for types 6 and 5 are the ones
        // shown.
        setActivityTitle(tileTitle)

        // Kept in the inherited disposables, so this subscription lasts until onDestroy, across
        // pauses.
        val disposable = ListenerBridge.getInstance().subject
            .subscribe(FunctionConsumer(10, ShowAllEventHandler(this, 1)))
        disposables.add(disposable)
        SurveyAlertView(binding.surveyAlert, this).observeSurveyAlerts(false)
        // The logo runs the same back logic as the system back press.
        binding.logoView.setOnClickListener { onBackPressed() }
    }

    override fun onPause() {
        // clear() disposes the subscription but leaves the container usable for the next onResume;
        // dispose() would make it reject later adds.
        resumeDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        // Final teardown; after dispose() the container rejects anything added later.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val window = this.window
        if (window != null) {
            // The status-bar color applies only when translucency is cleared and the window draws
            // system bar backgrounds, hence this order before setting the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = SharedPreferencesManager.getBrandColorFallback()
        }
        // Subscribes again on every resume and is cleared in onPause, so only one subscription
        // is live at a time.
        val disposable = MenuHoverHandler.getInstance().subject
            .subscribe(FunctionConsumer(8, ShowAllEventHandler(this, 0)),
                FunctionConsumer(9, MultiLambda.ERROR_HANDLER))
        resumeDisposables.add(disposable)
        // Sent after the subscription above is added, so that subscriber is already attached when
        // this selected, not-enabled FlagSet is emitted.
        MenuHoverHandler
            .getInstance()
            .emit(FlagSet().apply {
            isSelected = true
            isEnabled = false
        })
    }

    /**
     * Open page listing fragment for category
     *
     * @param categoryName
     * @param siteId
     * @param pageCategoryId
     */
    override fun openRalvoNixFragment(
        categoryName: String,
        siteId: String?,
        pageCategoryId: String?
    ) {
        val fragment = RalvoNixFragment().apply {
            arguments = Bundle().apply {
                putString("id", pageCategoryId)
                // A null site becomes an empty string, so the fragment always receives a "site_id"
                // value.
                putString("site_id", siteId ?: "")
            }
        }
        // The category name becomes the tag, back-stack name and title. Backing out pops this
        // entry and restores tileTitle.
        addFragment(fragment, categoryName)
        setActivityTitle(categoryName)
    }

    override fun setActivityTitle(title: String) {
        // The layout reads the title through data binding; it is not set on the toolbar directly.
        binding.title = title
    }

    override fun showHideToolbar(show: Boolean) {
        if (show) binding.toolbar.showView() else binding.toolbar.hideView()
    }

    /**
     * Adds the fragment to the container and to the back stack under the given tag
     *
     * @param fragment The fragment to add
     * @param key The tag and back stack name of the fragment
     */
    fun addFragment(fragment: BaseFragment, key: String) {
        // add() rather than replace() keeps the previous fragment in the container under the new
        // one. commit() is asynchronous and throws if it is called after the activity's state has
        // been saved.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction
            .add(R.id.fragment_container, fragment, key)
            .addToBackStack(key)
            .commit()
    }
}
