/*
 * Returns one of the give-recognition activity's view models, chosen by a fixed index: 0
 * attachment, 1 mention, 2 people, any other value recognition. Each lookup passes the activity
 * and its viewModelFactory to DrawableUtils.getViewModelFromActivity, and the result is typed Any,
 * so callers cast it.
 */
package app.recognition.ui

import app.attach.AttachmentViewModel
import app.recognition3.RecognitionViewModel
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.GiveRecognitionActivity
import mention.viewmodel.MentionViewModel
import people2.PeopleViewModel
import util.DrawableUtils

// Resolves one of the activity's view models, selected by index.
class ActivityViewModels(
    private val activity: GiveRecognitionActivity,
    private val index: Int
) : () -> Any {
    /**
     * Negative indexes also fall through to the recognition branch.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> DrawableUtils.getViewModelFromActivity(
                activity,
                activity.viewModelFactory,
                AttachmentViewModel::class
            )
            1 -> DrawableUtils.getViewModelFromActivity(
                activity,
                activity.viewModelFactory,
                MentionViewModel::class
            )
            2 -> DrawableUtils.getViewModelFromActivity(
                activity,
                activity.viewModelFactory,
                PeopleViewModel::class
            )
            else -> DrawableUtils.getViewModelFromActivity(
                activity,
                activity.viewModelFactory,
                RecognitionViewModel::class
            )
        }
}
