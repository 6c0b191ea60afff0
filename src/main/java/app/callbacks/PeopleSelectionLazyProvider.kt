/*
 * Creates dependencies on demand for the user selection fragment, chosen by index. Index 0 casts
 * the fragment's context to LeftPeopleDrawerActivity, 1 obtains a PeopleViewModel, and any other
 * index an AwardRecognitionViewModel. Both view models come through CoreUtils.getViewModel with
 * the fragment's viewModelFactory.
 */
package app.callbacks

import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import core.CoreUtils
import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel

class PeopleSelectionLazyProvider(private val fragment: UserSelectionFragment, val index: Int) : () -> Any {

	override fun invoke(): Any {
		return when (index) {
			0 -> {
				fragment.context as LeftPeopleDrawerActivity
			}
			1 -> {
				CoreUtils.getViewModel(fragment, fragment.viewModelFactory, PeopleViewModel::class) as PeopleViewModel
			}
			else -> {
				CoreUtils.getViewModel(fragment, fragment.viewModelFactory, AwardRecognitionViewModel::class) as AwardRecognitionViewModel
			}
		}
	}
}
