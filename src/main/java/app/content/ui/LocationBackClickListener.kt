/*
 * Any click triggers a back press on the fragment's host activity.
 */
package app.content.ui

import android.view.View
import com.oblalin.aurora.zeus.content_detail.event.EventLocationFragment

class LocationBackClickListener(val fragment: EventLocationFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        fragment.requireActivity().onBackPressed()
    }
}
