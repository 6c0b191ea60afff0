/*
 * Handles completion of a task whose result is an `AuthResult`. It checks whether the signed-in
 * user's people id text contains the people id of the profile loaded in the fragment's
 * `mergedResult`. caseId 0 stores that check in `isLoading`, and any other caseId uses it to hide
 * pull-to-refresh and show the blocked-user state.
 */
package app.profile.ui

import android.widget.RelativeLayout
import app.auth.AuthResult
import app.util.UiHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

class ProfileTaskListener(
    private val profileFragment: ProfileFragmentNew,
    private val caseId: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val i: Int
        when (caseId) {
            0 -> {
                i = ProfileFragmentNew.defaultIndex
                // A failed task leaves `isLoading` unchanged.
                if (task.isSuccessful) {
                    val authResult = task.result as AuthResult?
                    val result = profileFragment.mergedResult?.userInfoResult?.result
                    val peopleId = result?.peopleId
                    // The `&&` chain short-circuits, so `authResult!!` is reached only when a
                    // profile people id is loaded; a null task result then throws. `contains` is a
                    // substring test, so an auth id "ab12" matches a profile id "12" as well as
                    // "ab12".
                    profileFragment.isLoading =
                        (profileFragment.mergedResult != null &&
                            profileFragment.mergedResult?.userInfoResult != null &&
                            result != null &&
                            peopleId != null &&
                            authResult!!.user.peopleId.value.toString().contains(peopleId))
                }
            }

            else -> {
                i = ProfileFragmentNew.defaultIndex
                if (task.isSuccessful) {
                    val authResult = task.result as AuthResult?
                    val result = profileFragment.mergedResult?.userInfoResult?.result
                    val peopleId = result?.peopleId
                    val isAuthorisedToAccess =
                        (profileFragment.mergedResult != null &&
                            profileFragment.mergedResult?.userInfoResult != null &&
                            result != null &&
                            peopleId != null &&
                            authResult!!.user.peopleId.value.toString().contains(peopleId))
                    // When the check is false nothing on screen changes, and a null
                    // `pullRefreshLayout` skips only the hide step.
                    if (isAuthorisedToAccess) {
                        val refreshLayout = profileFragment.pullRefreshLayout
                        if (refreshLayout != null) {
                            UiHelper.hideView(
                                refreshLayout
                            )
                        }
                        // The two text views use non-null casts and throw if `findViewCached`
                        // returns null for either, while the layout cast allows null.
                        profileFragment.showBlockedUserState(
                            profileFragment.findViewCached(R.id.rLayoutNodataAvailable) as RelativeLayout?,
                            profileFragment.findViewCached(R.id.noresultstextview) as CustomTextView_Semibold,
                            profileFragment.findViewCached(R.id.noresultstextviewText) as CustomTextView_Regular
                        )
                    }
                }
            }
        }
    }
}
