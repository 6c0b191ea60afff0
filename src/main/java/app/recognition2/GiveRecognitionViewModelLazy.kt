/*
 * Implements Function0 so one class serves as the factory for four view models, chosen by the
 * index given at construction. Each call passes the activity and its viewModelFactory to
 * DrawableUtils.createViewModel and casts the result.
 */
package app.recognition2

import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.LoadMoreViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity
import app.ui.DrawableUtils

// Creates the view model selected by index for the activity.
class GiveRecognitionViewModelLazy (
    private val activity: GiveRecognitionAwardActivity,
    private val index:Int
): Function0<Any>{
    override fun invoke(): Any {
        // Indexes 0, 1 and 2 map to the LoadMore, People and AwardRecognition view models, and 3
        // or any other value falls through to RecognitionComposeViewModel.
        return  when(index){
            0 ->{
                return DrawableUtils.createViewModel(activity, activity.viewModelFactory, LoadMoreViewModel::class) as LoadMoreViewModel
            }
            1 ->{
                return DrawableUtils.createViewModel(activity, activity.viewModelFactory, PeopleViewModel::class) as PeopleViewModel
            }
            2 ->{
                return DrawableUtils.createViewModel(activity, activity.viewModelFactory, AwardRecognitionViewModel::class) as AwardRecognitionViewModel
            }else ->{
            return DrawableUtils.createViewModel(activity, activity.viewModelFactory, RecognitionComposeViewModel::class) as RecognitionComposeViewModel
            }
        }
    }
}
