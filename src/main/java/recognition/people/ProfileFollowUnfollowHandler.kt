/*
 * Turns a follow or unfollow request from the people list into a background network call. It first
 * stores the target people id in the dialog's searchText, which PeopleListUpdater later compares
 * with results. When the network is available it tracks the action and launches FollowLambda or
 * UnfollowLambda on Dispatchers.IO in a scope taken from the dialog's list view model. Offline, it
 * shows a connection error on the dialog's activity instead.
 */
package recognition.people

import app.common.CommonUtils
import app.coroutines.CoroutineLauncher
import app.image3.DrawableUtils
import app.profile.FollowLambda
import app.profile.UnfollowLambda
import util.AppUtils
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.recognition.interfaces.PeopleFollowUnfollow
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import kotlinx.coroutines.Dispatchers

class ProfileFollowUnfollowHandler (val dialog: RecognitionPeopleListBottomSheetDialog) :
    PeopleFollowUnfollow {
    override fun updateProfileFollowUnfollow(
        sfUserId: String,
        peopleId: String,
        flag: String?
    ) {
        dialog.searchText=peopleId
        if (AppUtils.isNetworkAvailable()) {
            // Any flag other than exactly "follow", null included, is treated as an unfollow.
            val isFollow =
                flag == "follow"
            val followLazy = dialog.peopleListLazy
            if (isFollow) {
                AppUtils.trackFollowPeople(dialog.searchText, true)
                followLazy.value?.let {
                    CoroutineLauncher.launch(
                        DrawableUtils.scopeOf(it), Dispatchers.IO, null,
                        FollowLambda(it, peopleId), 2
                    )
                }
            } else {
                AppUtils.trackFollowPeople(dialog.searchText, false)
                followLazy.value?.let {
                    CoroutineLauncher.launch(
                        DrawableUtils.scopeOf(it), Dispatchers.IO, null,
                        UnfollowLambda(it, peopleId), 2
                    )
                }
            }
        } else {
            // The activity cast throws if the dialog's activity is not a NetworkActivity.
            CommonUtils.showZeusNetworkError(
                "ERROR_INTERNETCONNECTION", dialog.activity as NetworkActivity
            )
        }

    }

}
