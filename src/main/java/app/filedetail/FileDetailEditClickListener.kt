/*
 * Handles the buttons of the file detail edit screen, chosen by actionId. Saving copies the edited
 * title, description and language into the fragment's fileDetail. When the network is up, it
 * observes updateFile, starts the edit request, publishes the changed detail on EventHub and
 * leaves the screen. Offline, it shows a network error and the screen stays open.
 */
package app.filedetail

import android.view.View
import app.common.CommonUtils
import app.events5.EventHub
import app.util.AppUtils
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LiveDataObserver
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment

class FileDetailEditClickListener(val fragment: FileDetailEditDetailFragment, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            // 0 saves the edited details; any other id only closes the screen
            0 -> {
                // A null titleData value is stored as an empty title.
                fragment.fileDetail.title = fragment.videoEditViewModel.titleData.value as String? ?: ""
                fragment.fileDetail.description = fragment.binding.titleEdit.text.toString()
                // The code comes from the first language whose name equals the fragment's title;
                // with no match it is empty.
                fragment.fileDetail.languageCode = fragment.fileDetail.languages.firstOrNull {
                    it.language == fragment.title
                }?.id ?: ""
                if (AppUtils.isNetworkAvailable()) {
                    fragment.fileUpdatedObserver = LiveDataObserver(1)
                    // Tying the observer to the view lifecycle stops delivery once the screen's
                    // view is destroyed.
                    fragment.videoEditViewModel.updateFile.observe(fragment.viewLifecycleOwner,
                        fragment.fileUpdatedObserver
                    )
                    fragment.videoEditViewModel.editFileDetail(
                        fragment.requireContext(),
                        fragment.fileDetail.id,
                        fragment.fileDetail.description ?: "",
                        fragment.fileDetail.provider,
                        fragment.fileDetail.languageCode
                    )
                    EventHub.subject.onNext(fragment.fileDetail)
                    fragment.requireActivity().onBackPressed()
                } else {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION",
                        fragment.activity as NetworkActivity
                    )
                }
            }
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
