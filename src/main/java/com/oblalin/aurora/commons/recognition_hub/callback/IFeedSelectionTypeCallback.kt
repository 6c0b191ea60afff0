/*
 * Callbacks a feed type picker sends its host: open site selection, or done, each with a nullable
 * type.
 */
package com.oblalin.aurora.commons.recognition_hub.callback

import com.oblalin.aurora.commons.model.recognition_hub.FeedType

interface IFeedSelectionTypeCallback {
    fun openSiteSelectionScreen(selectedFeedType: FeedType?)
    fun onClickOnDone(selectedFeedType: FeedType?)
}
