/*
 * Shows a "show all" screen for one tile, choosing what to display from the integer tile type in
 * the launching intent. onCreate reads the tile_data bundle and the tile_type and site_id extras,
 * builds the arguments for the chosen fragment and pushes it onto the back stack through
 * replaceFragment; tile type 6 shows a two-tab pager instead. Fragments call back through the
 * listener methods to set the header title, show or hide the toolbar, or open another fragment.
 * Two subscription sets are kept: one holds the activity-close subscription until destruction, and
 * the other holds the notification-count subscription, which is rebuilt on each resume and cleared
 * on pause.
 */
package com.oblalin.aurora.sfcore.show_all

import adapter.HireAndCelebrationPagerAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import extensions.isNotNullOrEmpty
import com.google.android.material.tabs.TabLayoutMediator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicLinksTileShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.sfcore.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteAboutFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteFragment
import com.oblalin.aurora.sfcore.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding2.FragmentHomeBindingImpl as SfActivityHomeShowAllBinding
import extensions.gone
import extensions.setAlertCountText
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import app.core.state.AppPreferences
import rxbus.ActivityEventBus
import rxbus.NotificationCountBus
import rxbus.NotificationCountEvent
import stringutils.isNotCustomNullOrBlank
import survey.alert.SurveyAlertView

class HomeShowAllActivity : BaseActivity(), IFragmentToActivityListener {

    /**
     * Holds the header title that is restored after a back-stack pop. It comes from the bundle's
     * "tile_tile" entry, and tile types 5 and 6 overwrite it with string resources.
     */
    private var activityTitle: String = ""

    /**
     * Holds only the subscriptions made in onResume, so that onPause can clear them without
     * touching the subscription made in onCreate.
     */
    private val disposables = CompositeDisposable()
    lateinit var binding: SfActivityHomeShowAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view; binding is lateinit, so this must
        // happen before any other binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_home_show_all)

        // Apply the brand color to the layout
        binding.badgeCount = AppPreferences.getBrandColor()

        // Parse intent params
        val bundle = intent?.getBundleExtra("tile_data")
        // A missing tile_type extra or a missing intent both give -1, which falls into the finish
        // branch below. The rest of onCreate still runs after finish().
        val tileType = intent?.getIntExtra("tile_type", -1) ?: -1
        activityTitle = bundle?.getString("tile_tile", "") ?: ""
        val siteId = intent?.getStringExtra("site_id")

