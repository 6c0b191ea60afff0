/*
 * Creates the adapters and view models PeerTalteVanActivity asks for, with the constructor index
 * choosing which object each invoke returns.
 */
package taltevan.click

import app.album.viewmodel.RepositoryViewModelFactory
import app.mention2.MentionAdapter
import app.recognition.hub2.RecognitionComposeViewModel
import awards.CommentsAdapter
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import mentions.MentionsViewModel
import app.image3.DrawableUtils

class PeerAwardProviderLambda(
    private val activity: PeerTalteVanActivity,
    private val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            // Index 0 builds the comments adapter and 1 the mention adapter. Index 2 gets a
            // MentionsViewModel through a factory given a fixed repository name.
            0, 1, 2 -> {
                return when (caseIndex) {
                    0 -> CommentsAdapter(activity, activity.expandCollapseTextView)
                    1 -> MentionAdapter(activity)
                    else -> DrawableUtils.provideViewModel(
                        activity,
                        RepositoryViewModelFactory("mentionRepositoryNew", 0),
                        MentionsViewModel::class
                    )
                }
            }
            else -> {
                // Every other index gets the RecognitionComposeViewModel from the activity's own
                // factory; this class keeps no reference to what it returns.
                return DrawableUtils.provideViewModel(
                    activity,
                    activity.viewModelFactory,
                    RecognitionComposeViewModel::class
                )
            }
        }
    }
}
