/*
 * Turns BaseModel states from the membership-request view model into UI updates on
 * SiteMembershipRequestActivity. emit routes by mode: mode 0 fills the request-detail rows from a
 * MembershipRequest, and any other mode reacts to an approve/reject result. Both paths show the
 * progress bar for a plain loading state, hide it on a SuccessResult or ErrorResult, and then
 * update views or report the error. On a successful approve/reject, approvalStatusCoroutine runs
 * on the activity's lifecycleScope to write the final status text.
 */
package approval

import androidx.lifecycle.lifecycleScope
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.UiState
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.base.BaseResponse
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity
import kotlinx.coroutines.flow.FlowCollector
import app.model.MembershipRequest
import utils.AppUtils
import viewutils.hideView
import viewutils.showView

/**
 * Holds no state beyond the activity and mode; the two collect coroutines each build one instance,
 * with mode 0 and mode 1.
 */
internal class RequestStateCollector(
    val activity: SiteMembershipRequestActivity,
    private val mode: Int,
): FlowCollector<BaseModel> {

    // mode 0 collects the request details, any other mode the approve/reject result
    override suspend fun emit(value: BaseModel) {

        when (mode) {
            0 -> collectState(value)
            else -> handleEvent(value)
        }
    }


    private fun handleEvent(it: BaseModel?) {
        // results are states too (base2.UiState): only a plain state is the loading one
        if (it is UiState && it !is SuccessResult<*> && it !is ErrorResult)
        {
            // A plain state whose isLoading is false changes nothing here; progress is hidden only
            // when a result arrives.
            if (it.isLoading)
            {
                // The progress bar is shown only while activity.activity is non-null and isAdded
                // is true; otherwise the loading state is ignored.
                if (activity.activity != null && activity.isAdded) {
                    activity.binding.progressBar.showView()
                }
            }
        }
        else if (it is SuccessResult<*>)
        {
            // Progress is hidden before the data check, so a success with null data still clears
            // the spinner but changes nothing else.
            SiteMembershipRequestActivity.hideProgress(activity)


            (it.data as BaseResponse<*>?)?.let { _ ->


                activity.binding.setEnabled(true)

                // Only an action exactly equal to "approve" (case-sensitive) shows the approved
                // text; every other value, null included, shows the rejected one.
                val actionApprove = activity.action == "approve"

                // handleEvent is not a suspend function, so it needs a coroutine to call
                // approvalStatusCoroutine; launchWhenStarted holds that work until the lifecycle
                // is at least STARTED.
                activity.lifecycleScope.launchWhenStarted {
                    approvalStatusCoroutine(
                        actionApprove,
                        activity
                    )
                }

            }
        }
        else if (it is ErrorResult)
        {
            SiteMembershipRequestActivity.hideProgress(activity)


            // A generic error alert appears only when the ErrorResult carries a throwable, and the
            // throwable's details are not shown to the user.
            it.throwable?.let{ _ ->
                AppUtils.showErrorAlert(
                    activity.requireContext(),
                    activity.getString(R.string.error_something_went_wrong_try_later)
                )
            }
        }
    }


    /**
     * Expects the success data to be a BaseResponse whose result is a MembershipRequest; a null
     * response or null result leaves every view untouched.
     */
    private suspend fun collectState(
        it: BaseModel
    ){

        // results are states too (base2.UiState): only a plain state is the loading one
        if (it is UiState && it !is SuccessResult<*> && it !is ErrorResult)
        {
            if (it.isLoading)
            {
                if (activity.activity != null && activity.isAdded) {
                    activity.binding.progressBar.showView()
                }
            }
        }
        else if (it is SuccessResult<*>)
        {
            SiteMembershipRequestActivity.hideProgress(activity)

            (it.data as BaseResponse<*>?)?.let { conversations ->
                val response =
                    conversations.result as MembershipRequest?


                response?.also { apiResponse ->
                    activity.binding.setEventSummary(apiResponse)
                    // The fifth row is shown for every non-null request, whatever its status.
                    activity.binding.fifthRowLayout
                        .showView()
                    // A non-empty status other than "pending" (any case) counts as decided: the
                    // action row is hidden and the outcome shown. A null, empty or pending status
                    // keeps the action row.
                    if (
                        apiResponse.status?.isNotEmpty() == true &&
                        !apiResponse.status.equals("pending", true)) {
                        activity.binding.secondRowLayout
                                .hideView()
                        // For example, "Approved" or "accepted" gives the approved text and
                        // "Declined" gives the rejected text; any other decided status leaves
                        // authorView unchanged.
                        if (
                            apiResponse.status.equals(
                                "accepted", true
                            ) ||
                            apiResponse.status.equals(
                                "approved", true
                            )
                        )
                            activity.binding.authorView
                                .text =
                                activity.getString(R.string.site_membership_request_approved)
                        else if (
                            apiResponse.status.equals(
                                "declined", true
                            ) ||
                            apiResponse.status.equals(
                                "rejected", true
                            )
                        )
                            activity.binding.authorView
                                .text =
                                activity.getString(R.string.site_membership_request_rejected)
                        // For a decided request the summary line is hidden, while
                        // approvalStatusCoroutine fills it after a fresh action in mode 1.
                        activity.binding.summaryView
                            .hideView()
                        activity.binding.firstRowLayout
                            .showView()
                    }
                    else {
                        // For a pending or missing status the first row is hidden and the second
                        // row, holding the actions, is shown.
                        activity.binding.firstRowLayout
                            .hideView()
                        activity.binding.secondRowLayout
                            .showView()
                    }
                    val site = apiResponse.site
                    if (site != null) {
                        // siteId is stored before the role checks, so it is set whenever the
                        // response has a site, even if no role label is shown.
                        activity.siteId = site.id
                        // Owner wins over manager; with neither flag set the role label is hidden.
                        if (site.isOwner)
                        {
                            activity.binding.locationView
                                .text =
                                activity.getString(R.string.site_owner)
                        }
                        else if (site.isManager)
                        {
                            activity.binding.locationView
                                .text =
                                activity.getString(R.string.site_manager)
                        }
                        else {
                            activity.binding.locationView
                                .hideView()
                        }
                    }
                }
            }
        }
        else if (it is ErrorResult)
        {
            SiteMembershipRequestActivity.hideProgress(activity)


            // Details-mode errors go to the activity's error view with the footer, heading and
            // body views, while errors in the other mode show an alert.
            it.throwable?.let { throwable ->
                activity.showErrorView(
                    throwable,
                    0,
                    activity.binding.footerLayout,
                    activity.binding.headingView,
                    activity.binding.bodyView
                )
            }
        }
    }
}
