/*
 * Reacts to values emitted to an androidx Observer on the profile screen, with kind choosing how
 * the untyped value is cast and handled. Kind 0 takes the loaded HomeResult and either binds it,
 * shows an empty or error view, or starts FeedDataLoadTask, then always ends the loading state.
 * Kind 1 handles favorite and unfavorite responses, notifying the follow state again from the
 * request headers when the call failed. Any other kind handles an upload result: it records the
 * cover content version id for the user's own profile and deletes the local file at
 * destinationPath.
 */
package app.profile.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.home2.FeedDataLoadTask
import app.home2.ViewUtils as ReferenceUtils
import app.net.AppPreferences
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.network.APICallType
import com.oblalin.aurora.zeus.network.APIErrorResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import java.io.File

/**
 * Every branch reads and writes the fragment's fields through apply, so each instance only affects
 * the fragment passed in.
 */
class ProfileObserver(
    private val profileFragment: ProfileFragmentNew,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A null emission is accepted by the nullable cast and handled below.
                val homeResult = t as HomeResult?
                profileFragment.apply {
                    // isAdded guards all view access, so a value that arrives after the fragment
                    // is detached changes nothing.
                    if (isAdded) {
                        scrollView!!.visibility = View.VISIBLE
                        // Null result: online, the scroll content is hidden and the no-data layout
                        // shown. Offline, FeedDataLoadTask with code 6 runs for this profileId.
                        if (homeResult == null) {
                            if (AppUtils.isNetworkAvailable()) {
                                scrollView!!.visibility = View.GONE
                                // rootViewRef must still hold a View, since its referent is cast
                                // directly and the no-data view is then used through !!.
                                val view = (ReferenceUtils.getReferent(rootViewRef) as View).findViewById<View>(
                                    R.id.rLayoutNodataAvailable
                                )
                                view!!.visibility = View.VISIBLE
                            } else {
                                FeedDataLoadTask(
                                    profileFragment, 6
                                ).execute(profileId)
                            }
                        } else {
                            // Needs both status "error" and a throwable; an error status without a
                            // throwable is bound like a normal result.
                            if (homeResult.status.equals("error") && homeResult.throwable != null
                            ) {
                                FeedDataLoadTask(
                                    profileFragment, 6
                                ).execute(profileId)
                                // The error view appears only while hasPendingUpdate is set, after
                                // the load task has already been started.
                                if (hasPendingUpdate) {
                                    showErrorView(
                                        homeResult.throwable, 1,
                                        findViewByIdCached(
                                            R.id.rLayoutNodataAvailable
                                        ) as RelativeLayout,
                                        findViewByIdCached(
                                            R.id.noresultstextview
                                        ) as CustomTextView_Semibold,
                                        findViewByIdCached(
                                            R.id.noresultstextviewText
                                        ) as CustomTextView_Regular
                                    )
                                }
                            } else {
                                bindUserData(homeResult, false)
                            }
                        }
                        // Runs after every branch inside isAdded, so the shimmer ends and
                        // pull-to-refresh is re-enabled and stopped whatever the outcome.
                        hideShimmer()
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout?.isEnabled = true
                            swipeRefreshLayout?.isRefreshing = false
                        }
                    }
                }
            }
            1 -> {
                // holder must be non-null. Only ProfileAPI states get through, and values other
                // than the two handled below fall to the empty else.
                val holder = t as ResponseHolder<*>?
                if (holder!!.state is APICallType.ProfileAPI || holder.state == APICallType.ProfileAPI.PROFILE_FAVORITE) {
                    profileFragment.apply {
                        when (holder.state as APICallType.ProfileAPI) {
                            APICallType.ProfileAPI.PROFILE_FAVORITE -> {
                                // A StatusDataResponse needs nothing here. Only the two error
                                // response types notify again, using peopleId and action from
                                // their headers.
                                if (isAdded && holder.response !is StatusDataResponse) {
                                    if (holder.response is APIErrorResponse<*>) {
                                        val response = holder.response as APIErrorResponse<*>
                                        // True only when the action header equals "followUser".
                                        // Any other value, or a missing header (String?.equals
                                        // returns false for null), notifies false. A missing
                                        // peopleId header becomes the text "null" through
                                        // toString.
                                        val favorite = (response.headers[
                                            "action"
                                        ] as String?).equals("followUser")
                                        AppUtils.notifyFollowChanged(
                                            response.headers[
                                                "peopleId"
                                            ].toString(),
                                            favorite
                                        )
                                    } else if (holder.response is HttpErrorResponse<*>) {
                                        val errorResponse =
                                            holder.response as HttpErrorResponse<*>
                                        val favorite = (errorResponse.headers[
                                            "action"
                                        ] as String?).equals("followUser")
                                        AppUtils.notifyFollowChanged(
                                            errorResponse.headers[
                                                "peopleId"
                                            ].toString(),
                                            favorite
                                        )
                                    }
                                }
                            }
                            // Same handling as the favorite case, but the flag is true only when
                            // the action header is "unFavoritePeople".
                            APICallType.ProfileAPI.PROFILE_UNFAVORITE -> if (isAdded && holder.response !is StatusDataResponse) {
                                if (holder.response is APIErrorResponse<*>) {
                                    val response = holder.response as APIErrorResponse<*>
                                    val unFavorite = (response.headers[
                                        "action"
                                    ] as String?).equals("unFavoritePeople")
                                    AppUtils.notifyFollowChanged(
                                        response.headers[
                                            "peopleId"
                                        ].toString(),
                                        unFavorite
                                    )
                                } else if (holder.response is HttpErrorResponse<*>) {
                                    val errorResponse =
                                        holder.response as HttpErrorResponse<*>
                                    val unFavorite = (errorResponse.headers[
                                        "action"
                                    ] as String?).equals("unFavoritePeople")
                                    AppUtils.notifyFollowChanged(
                                        errorResponse.headers[
                                            "peopleId"
                                        ].toString(),
                                        unFavorite
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {
                // Any other kind is an upload response. Nothing happens unless it is a
                // StatusDataResponse, and then the local file is deleted whoever's profile it is.
                val mediaHolder = t as ResponseHolder<*>?
                profileFragment.apply {
                    if (mediaHolder!!.response is StatusDataResponse) {
                        // Only when profileId matches the stored people id is a non-blank
                        // contentVersionId header kept as coverImageId.
                        if (profileId == AppPreferences.getPeopleId()) {
                            val response = mediaHolder.response!! as StatusDataResponse
                            if (AppUtils.isValidString(response.headers["contentVersionId"] as String?)) {
                                coverImageId =
                                    (response.headers["contentVersionId"] as String?)!!
                                // Id 8 is outside ProfileClickListener's numbered cases, so
                                // tapping the cover opens it full screen using the id just stored.
                                if (isAdded) {
                                    coverImage!!.setOnClickListener(
                                        ProfileClickListener(
                                            profileFragment, 8
                                        )
                                    )
                                }
                            }
                        }
                        // Deletion is attempted only if the file exists, so a missing file is
                        // skipped without error.
                        val file = File(destinationPath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }
        }
    }
}
