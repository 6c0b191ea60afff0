/*
 * Feeds a ViewPager2 with two pages, each a HireAndCelebrationFragment. Position 0 builds
 * newInstance(1) and any other position builds newInstance(2).
 */
package app.contentlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment

class SiteTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay in step with createFragment, which tells apart only position 0.
     */
    private val pageCount:Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            HireAndCelebrationFragment.newInstance(1)
        } else {
            HireAndCelebrationFragment.newInstance(2)
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
