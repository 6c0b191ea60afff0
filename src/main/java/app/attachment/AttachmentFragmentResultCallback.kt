/*
 * Turns the result of an activity launched from an AttachmentBaseFragment into a call on the
 * fragment's activityResultCallback, tagged with a request code picked by mode. Modes 0 and 1
 * report only success, as codes 256 and 257 with an empty Intent. Modes 2 and 3 forward the
 * returned data as 234, mode 4 as 233 and any other mode as 250. Nothing is sent when a
 * data-forwarding mode gets no data, when modes 0 or 1 get a code other than RESULT_OK, or when no
 * callback is set.
 */
package app.attachment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.sfcore.base.AttachmentBaseFragment

internal class AttachmentFragmentResultCallback(
    private val fragment: AttachmentBaseFragment,
    private val mode: Int
) :
    ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (mode) {
            0 -> {
                // The non-null assertion throws if a null result reaches modes 0 or 1, whereas the
                // data-forwarding modes skip a null result.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    fragment.activityResultCallback?.activityResult(
                        256,
                        Intent()
                    )
                }
            }
            1 -> {
                if (result!!.resultCode == Activity.RESULT_OK) {
                    fragment.activityResultCallback?.activityResult(
                        257,
                        Intent()
                    )
                }
            }
            3 -> {
                if (result != null) {
                    result?.data?.let {
                        fragment.activityResultCallback?.activityResult(
                            234,
                            it
                        )
                    }
                }
            }
            4 -> {
                if (result != null) {
                    result?.data?.let {
                        fragment.activityResultCallback?.activityResult(
                            233,
                            it
                        )
                    }
                }
            }

            // Mode 2 shares request code 234 with mode 3.
            2 -> {
                if (result != null) {
                    result?.data?.let {
                        fragment.activityResultCallback?.activityResult(
                            234,
                            it
                        )
                    }
                }
            }
            else -> {
                if (result != null) {
                    result.data?.let {
                        fragment.activityResultCallback?.activityResult(
                            250,
                            it
                        )
                    }

                }


            }
        }
    }
}
