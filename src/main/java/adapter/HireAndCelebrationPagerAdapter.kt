package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment

/**
 * The two tabs of the new-hire and celebration show-all screen: page 0 lists new hires and page 1
 * celebrations, in the order the tab titles are given.
 */
class HireAndCelebrationPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = PAGE_COUNT

    /** A new tab fragment for [position], which it keeps as its page. */
    override fun createFragment(position: Int): Fragment = HireAndCelebrationFragment.newInstance(position)

    companion object {
        const val PAGE_COUNT = 2
    }
}
