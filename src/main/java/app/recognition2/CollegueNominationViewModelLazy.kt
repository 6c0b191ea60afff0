/*
 * Implements Function0 so it can be passed wherever a no-argument factory returning Any is
 * expected, and the index fixed at construction picks the class.
 */
package app.recognition2

import app.people8.PeopleViewModel
import app.recognition.hub2.NominateColleagueViewModel
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import app.ui.DrawableUtils

// Creates the view model selected by index for the activity.
class CollegueNominationViewModelLazy(
    private val activity: CollegueNominationActivity,
    private val index:Int
): Function0<Any>{
    override fun invoke(): Any {
        // Index 0 yields a PeopleViewModel, and every other index, including negatives, yields a
        // NominateColleagueViewModel.
        return  when(index){
            0 ->{
                return DrawableUtils.createViewModel(activity, activity.viewModelFactory, PeopleViewModel::class) as PeopleViewModel
            }else ->{
            return DrawableUtils.createViewModel(activity, activity.viewModelFactory, NominateColleagueViewModel::class) as NominateColleagueViewModel
            }
        }
    }
}
