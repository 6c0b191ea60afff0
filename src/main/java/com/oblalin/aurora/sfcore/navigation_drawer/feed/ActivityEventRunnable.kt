package com.oblalin.aurora.sfcore.navigation_drawer.feed

import app.content3.ContentItem
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment
import event.EventDetailDateModel

/**
 * UI-thread task posted once an event's standardized dates are ready; [kind] decides how [host]
 * and [payload] are cast. Kind 22 writes the dates into the search content list item at the
 * model's position and redraws that row.
 */
class ActivityEventRunnable(val kind: Int, val host: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            SEARCH_CONTENT_EVENT_DATES -> {
                val fragment = host as SearchContentFragment
                val dates = payload as EventDetailDateModel? ?: return
                (fragment.viewModel.items[dates.position] as ContentItem?)?.setStandardizedEvent(dates)
                fragment.binding.peopleListViewModel?.notifyItemChanged(dates.position)
            }
            else -> throw IllegalArgumentException("No event task of kind $kind")
        }
    }

    companion object {
        const val SEARCH_CONTENT_EVENT_DATES = 22
    }
}
