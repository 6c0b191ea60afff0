/*
 * Supplies a view model for the expertise fragment by action code: 0 gives the fragment-scoped
 * expertise view model, and any other code gives the activity-scoped recognition view model that
 * the activity's fragments share.
 */
package app.expertise

import app.core.session.CoreUtils
import app.expertise2.ExpertiseViewModel
import app.recognition.AwardRecognitionViewModel
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment

class ExpertiseViewModelProvider(private val expertiseFragment: ExpertiseListFragment, private val action : Int) : () -> Any
{
    override fun invoke(): Any
    {
        return when(action) {
            0 -> CoreUtils.getFragmentViewModel(expertiseFragment, expertiseFragment.viewModelFactory, ExpertiseViewModel::class)
            else -> CoreUtils.getActivityViewModel(expertiseFragment, expertiseFragment.viewModelFactory, AwardRecognitionViewModel::class)
        }

    }
}
