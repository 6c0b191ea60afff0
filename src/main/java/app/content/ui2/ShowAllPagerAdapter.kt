/*
 * Backs a two-page ViewPager2 and creates each page as a HireAndCelebrationFragment for the same
 * contentType.
 */
package app.content.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalin.aurora.zeus.show_all.fragment.HireAndCelebrationFragment

class ShowAllPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val contentType: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageCount = 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Page 0 passes 1 and every other position passes 2 as the first argument; since
            // getItemCount is 2, only positions 0 and 1 occur.
            0 -> HireAndCelebrationFragment.newCelebrationFragment(1, contentType)
            else ->  HireAndCelebrationFragment.newCelebrationFragment(2, contentType)
        }
    }
}
