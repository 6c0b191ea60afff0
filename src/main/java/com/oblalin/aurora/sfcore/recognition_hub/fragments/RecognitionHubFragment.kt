/*
 * Hosts the recognition hub as two tabs, the dashboard page first and the activity page second, in
 * a ViewPager2 tinted with the brand colour. onCreate tells a Home_BaseActivity host that a child
 * fragment was created. onCreateView builds the pager adapter, then attaches a TabLayoutMediator
 * that titles each tab through getTabTitle.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import app.ui2.FragmentListPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding4.TabPagerBinding
import app.core.state.AppPreferences

class RecognitionHubFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Any other host activity gets no callback.
        if (activity is Home_BaseActivity) {
            activity.onChildFragmentCreated()
        }
    }

    lateinit var binding: TabPagerBinding
    private var pagerAdapter: FragmentListPagerAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            TabPagerBinding.inflate(inflater, container, false)
                .apply {
                    setColor(AppPreferences.brandColorInt)
                    lifecycleOwner = viewLifecycleOwner
                }
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.brandColorInt)

        // Uses the child fragment manager and this fragment's lifecycle, so the pages are owned by
        // this fragment rather than the activity.
        pagerAdapter = FragmentListPagerAdapter(childFragmentManager, lifecycle).apply {
            addFragment(RecognitionHubDashboardFragment())
            addFragment(RecognitionHubActivityFragment())
        }
        binding.viewPager.apply {
            adapter = pagerAdapter
            // Equals the page count (2), so both pages stay alive rather than being recreated when
            // the user switches tabs.
            offscreenPageLimit = pagerAdapter?.itemCount ?: 1
            // Swiping is off, so pages change only by tapping a tab.
            isUserInputEnabled = false
        }
        // Must run after the adapter is set: TabLayoutMediator.attach throws IllegalStateException
        // when the ViewPager2 has no adapter.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = getTabTitle(position)
        }
            .attach()
        return binding.root
    }

    fun getTabTitle(position: Int): String {
        // Positions must follow the addFragment order above; any other position gets an empty
        // title.
        return when (position) {
            0 -> getString(R.string.sitedetail_dashboard)
            1 -> getString(R.string.notification_type_activity)
            else -> {
                ""
            }
        }
    }

    companion object {}
}
