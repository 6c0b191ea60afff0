/*
 * Routes an activity result back into AttachmentBaseActivity.handleActivityResult with a request
 * code chosen by mode, and sends cancellations to attachmentCallback.handleCancelAction. The code
 * mapping matches the fragment variant: 256 and 257 for plain success in modes 0 and 1, 234 for
 * data in modes 2 and 3, 233 for mode 4 and 250 otherwise.
 */
package app.attachment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity

internal class AttachmentResultCallback(private val activity: AttachmentBaseActivity, private val mode: Int) :
    ActivityResultCallback<ActivityResult?>{
    override fun onActivityResult(result: ActivityResult?) {
        when(mode) {
            0 -> {

                // RESULT_OK sends an empty Intent and RESULT_CANCELED triggers the cancel handler;
                // any other code does nothing. A null result throws at the assertion.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.handleActivityResult(
                        256,
                        Intent()
                    )
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }
            1 -> {
                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.handleActivityResult(
                        257,
                        Intent()
                    )
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }
            3 -> {
                // Unlike modes 2 and 4, this mode forwards data only with RESULT_OK, so a
                // cancelled result never reaches handleActivityResult.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        activity.handleActivityResult(
                            234,
                            it
                        )
                    }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }
            4 -> {
                // Data is forwarded whatever the result code, and the cancel check below runs on
                // its own. A cancelled result that carries data therefore triggers both calls.
                result?.data?.let {
                    activity.handleActivityResult(
                        233,
                        it
                    )
                }
                if (result?.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            2 -> {
                result?.data?.let {
                    activity.handleActivityResult(
                        234,
                        it
                    )
                }
                if (result?.resultCode == Activity.RESULT_CANCELED) {
                    activity.attachmentCallback?.handleCancelAction()
                }
            }

            else -> {
                result?.data?.let {
                    activity.handleActivityResult(
                        250,
                        it
                    )
                    // This check sits inside the data block, so cancellation is reported only when
                    // the result carries data.
                    if (result?.resultCode == Activity.RESULT_CANCELED) {
                        activity.attachmentCallback?.handleCancelAction()
                    }
                }
            }

        }

    }
}
