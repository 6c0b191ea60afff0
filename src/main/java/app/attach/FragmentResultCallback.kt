/*
 * Forwards activity-result launcher outcomes of an AttachmentBaseFragment to the fragment's
 * activityResultCallback, choosing the request code from the kind fixed at construction. Unlike
 * AttachmentResultCallback, nothing here handles cancellation: non-matching results are dropped,
 * and a null activityResultCallback drops everything.
 */
package app.attach

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.zeus.base.AttachmentBaseFragment

/**
 * Passes launcher results of [fragment] to its activity result callback;
 * [kind] selects the request code.
 */
class FragmentResultCallback(
    private val fragment: AttachmentBaseFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                AttachmentBaseFragment.TAG
                // Only RESULT_OK counts for kinds 0 and 1, and the returned data is replaced by a
                // new empty Intent.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    fragment.activityResultCallback?.activityResult(256, Intent())
                }
            }

            1 -> {
                AttachmentBaseFragment.TAG
                if (result!!.resultCode == Activity.RESULT_OK) {
                    fragment.activityResultCallback?.activityResult(257, Intent())
                }
            }

            2 -> {
                AttachmentBaseFragment.TAG
                // Kinds 2 to 4 and any other kind pass data on whenever it is present, whatever
                // the result code, so a cancelled result with data still arrives. Kinds 2 and 3
                // share one request code.
                val data = result?.data
                if (data != null) {
                    fragment.activityResultCallback?.activityResult(234, data)
                }
            }

            3 -> {
                AttachmentBaseFragment.TAG
                val data = result?.data
                if (data != null) {
                    fragment.activityResultCallback?.activityResult(234, data)
                }
            }

            4 -> {
                AttachmentBaseFragment.TAG
                val data = result?.data
                if (data != null) {
                    fragment.activityResultCallback?.activityResult(233, data)
                }
            }

            else -> {
                AttachmentBaseFragment.TAG
                val data = result?.data
                if (data != null) {
                    fragment.activityResultCallback?.activityResult(250, data)
                }
            }
        }
    }
}
