package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment

/**
 * The two tabs of the new-hire and celebration show-all screen: tab 0 lists new hires (page 2) and
 * tab 1 celebrations (page 1), in the order the tab titles are given.
 */
class HireAndCelebrationPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = PAGE_COUNT

    /** A new tab fragment for [position]: the page of its kind, as HireAndCelebrationFragment reads it. */
    override fun createFragment(position: Int): Fragment = HireAndCelebrationFragment.newInstance(if (position == 0) 2 else 1)

    companion object {
        const val PAGE_COUNT = 2
    }
}
