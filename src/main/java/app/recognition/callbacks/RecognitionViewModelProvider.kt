/*
 * Builds one of the view models GiveRecognitionActivity uses, picked by index, through
 * DrawableUtils.createViewModel. The return type is Any, so callers must cast the result to the
 * class they need.
 */
package app.recognition.callbacks

import app.album.viewmodel.RepositoryViewModelFactory
import app.attachments.AttachmentViewModel
import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.LoadMoreViewModel
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import extensions.DrawableUtils
import mentions.MentionsViewModel

class RecognitionViewModelProvider(
    private val activity: GiveRecognitionActivity,
    private val index: Int
) : () -> Any {
    override fun invoke() = when  (index) {
        0 -> DrawableUtils.createViewModel(activity, activity.viewModelFactory, LoadMoreViewModel::class)
        1 -> DrawableUtils.createViewModel(activity, activity.viewModelFactory, AttachmentViewModel::class)
        // Unlike the other branches, index 2 uses its own RepositoryViewModelFactory instead of
        // the activity's shared factory. Any index above 3 yields AwardRecognitionViewModel.
        2 -> DrawableUtils.createViewModel(activity, RepositoryViewModelFactory("mentionRepositoryNew", 0), MentionsViewModel::class)
        3 -> DrawableUtils.createViewModel(activity, activity.viewModelFactory, PeopleViewModel::class)
        else -> DrawableUtils.createViewModel(activity, activity.viewModelFactory, AwardRecognitionViewModel::class)
    }
}
