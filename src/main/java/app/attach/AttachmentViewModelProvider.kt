/*
 * Produces, on every invoke, what the kind fixed at construction asks for. Kind 0 fetches an
 * AttachmentViewModel through getActivityViewModel with a fixed-name RepositoryViewModelFactory,
 * and any other kind builds a new FeedImageAdapter for the activity.
 */
package app.attach

import app.album.viewmodel.RepositoryViewModelFactory
import app.feed.attachment.FeedImageAdapter
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity
import util.DrawableUtils

/**
 * Creates the attachment view model (kind 0) or the image adapter (other kinds) for [activity].
 */
class AttachmentViewModelProvider(
    private val activity: AttachmentBaseActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
        0 -> {
           DrawableUtils.getActivityViewModel(
                activity,
                RepositoryViewModelFactory("write_question_attachment_view_model", 2),
                AttachmentViewModel::class
            )
        }
        else -> FeedImageAdapter(activity) }
    }
}
