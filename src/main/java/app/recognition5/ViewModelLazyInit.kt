/*
 * Supplies view models for the people list dialog, chosen by mode. Mode 0 asks
 * getActivityViewModel for a PeopleViewModel using the dialog's own factory. Any other mode asks
 * getFragmentViewModel for a ProfileFollowViewModel.
 */
package app.recognition5

import androidx.lifecycle.ViewModel

import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog

import app.album.viewmodel.RepositoryViewModelFactory
import app.core.session.getActivityViewModel
import app.core.session.getFragmentViewModel
import app.people8.PeopleViewModel
import profile.viewmodel.ProfileFollowViewModel

internal class ViewModelLazyInit : Function0<ViewModel?> {
    private val mode: Int
    val dialog: RecognitionPeopleListBottomSheetDialog

    constructor(dialog: RecognitionPeopleListBottomSheetDialog, mode: Int) {
        this.mode = mode
        this.dialog = dialog
    }

    override fun invoke(): ViewModel? {
        when (mode) {
            0 -> {
                return getActivityViewModel(
                    dialog,
                    dialog.viewModelFactory,
                    PeopleViewModel::class
                )
            }
            else -> {
                // A new factory is built on every call, with the repository name and the 0
                // argument fixed here.
                return getFragmentViewModel(
                    dialog,
                    RepositoryViewModelFactory("profileFollowFavoriteRepository", 0),
                    ProfileFollowViewModel::class
                )
            }
        }
    }

}
