/*
 * Reacts to observed values for a profile screen, with the integer caseId fixed at construction
 * deciding how the untyped value is read. Case 0 treats it as a `ResponseWrapper` whose success
 * headers may carry a new cover image id. Case 1 treats it as the merged `HomeApiResult` that
 * fills the page. Any other id treats it as a `ResponseWrapper` whose failures are logged as
 * follow or favorite events. Each case casts the value without checking its type, so the observer
 * must only observe a source emitting the matching type, and all effects land on the given
 * `ProfileFragmentNew`.
 */
package app.profile.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.core.state.AppPreferences
import app.home2.FeedDataLoadTask
import app.home2.ViewUtils
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import java.io.File

class ProfileObserver(private val profileFragment: ProfileFragmentNew, private val caseId: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val index: Int
        when (caseId) {
            0 -> {
                index = ProfileFragmentNew.defaultIndex
                val wrapper = o as ResponseWrapper?
                profileFragment.setProgressVisible(false)

                // Progress is hidden before any check, so it also clears on failure. A null value
                // makes `wrapper!!` throw.
                if (wrapper!!.response is SuccessResponse) {

                    // Only the signed-in person's own profile, where `profileId` equals
                    // `AppPreferences.getPeopleId()`, takes the new `contentVersionId` from the
                    // headers.
                    if (profileFragment.profileId == AppPreferences.getPeopleId()) {
                        val success = wrapper.response as SuccessResponse?
                        if (AppUtils.isValidText(success!!.headers["contentVersionId"] as String?)) {
                            // The cover listener with option 5 is attached only while the fragment
                            // is added, and `coverImage` must then be non-null.
                            profileFragment.coverImageId = success.headers["contentVersionId"] as String

                            // Click Listener
                            if (profileFragment.isAdded) profileFragment.coverImage!!
                                .setOnClickListener(ProfileOptionsClickListener(profileFragment, 5))
                        }
                    }

                    // delete file
                    val myDot = File(profileFragment.destinationPath)
                    // The file at `destinationPath` is removed only after a success; any other
                    // response leaves it in place.
                    if (myDot.exists()) myDot.delete()
                }
            }

            1 -> {
                index = ProfileFragmentNew.defaultIndex
                val mergedResult = o as HomeApiResult?
                if (profileFragment.isAdded) {
                    profileFragment.contentScrollView!!.setVisibility(View.VISIBLE)
                    if (mergedResult != null) {
                        if (mergedResult.status.equals("error") && mergedResult.throwable != null) {
                            // An error carrying a throwable falls back to
                            // `FeedDataLoadTask(profileFragment, 2)` for the same `profileId`. The
                            // error view is shown only while `hasPendingUpload` is true.
                            val task = FeedDataLoadTask(profileFragment, 2)
                            task.execute(profileFragment.profileId)
                            if (profileFragment.hasPendingUpload) profileFragment.showErrorView(
                                mergedResult.throwable!!, 1,
                                profileFragment.findViewCached(R.id.rLayoutNodataAvailable) as RelativeLayout,
                                profileFragment.findViewCached(R.id.noresultstextview) as CustomTextView_Semibold,
                                profileFragment.findViewCached(R.id.noresultstextviewText) as CustomTextView_Regular
                            )
                        } else {
                            // A status other than "error", or an error without a throwable, is
                            // bound as a normal result, but only while a context exists.
                            if (profileFragment.getContext() != null)
                                profileFragment.bindMergedResult(mergedResult, false)
                        }
                    } else {
                        // A null result while offline triggers the same fallback load. While
                        // online, it hides the content and shows the no-data layout.
                        if (!AppUtils.isNetworkAvailable()) {
                            val task = FeedDataLoadTask(profileFragment, 2)
                            task.execute(profileFragment.profileId)
                        } else {
                            profileFragment.contentScrollView!!.setVisibility(View.GONE)
                            (ViewUtils.getReferent(profileFragment.rootViewRef) as View)
                                .findViewById<View?>(R.id.rLayoutNodataAvailable)!!
                                .setVisibility(View.VISIBLE)
                        }
                    }
                    // Runs after every branch above. The skeleton is removed and pull-to-refresh
                    // is re-enabled and stopped whether the load succeeded, failed or came back
                    // empty.
                    profileFragment.hideSkeleton()
                    if (profileFragment.pullRefreshLayout != null) {
                        profileFragment.pullRefreshLayout!!.setEnabled(true)
                        profileFragment.pullRefreshLayout!!.setRefreshing(false)
                    }
                }
            }

            else -> {
                index = ProfileFragmentNew.defaultIndex
                val wrapper = o as ResponseWrapper?
                val requestType = wrapper!!.requestType
                // Passes only for `APICallType.ProfileAPI` values, so the cast below cannot fail.
                if (requestType is APICallType.ProfileAPI && (requestType as APICallType.ProfileAPI?) != null || requestType == APICallType.ProfileAPI.PROFILE_FAVORITE) {
                    // Routing uses the enum's ordinal, so reordering the `ProfileAPI` constants
                    // changes which branch handles a response. Other ordinals, and all successes,
                    // are ignored.
                    when ((requestType as APICallType.ProfileAPI).ordinal) {
                        1 -> if (profileFragment.isAdded) {
                            if (wrapper.response !is SuccessResponse) {
                                if (wrapper.response is APIErrorResponse<*>) {
                                    val errorResponse = wrapper.response as APIErrorResponse<*>
                                    // Logs a failed favorite with the "peopleId" header, passing
                                    // true when "action" equals "unFavoritePeople" ignoring case.
                                    // A missing id becomes the text "null", and a missing action
                                    // gives false.
                                    AppUtils.checkAndLogFollowEvent(
                                        errorResponse.headers["peopleId"].toString(),
                                        (errorResponse.headers["action"] as String?).equals("unFavoritePeople", ignoreCase = true)
                                    )
                                } else if (wrapper.response is HttpErrorResponse<*>) {
                                    val httpError = wrapper.response as HttpErrorResponse<*>
                                    AppUtils.checkAndLogFollowEvent(
                                        httpError.headers["peopleId"].toString(),
                                        (httpError.headers["action"] as String?).equals("unFavoritePeople", ignoreCase = true)
                                    )
                                }
                            }
                        }

                        2 -> if (profileFragment.isAdded) {
                            if (wrapper.response !is SuccessResponse) {
                                if (wrapper.response is APIErrorResponse<*>) {
                                    val errorResponse = wrapper.response as APIErrorResponse<*>
                                    // The same logging for follow requests, keyed by "sfUserId"
                                    // and passing true when the action was "followUser".
                                    AppUtils.checkAndLogFollowEvent(
                                        errorResponse.headers["sfUserId"].toString(),
                                        (errorResponse.headers["action"] as String?).equals("followUser", ignoreCase = true)
                                    )
                                } else if (wrapper.response is HttpErrorResponse<*>) {
                                    val httpError = wrapper.response as HttpErrorResponse<*>
                                    AppUtils.checkAndLogFollowEvent(
                                        httpError.headers["sfUserId"].toString(),
                                        (httpError.headers["action"] as String?).equals("followUser", ignoreCase = true)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
