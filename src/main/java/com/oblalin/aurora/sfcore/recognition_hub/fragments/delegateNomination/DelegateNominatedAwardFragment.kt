/*
 * Hosts a two-tab pager for a delegated award: nominations first, details second. Both tabs
 * receive the delegateItem held by the shared, activity-scoped GiveAwardViewModel. Each tab
 * fragment is created with that item in its arguments and added to a FragmentListPagerAdapter in
 * tab order. The order in which fragments are added must match the positions that getTabTitle maps
 * to labels. A TabLayoutMediator ties the tab strip to the pager.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments.delegateNomination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.ui2.FragmentListPagerAdapter
import app.core.state.AppPreferences
import app.recognition.hub2.RecognitionComposeViewModel as GiveAwardViewModel
import app.databinding4.TabPagerBinding

class DelegateNominatedAwardFragment : BaseFragment() {
    /**
     * Same activity-scoped instance that the child tabs obtain, so they all see the same delegate
     * and state.
     */
    private val viewModel: GiveAwardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[GiveAwardViewModel::class.java]
    }
    lateinit var binding: TabPagerBinding
    private var tabPagerAdapter: FragmentListPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<TabPagerBinding>(
            inflater, R.layout.recognition_hub_tab_layout, container, false
        ).apply {
            lifecycleOwner = this@DelegateNominatedAwardFragment
        }

        AppPreferences.getBrandColorInt()
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())
        val selectedDelegate = viewModel.delegateItem

        // Built on childFragmentManager and this fragment's lifecycle, so the tab fragments are
        // children of this fragment.
        val pagerAdapter = FragmentListPagerAdapter(this.childFragmentManager, lifecycle)
        tabPagerAdapter = pagerAdapter
        // Added first, so it is page 0 and takes the nominations title.
        val nominationInstance =
            RecognitionHubNominationsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("delegateItem", selectedDelegate)
                }
            }
        pagerAdapter.addFragment(nominationInstance)

        // Added second (page 1, details title). Both award-flow flags are false for this delegate
        // view.
        tabPagerAdapter?.addFragment(
            RecognitionHubDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("delegateItem", selectedDelegate)
                    putBoolean("giveAwardFlow", false)
                    putBoolean("personalizeAwardFlow", false)
                }
            }
        )

        binding.viewPager.adapter = tabPagerAdapter
        // With the two pages added above the limit is 2, so both tabs stay alive when off screen.
        // It falls back to 1 only when the adapter is null.
        binding.viewPager.offscreenPageLimit = tabPagerAdapter?.itemCount ?: 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        return binding.root
    }

    companion object {
        const val DELEGATE_DEFAULT = 0
    }

    /**
     * Maps pager positions to tab labels: 0 to nominations and 1 to details. Any other position
     * gets an empty label.
     */
    fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> getString(R.string.recognition_hub_tab_nomination)
            1 -> getString(R.string.common_details)
            else -> ""
        }
    }

}
