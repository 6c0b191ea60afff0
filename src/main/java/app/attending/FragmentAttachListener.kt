/*
 * Reacts each time a child fragment is attached by calling into the content fragment given at
 * construction. Type 0 notifies an event detail fragment, and any other type pauses a page detail
 * fragment's web view.
 */
package app.attending

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment

class FragmentAttachListener(val fragment: BaseContentFragment,
                             val type: Int) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragmentAttach: Fragment) {
        when(type) {
            0 -> {
                val fragment = fragment as EventDetailFragment
                fragment.onChildFragmentAttached()
            }
            else -> {
                // Any non-zero type casts to PageDetailFragment.
                val fragment = fragment as PageDetailFragment
                fragment.pauseWebView()
            }
        }
    }
}
