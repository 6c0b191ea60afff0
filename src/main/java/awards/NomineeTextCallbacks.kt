/*
 * Handles the see-more tap on a nomination row's expandable message by opening nomination details
 * for that row's item, using the holder's context and the adapter's shared Picasso; link taps do
 * nothing.
 */
package awards

import com.oblalin.aurora.commons.callback.IExpandableTextViewCallbacks
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import converters.DateConverter

class NomineeTextCallbacks(val holder: NominationViewHolder, val item: DelegateItem, val adapter: NominationsAdapter, val mode: Int) : IExpandableTextViewCallbacks {

    override fun clickedOnSeeMore() {
        var activity = holder.context
        when (mode) {
            0 -> DateConverter.showNominationDetails(activity, item, adapter.picasso)
            else -> DateConverter.showNominationDetails(activity, item, adapter.picasso)
        }
    }

    override fun clickedLink(link: String) {
    }
}