        // Load fragment based on tile type
        when (tileType) {
            -1 -> finish()
            // Content list tiles handled by ContentFragment
            4, 14, 15, 21 -> {
                // Tile types 4, 14, 15 and 21 pass the intent's "filter" extra and no bundle. Type
                // 5 passes neither, while types 7 and 17 pass the whole bundle.
                val fragment = ContentFragment.newInstance(tileType, siteId, null, intent?.getStringExtra("filter"))
                replaceFragment(fragment, activityTitle)
            }
            5 -> {
                activityTitle = getString(R.string.home_tile_title_upcoming_events)
                val fragment = ContentFragment.newInstance(tileType, siteId, null, null)
                replaceFragment(fragment, activityTitle)
            }
            // New hires and celebrations are shown as tabs instead of a single fragment
            6 -> {
                activityTitle = getString(R.string.home_tile_title_new_hire_and_celebration)
                val viewPager = binding.viewpager
                val tabLayout = binding.tabs
                // Position 0 of the pager gets the new-hire tab label and every other position
                // gets the celebration label. No fragment goes on the back stack in this branch,
                // so back finishes the activity right away.
                viewPager.adapter = HireAndCelebrationPagerAdapter(supportFragmentManager, lifecycle)
                tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = if (position == 0) getString(R.string.home_tile_new_hire) else getString(R.string.home_tile_celebration)
                }.attach()
                // Shows the tab layout and hides the single-fragment container that the other tile
                // types use.
                binding.hireCelebrationLayout.visible()
                binding.fragmentContainer.gone()
            }
            7 -> {
                val fragment = ContentFragment.newInstance(tileType, siteId, bundle, null)
                replaceFragment(fragment, activityTitle)
            }
            8 -> {
                // Types 8, 10 and 12 add their fragment only when "tile_items" is non-empty.
                // Otherwise the container stays empty, and only the title is set. These types pass
                // the whole bundle under "data" and the site id under "siteId".
                val dataParcelableArray = bundle?.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf()
                if (dataParcelableArray.isNotNullOrEmpty()) {
                    val fragment = DynamicPeopleTilesShowAllFragment()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putBundle("data", bundle)
                    fragmentBundle.putString("siteId", siteId)
                    fragment.arguments = fragmentBundle
                    replaceFragment(fragment, activityTitle)
                }
            }
            10 -> {
                val dataParcelableArray = bundle?.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf()
                if (dataParcelableArray.isNotNullOrEmpty()) {
                    val fragment = DynamicLinksTileShowAllFragment()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putBundle("data", bundle)
                    fragmentBundle.putString("siteId", siteId)
                    fragment.arguments = fragmentBundle
                    replaceFragment(fragment, activityTitle)
                }
            }
            11 -> {
                // This branch passes the site id under "site_id", not under "siteId" as types 8,
                // 10 and 12 do.
                val dataParcelableArray = bundle?.getParcelableArrayList<Parcelable>("tile_items")
                if (dataParcelableArray.isNotNullOrEmpty()) {
                    val fragment = SiteCategoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("site_id", siteId)
                            putBundle("data", bundle)
                        }
                    }
                    replaceFragment(fragment, activityTitle)
                }
            }
            12 -> {
                val dataParcelableArray = bundle?.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf()
                if (dataParcelableArray.isNotNullOrEmpty()) {
                    val fragment = SiteFragment()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putBundle("data", bundle)
                    fragmentBundle.putString("siteId", siteId)
                    fragment.arguments = fragmentBundle
                    replaceFragment(fragment, activityTitle)
                }
            }
            16 -> {
                val extraType = intent?.getStringExtra("onboarding")
                // Picks the origin in order. A non-blank siteId gives "site". Otherwise a
                // non-blank onboarding extra containing "inapp_notification" gives that value, and
                // any other value falls back to "home". For example, siteId null with extra "push"
                // gives "home".
                var originFrom = "home"
                if (siteId.isNotCustomNullOrBlank()) {
                    originFrom = "site"
                } else if (extraType.isNotCustomNullOrBlank()) {
                    originFrom = "inapp_notification"
                    if (!extraType.orEmpty().contains("inapp_notification"))
                        originFrom = "home"
                }
                val fragment = OnboardingContentFragment()
                fragment.originFrom = originFrom
                val fragmentBundle = Bundle()
                fragmentBundle.putString("siteId", siteId)
                fragment.arguments = fragmentBundle
                replaceFragment(fragment, activityTitle)
            }
            17 -> {
                val fragment = ContentFragment.newInstance(tileType, siteId, bundle, null)
                replaceFragment(fragment, activityTitle)
            }
            18 -> {
                // The about fragment is added only when a SiteAbout parcelable is present in the
                // bundle; it is re-put under the same key.
                val aboutUs = bundle?.getParcelable<SiteAbout>("site_about_data")
                if (null != aboutUs) {
                    val fragment = SiteAboutFragment()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putParcelable("site_about_data", aboutUs)
                    fragmentBundle.putString("siteId", siteId)
                    fragment.arguments = fragmentBundle
                    replaceFragment(fragment, activityTitle)
                }
            }
            19 -> {
                // Unlike the other list types, this branch puts the list itself under "data",
                // along with the tile type and the tile_id. A missing tile_id becomes an empty
                // string.
                val dataParcelableArray = bundle?.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf()
                val tileId = bundle?.getString("tile_id", "") ?: ""
                if (dataParcelableArray.isNotNullOrEmpty()) {
                    val fragment = PageCategoryShowAllFragment()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putInt("tile_type", tileType)
                    fragmentBundle.putString("site_id", siteId)
                    fragmentBundle.putParcelableArrayList("data", dataParcelableArray)
                    fragmentBundle.putString("tile_id", tileId)
                    fragment.arguments = fragmentBundle
                    replaceFragment(fragment, activityTitle)
                }
            }
            20 -> {
                val pageCategoryId = intent.getStringExtra("page_category_id")
                openRalvoNixFragment(activityTitle, siteId, pageCategoryId)
            }
            22 -> {
                val fragment = HireAndCelebrationFragment.newInstance(2)
                replaceFragment(fragment, activityTitle)
            }
            23 -> {
                val fragment = HireAndCelebrationFragment.newInstance(1)
                replaceFragment(fragment, activityTitle)
            }
            else -> {
            }
        }
        // Runs for every tile type, so the header shows either the bundle title or the resource
        // title chosen above.
        setActivityTitle(activityTitle)
        // Any emission on the activity event bus finishes this activity. The subscription goes
        // into compositeDisposable, so it lives across pause and resume until onDestroy.
        ActivityEventBus.getInstance().subject.subscribe {
            finish()
        }.let { compositeDisposable.add(it) }

        SurveyAlertView(binding.surveyAlert, this).observeSurveyAlerts(false)
        // The logo follows the same back-stack rules as the system back button.
        binding.logoImage.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the status bar color on every resume, clearing translucency so that the color
        // set here is drawn.
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = AppPreferences.getStatusBarColor()
        }
        // Each notification-count emission re-evaluates the alert snackbar. Errors are only
        // printed, which ends this subscription until the next resume.
        NotificationCountBus.getInstance().subject.subscribe({
            setupSnackbar()
        }, { throwable ->
            throwable.printStackTrace()
        }).let { disposables.add(it) }
        // Posts the update request after subscribing, so the listener above is already registered
        // when the request goes out. updateCount is true and resetCount is false, so this requests
        // a refresh without a reset.
        val event = NotificationCountEvent()
        event.updateCount = true
        event.resetCount = false
        NotificationCountBus.getInstance().post(event)
    }

    override fun onPause() {
        // clear() lets the same CompositeDisposable accept the new subscription made on the next
        // onResume; dispose() would make later additions be disposed immediately.
        disposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        // Ends the activity-close subscription made in onCreate.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /*Pops the fragment back stack, finishing when only one entry is left*/
    override fun onBackPressed() {
        // Every replaceFragment call adds a back-stack entry, so the first fragment is entry 1.
        // Back finishes the activity there instead of leaving an empty container. After a pop, the
        // title reverts to activityTitle, not to the popped fragment's own title.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            setActivityTitle(activityTitle)
        } else {
            finish()
        }
    }

    /**
     * Called by hosted fragments through IFragmentToActivityListener.
     */
    override fun showHideToolbar(show: Boolean) {
        if (show)
            binding.toolbar.visible()
        else
            binding.toolbar.gone()
    }

    override fun setActivityTitle(title: String) {
        // The layout reads headerTitle through data binding, so setting it updates the visible
        // header.
        binding.headerTitle = title
    }

    override fun openRalvoNixFragment(categoryName: String, siteId: String?, pageId: String?) {
        // A null siteId is stored as an empty string, while a null pageId is stored as null.
        val fragment = RalvoNixFragment().apply {
            arguments = Bundle().apply {
                putString("id", pageId)
                putString("site_id", siteId ?: "")
            }
        }
        // categoryName serves as the fragment tag, the back-stack name and the header title.
        replaceFragment(fragment, categoryName)
        setActivityTitle(categoryName)
    }

    fun replaceFragment(fragment: BaseFragment, tag: String) {
        // Uses add rather than replace, so earlier fragments stay in the container beneath the new
        // one. The tag doubles as the back-stack entry name.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    // Shows the alert count snackbar when there are pending alerts
    fun setupSnackbar() {
        // Runs on each notification-count emission. A count above zero writes the alert text and
        // makes a tap hide the view, and a count of zero hides it.
        if (AppPreferences.getInstance().alertCount > 0) {
            binding.snackbarTextView.setAlertCountText()
            binding.snackbarTextView.setOnClickListener {
                binding.snackbarTextView.gone()
            }
        } else {
            binding.snackbarTextView.gone()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
