/*
 * Opens the voter list dialog for the award on a details screen: kind 0 lists who can vote, using
 * the infoWhoCanVote view's tag, and any other kind lists who can win, using infoWhoCanWin's tag,
 * with the third argument set to true.
 */
package app.recognition.hub

import android.content.Context
import android.view.View
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import dialogs.DateConverter

class VoterListClickListener(val context: Context, val detailsFragment: RecognitionHubDetailsFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val s = context

                val f = detailsFragment

                // A missing delegate or award gives an empty award name; the tag goes through
                // toString(), so a null tag becomes the text "null".
                DateConverter.showVoterList(
                    s,
                    f.delegateItem?.award?.awardName ?: "",
                    false,
                    f.binding.infoWhoCanVote.tag.toString(),
                    f.delegateItem?.whoCanVote
                )

            }
            else -> {
                val s = context

                val f = detailsFragment

                DateConverter.showVoterList(
                    s,
                    f.delegateItem?.award?.awardName ?: "",
                    true,
                    f.binding.infoWhoCanWin.tag.toString(),
                    f.delegateItem?.whoCanWin
                )

            }
        }
    }

}
