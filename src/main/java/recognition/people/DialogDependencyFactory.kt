/*
 * Supplies a view model for the people-list bottom sheet, chosen by type each time invoke runs.
 * Types 0 and 2 get fragment-scoped models built by a RepositoryViewModelFactory named after a
 * repository; type 1 and any other value get activity-scoped models from the dialog's own
 * viewModelFactory.
 */
package recognition.people

import app.album.viewmodel.RepositoryViewModelFactory
import app.profile.FollowViewModel
import app.profile.ProfileStateViewModel
import app.recognition3.RecognitionViewModel
import app.viewmodel.getActivityViewModel
import app.viewmodel.getFragmentViewModel
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import people2.PeopleViewModel

class DialogDependencyFactory(val dialog: RecognitionPeopleListBottomSheetDialog, val type:Int) : Function0<Any> {
    override fun invoke(): Any {

        // type selects which view model is created for the dialog
        return  when(type){
            // Types 0 and 2 both pass 2 as the factory's second argument and differ only in the
            // repository name and the view model class.
            0 -> dialog.getFragmentViewModel(RepositoryViewModelFactory("profileFollowRepository", 2), FollowViewModel::class)

            1 -> dialog.getActivityViewModel(dialog.viewModelFactory, PeopleViewModel::class)

            2 -> dialog.getFragmentViewModel(RepositoryViewModelFactory("profileFollowFavoriteRepository", 2), ProfileStateViewModel::class)

            else ->{
                dialog.getActivityViewModel(dialog.viewModelFactory, RecognitionViewModel::class)
            }
        }

    }
}
