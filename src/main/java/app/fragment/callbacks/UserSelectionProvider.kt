/*
 * Supplies the fragment's dependencies by index: 0 gives the host LeftPeopleDrawerActivity, 1
 * gives the activity-scoped PeopleViewModel, and any other index gives the activity-scoped
 * RecognitionViewModel.
 */
package app.fragment.callbacks

import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import people2.PeopleViewModel
import app.recognition3.RecognitionViewModel
import app.core.session.ViewModelUtils

class UserSelectionProvider(val fragment: UserSelectionFragment, val index: Int)  : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Throws if the fragment is detached or hosted by another activity.
                return fragment.context as LeftPeopleDrawerActivity
            }
            1 -> {
                return ViewModelUtils.getActivityViewModel(fragment, fragment.viewModelFactory, PeopleViewModel::class) as PeopleViewModel
            }
            else -> {
                return ViewModelUtils.getActivityViewModel(fragment, fragment.viewModelFactory, RecognitionViewModel::class) as RecognitionViewModel
            }
        }
    }
}
