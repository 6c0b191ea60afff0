/*
 * Feeds a ViewPager from (fragment, title) pairs passed to setData, keeping fragments and titles
 * in parallel lists so that one position indexes both. setData only appends pairs whose fragment
 * is new and calls notifyDataSetChanged only when something was appended, so entries are never
 * removed or reordered.
 */
package com.oblalin.aurora.zeus.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.utils.BaseFragment

// Behavior 1: only the current fragment is resumed
class BindViewPagerAdapter(fragmentManager: FragmentManager) :
    BindableAdapter<Any?>, FragmentPagerAdapter(fragmentManager, 1) {
    private val fragments: ArrayList<BaseFragment?> = ArrayList()
    private val titles: ArrayList<CharSequence?> = ArrayList()
    override fun setData(data: Any?) {
        var dataSetChanged = false
        // Unchecked cast; with [A] held, data [(A,"x"),(B,"y")] appends only B and "y", and A
        // keeps its old title.
        for ((key, value) in (data as ArrayList<Pair<BaseFragment?, String?>>)) {
            if (!fragments.contains(key)) {
                fragments.add(key)
                titles.add(value)
                dataSetChanged = true
            }
        }
        if (dataSetChanged) notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
