/*
 * Supplies view models for CreateRecognitionFragment, where kind picks which one. Kind 0 gives
 * attachments, 1 mentions, 2 people and 3 content moderation. Any other value gives award
 * recognition. Each is obtained through FragmentUtils.getActivityViewModel and cast to its class,
 * so an instance of another type throws ClassCastException.
 */
package app.recognition.callbacks

import app.attachments.AttachmentViewModel
import app.recognition.AwardRecognitionViewModel
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment
import fragmentutil.FragmentUtils
import mentions.MentionsViewModel
import moderation.ContentModerationViewModel
import app.people8.PeopleViewModel
import app.album.viewmodel.RepositoryViewModelFactory

class CreateRecognitionProviderLambda(
    private val fragment: CreateRecognitionFragment,
    private val kind: Int
) : Function0<Any?> {

    /**
     * A new lookup runs on every invoke, since this object keeps no reference to what it returned.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = fragment
                val viewModel = FragmentUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    AttachmentViewModel::class
                )
                viewModel as AttachmentViewModel
            }
            1 -> {
                val fragment = fragment
                // Only mentions use a RepositoryViewModelFactory built from "mentionRepositoryNew"
                // and 0, rather than the fragment's viewModelFactory.
                val viewModel = FragmentUtils.getActivityViewModel(
                    fragment,
                    RepositoryViewModelFactory("mentionRepositoryNew", 0),
                    MentionsViewModel::class
                )
                viewModel as MentionsViewModel
            }
            2 -> {
                val fragment = fragment
                val viewModel = FragmentUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    PeopleViewModel::class
                )
                viewModel as PeopleViewModel
            }
            3 -> {
                val fragment = fragment
                val viewModel = FragmentUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    ContentModerationViewModel::class
                )
                viewModel as ContentModerationViewModel
            }
            else -> {
                val fragment = fragment
                // Every kind outside 0 to 3, negatives included, lands here.
                val viewModel = FragmentUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    AwardRecognitionViewModel::class
                )
                viewModel as AwardRecognitionViewModel
            }
        }
    }
}
