/*
 * Supplies a ViewPager with fragments and titles that arrive as pairs through
 * BindableAdapter.setData. Both lists only ever grow, and they grow together.
 */
package com.oblalin.aurora.sfcore.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.sfcore.utils.BaseFragment
import java.util.ArrayList
import kotlin.Pair

// behavior 1: only the current fragment is resumed
class BindViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 1), BindableAdapter<ArrayList<Pair<BaseFragment, String?>>> {

    private val fragments: ArrayList<BaseFragment> = ArrayList()
    /**
     * Holds the title for the fragment at the same index in fragments.
     */
    private val titles: ArrayList<String?> = ArrayList()


    /**
     * Appends only fragments not already held and never removes any; null data does nothing. With
     * [A] held and data [A, B], only B and its title are added, and a single notify follows.
     */
    override fun setData(data: ArrayList<Pair<BaseFragment, String?>>?) {
        var sendData = false
        data?.forEach {
            if (!fragments.contains(it.first)) {
                fragments.add(it.first)
                titles.add(it.second)
                sendData = true
            }
        }
        if (sendData) {
            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
