/*
 * Fragments and titles live in two lists that stay index-aligned only because addFragment appends
 * to both at once; the pager reads them by position through getItem, getCount and getPageTitle.
 */
package com.oblalin.aurora.zeus.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager of tab fragments, each added with its tab title; the lists can be cleared to rebuild tabs.
 */
class ViewPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragmentList = ArrayList<Fragment>()
    val fragmentTitleList = ArrayList<String>()

    val fragments: ArrayList<Fragment>
        get() = fragmentList

    val titles: ArrayList<String>
        get() = fragmentTitleList

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * A fragment still in the list keeps its index, while one no longer in it gives POSITION_NONE,
     * so after notifyDataSetChanged the pager drops that page instead of keeping it.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = fragmentList.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]
}
