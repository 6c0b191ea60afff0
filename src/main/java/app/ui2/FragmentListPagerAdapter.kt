/*
 * Holds the fragments for a ViewPager2 in the order they were added, and each page position
 * returns the stored instance at that index.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalin.aurora.sfcore.utils.BaseFragment

class FragmentListPagerAdapter(manager: FragmentManager,lifecycle: Lifecycle):FragmentStateAdapter(manager,lifecycle) {

    val fragments = ArrayList<BaseFragment>()
    fun addFragment(fragment: BaseFragment){
        fragments.add(fragment)
    }
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The position runs from 0 to size minus 1.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
