/*
 * Handles a follow or unfollow request from the people list dialog. It stores the person's id as
 * the dialog's search query. When the network is available, it tracks the event and hands the
 * request to the dialog's view model. Otherwise it shows a network error through the host
 * activity, and only if that activity is a NetworkActivity.
 */
package app.recognition5

import app.util.AppUtils
import app.helpers.AppUtils.newWeakMap
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.recognition.interfaces.PeopleFollowUnfollow
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog

import profile.viewmodel.ProfileFollowViewModel

class PeopleFollowUnfollowListener(private val dialog: RecognitionPeopleListBottomSheetDialog) : PeopleFollowUnfollow {
    override fun updateProfileFollowUnfollow(sfUserId: String, peopleId: String, action: String?) {
        // This is set before the network check, and PeopleListCallback later matches URL states
        // against this value.
        dialog.searchQuery = peopleId
        if (AppUtils.isNetworkAvailable()) {
            val params = newWeakMap("sfUserId", sfUserId)
            // Any action other than "follow", null included, is sent as "unFollowUser".
            if (action == "follow") {
                params["action"] = "followUser"
                AppUtils.trackPeopleFollowEvent(peopleId, true)
            } else {
                params["action"] = "unFollowUser"
                AppUtils.trackPeopleFollowEvent(peopleId, false)
            }
            dialog.loadListViewModel.follow(params)
        } else if (dialog.activity is NetworkActivity) {
            (dialog.activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        }
    }

}
