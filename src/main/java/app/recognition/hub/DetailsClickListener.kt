/*
 * Handles clicks on the recognition hub details screen, with kind picking the action: kind 0
 * passes the fragment's personalizeAwardFlow to its award listener's next-button handler, and any
 * other kind shows a dialog saying whether the delegate's identity is hidden or visible.
 */
package app.recognition.hub

import android.view.View
import app.imageload.DialogHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import dialogs.DateConverter

class DetailsClickListener(val detailsFragment: RecognitionHubDetailsFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val f = detailsFragment

                f.awardListener?.onClickOfBtnNextOfDetailScreen(f.personalizeAwardFlow)

            }
            else -> {
                val f = detailsFragment

                // The dialog appears only while the fragment is attached to an activity; a null
                // delegateItem or isAnonymous counts as visible.
                f.activity?.let {
                    DialogHolder.progressDialog
                    DateConverter.showMessageDialog(
                        it, if (f.delegateItem?.isAnonymous == true) f.getString(
                            R.string.recognition_hub_identity_hidden_message
                        ) else f.getString(R.string.recognition_hub_identity_visible_message), ""
                    )
                }

            }
        }
    }

}
