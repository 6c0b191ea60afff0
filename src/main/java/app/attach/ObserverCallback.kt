/*
 * Adapts a Kotlin function to a lifecycle Observer: every change delivered to onChanged is handed
 * to callback unchanged, including null when T allows it. The kind fixed at construction only
 * selects a branch. Every branch, including else, ends in the same callback call, so kind never
 * changes what is delivered.
 */
package app.attach

import androidx.lifecycle.Observer
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment

/**
 * Forwards each observed change to [callback]; [kind] tells which screen registered it.
 */
class ObserverCallback<T> (
    private val kind: Int,
    private val callback: (T?) -> Unit ) : Observer<T> {

    /**
     * Nothing is filtered, deduplicated or transformed, so a value that the observed source
     * repeats reaches callback again each time.
     */
    override fun onChanged(t: T) {
        when (kind) {
            // Kind 0 is the only branch tied to AttachmentBaseActivity rather than a fragment.
            0 -> {
                AttachmentBaseActivity.TAG
                callback.invoke(t)
            }
            // Kinds 1 and 2 form the AttendingOrganizerFragment group.
            1 -> {
                AttendingOrganizerFragment.TAG
                callback.invoke(t)
            }
            2 -> {
                AttendingOrganizerFragment.TAG
                callback.invoke(t)
            }
            // Kinds 3 through 17, fifteen in all, form the EventDetailFragment group.
            3 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            4 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            5 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            6 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            7 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            8 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            9 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            10 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            11 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            12 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            13 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            14 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            15 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            16 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            17 -> {
                EventDetailFragment.TAG
                callback.invoke(t)
            }
            // Kinds 18 to 20 form the PageDetailFragment group, 21 and 22 the BaseContentFragment
            // group, and 23 and 24 the SharePointFilesListingFragment group.
            18 -> {
                PageDetailFragment.TAG
                callback.invoke(t)
            }
            19 -> {
                PageDetailFragment.TAG
                callback.invoke(t)
            }
            20 -> {
                PageDetailFragment.TAG
                callback.invoke(t)
            }
            21 -> {
                BaseContentFragment.TAG
                callback.invoke(t)
            }
            22 -> {
                BaseContentFragment.TAG
                callback.invoke(t)
            }
            23 -> {
                SharePointFilesListingFragment.TAG
                callback.invoke(t)
            }
            24 -> {
                SharePointFilesListingFragment.TAG
                callback.invoke(t)
            }
            // Kinds 25 and 26 name no screen at all and simply forward the value.
            25 -> {
                callback.invoke(t)
            }
            26 -> {
                callback.invoke(t)
            }
            // Kinds 27 and 28 form the HomeNewFragment group.
            27 -> {
                HomeNewFragment.TAG
                callback.invoke(t)
            }
            28 -> {
                HomeNewFragment.TAG
                callback.invoke(t)
            }
            else -> {
                // Any kind not listed, including 29 and above or a negative number, lands here and
                // still forwards the value.
                HomeNewFragment.TAG
                callback.invoke(t)
            }
        }
    }
}
