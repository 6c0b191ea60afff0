/*
 * Forwards the outcome of an activity-result launcher to an AttachmentBaseActivity, turning the
 * kind fixed at construction into the request code handed to handleActivityResult. Kinds differ in
 * which result codes pass data on and in when a cancellation is reported to the activity's
 * attachmentCallback. That callback may be null, and then no cancel is reported.
 */
package app.attach

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity

/**
 * Passes launcher results to [activity]; [kind] selects the request code and how a
 * cancelled result is reported.
 */
class AttachmentResultCallback(
    private val activity: AttachmentBaseActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                AttachmentBaseActivity.TAG

                // Kinds 0 and 1 ignore the returned data and pass a new empty Intent on RESULT_OK;
                // a result code other than OK or CANCELED does nothing.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.handleActivityResult(256, Intent())
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            1 -> {
                AttachmentBaseActivity.TAG

                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.handleActivityResult(257, Intent())
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            2 -> {
                AttachmentBaseActivity.TAG

                // Kinds 2 and 4 forward any data regardless of result code, so a cancelled result
                // that carries data is both forwarded and reported as a cancel.
                val data = result?.data
                if (data != null) {
                    activity.handleActivityResult(234, data)
                }

                if (result != null && result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            3 -> {
                AttachmentBaseActivity.TAG

                // Kind 3 forwards data only on RESULT_OK; an OK without data does nothing.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        activity.handleActivityResult(234, data)
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            4 -> {
                AttachmentBaseActivity.TAG

                val data = result?.data
                if (data != null) {
                    activity.handleActivityResult(233, data)
                }

                if (result != null && result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            else -> {
                AttachmentBaseActivity.TAG

                val data = result?.data
                if (data != null) {
                    activity.handleActivityResult(250, data)
                    // Here a cancel is reported only when data came back, so a cancelled result
                    // without data produces no call at all.
                    if (result?.resultCode == Activity.RESULT_CANCELED) {
                        activity.attachmentCallback?.handleCancelAction()
                    }
                }
            }
        }
    }
}
