/*
 * Turns a post status into either a published feed entry or a failure report. Only the exact
 * string "success" publishes, so a null status or any other value goes to reportFailedPost.
 */
package app.recognition3

import app.events.InsetsReportHandler
import com.oblalin.aurora.zeus.model.feed.FeedPost

class FeedPublisher(
    private val viewModel: RecognitionViewModel,
    private val status: String?
) {
    suspend fun publish() {
        if (status == "success") {
            // The ids, listing types and request id are read from the view model at publish time,
            // not when the publisher is built.
            val post = FeedPost().apply {
                response = "added"
                feedListingTypes = viewModel.getFeedListingType()
                contentId = viewModel.contentId
                chattergroupSiteId = viewModel.chattergroupSiteId
                isExternalShare = viewModel.isRefreshing
                requestId = viewModel.requestId
                postType = "recognition"
            }
            InsetsReportHandler.getInstance().publish(post)
        } else {
            RecognitionViewModel.reportFailedPost(viewModel)
        }
    }
}
