/*
 * Supplies one of two objects on demand as a zero-argument function whose mode is fixed at
 * construction. Mode 0 obtains an AttachmentViewModel through the activity's viewModelFactory, and
 * any other mode builds a new AttachmentPreviewAdapter for the activity. The return type is Any,
 * so callers must cast.
 */
package app.attachment

import app.attachments.AttachmentViewModel
import app.extensions.obtainViewModel
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity
import feed.attachment.AttachmentPreviewAdapter
import kotlin.jvm.internal.Lambda

internal class AttachmentViewModelProvider(private val activity: AttachmentBaseActivity, private val mode: Int) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when(mode) {
            0 -> {
                activity.obtainViewModel(
                    activity.viewModelFactory,
                    AttachmentViewModel::class
                )
            }
            else -> {
                AttachmentPreviewAdapter(
                    activity
                )
            }
        }
    }
}
