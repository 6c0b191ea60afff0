/*
 * The same index-driven factory pattern as the other lazies, but built through
 * BindingAdapters.createViewModel with the activity's viewModelFactory. Returning Any lets one
 * Function0 type cover four view model classes.
 */
package app.recognition2

import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.LoadMoreViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity
import binding.BindingAdapters

// Creates the view model selected by index for the activity.
class NominationDetailsViewModelLazy(
    private val activity: NominationDetailsActivity,
    private val index:Int
): Function0<Any>{
    override fun invoke(): Any {
        // The order differs from GiveRecognitionViewModelLazy: here 2 gives
        // RecognitionComposeViewModel, and any index other than 0, 1 or 2 gives
        // AwardRecognitionViewModel, so indexes are not interchangeable between the two.
        return  when(index){
            0 ->{
                return BindingAdapters.createViewModel(activity, activity.viewModelFactory, LoadMoreViewModel::class) as LoadMoreViewModel
            }
            1 ->{
                return BindingAdapters.createViewModel(activity, activity.viewModelFactory, PeopleViewModel::class) as PeopleViewModel
            }
            2 ->{
                return BindingAdapters.createViewModel(activity, activity.viewModelFactory, RecognitionComposeViewModel::class) as RecognitionComposeViewModel
            }else ->{
            return BindingAdapters.createViewModel(activity, activity.viewModelFactory, AwardRecognitionViewModel::class) as AwardRecognitionViewModel
            }
        }
    }
}
