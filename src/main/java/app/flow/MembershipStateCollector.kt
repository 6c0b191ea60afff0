/*
 * Renders a site membership request screen from a stream of loading, success and error records.
 * Each record reaches emit, which hands it to processEvent. The mode fixed at construction picks
 * the branch: 0 handles an approve or reject result, and any other value renders the request
 * details through primaryActionCollector. Both paths show the progress bar on loading and hide it
 * on success or error. They write straight into the activity's binding, so records have to be
 * collected on the main thread, as Android views require.
 */
package app.flow

import android.app.AlertDialog
import android.content.Context
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import base.AppContext
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import app.core.state.AppPreferences
import profile.UserProfile
import app.group2.Group2
import app.coroutines.CoroutineLauncher
import app.sync2.SyncManager
import app.text.LabelFormatter
import app.util.AppUtils
import app.util.DialogCancelListener
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity
import kotlinx.coroutines.flow.FlowCollector
import site.model.PrivateSiteResult

/**
 * Holds the activity for its whole life, and mode never changes, so one instance always stays in
 * the same branch for every record it receives.
 */
class MembershipStateCollector(
    private val activity: SiteMembershipRequestActivity,
    private val mode: Int
) : FlowCollector<AbstractRecord> {

    /**
     * The flow calls this for each record in order and waits for it to return before sending the
     * next, so the UI updates below never overlap for one collector.
     */
    override suspend fun emit(value: AbstractRecord) {
        processEvent(value)
    }

    private suspend fun processEvent(state: AbstractRecord) {
        // Only 0 selects the approval-result branch; the 1 passed by observeMembershipFlow, and
        // any other value, falls through to primaryActionCollector.
        when (mode) {
            0 -> {
                when (state) {
                    is LoadingState -> {
                        // A loading record with isLoading false changes nothing here; the bar is
                        // hidden only when a success or error record arrives.
                        if (state.isLoading) {
                            // Both attachment checks must pass before binding is touched, so a
                            // loading record that arrives while the screen is detached is dropped.
                            if (activity.getActivity() != null) {
                                if (activity.isAdded()) {
                                    val progressBar: ProgressBar =
                                        activity.binding.progressBar
                                    UiHelper.showView(progressBar)
                                }
                            }
                        }
                    }
                    is SuccessState -> {
                        activity.hideProgressBar()
                        // A success with null data hides the bar but leaves the checked flag and
                        // the footer unchanged.
                        if (state.data != null) {
                            activity.binding.setChecked(true)
                            val action = activity.pendingAction
                            var approved = false
                            // pendingAction decides the wording: "approve" or
                            // "approveMembershipRequest" means approved, and any other value, null
                            // included, shows the rejected text.
                            if (action == "approve" || action == "approveMembershipRequest") {
                                approved = true
                            }
                            // launchWhenStarted holds the footer updates until the lifecycle is at
                            // least STARTED and suspends them again if it drops below that.
                            activity.lifecycleScope.launchWhenStarted {
                                if (approved) {
                                    activity.binding.footerTitle.setText(
                                        activity.getString(
                                            R.string.site_membership_request_approved
                                        )
                                    )
                                } else {
                                    activity.binding.footerTitle.setText(
                                        activity.getString(
                                            R.string.site_membership_request_rejected
                                        )
                                    )
                                }
                                // The sync refresh runs after the title is set and before the
                                // footer text, and like them it waits for the started state.
                                SyncManager.getInstance().refresh(activity.requireContext())
                                // The footer fills the two arguments of the on_by string with a
                                // formatted time and AppPreferences.userName.
                                activity.binding.footerText.setText(
                                    activity.getString(
                                        R.string.site_membership_request_on_by,
                                        AppUtils.formatRelativeDateTime(activity.getActivity(), ""),
                                        AppPreferences.userName
                                    )
                                )
                            }
                        }
                    }
                    is ErrorState -> {
                        activity.hideProgressBar()
                        // Without a throwable, the error record only hides the bar and no dialog
                        // appears.
                        if (state.throwable != null) {
                            val errorMessage: String =
                                activity.getString(R.string.error_something_went_wrong_try_later)
                            val context: Context = activity.requireContext()
                            var alertDialog: AlertDialog? = null
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(context)
                            builder.setMessage(errorMessage)
                            builder.setCancelable(true)
                            // DialogCancelListener(1) handles the OK tap; because
                            // setCancelable(true) is set, back press can also dismiss the dialog.
                            builder.setPositiveButton(
                                context.resources.getString(R.string.common_ok),
                                DialogCancelListener(1)
                            )
                            alertDialog = builder.create()
                            alertDialog.show()
                            // -1 is DialogInterface.BUTTON_POSITIVE; the button is fetched only
                            // after show(), once it exists, and then recoloured.
                            alertDialog.getButton(-1)
                                .setTextColor(context.getColor(R.color.bluecolor))
                        }
                    }
                    else -> {

                    }
                }
            }
            else -> {
                // Any mode other than 0, including the 1 used for the details flow, renders the
                // request itself.
                primaryActionCollector(state)
            }
        }
    }

    /**
     * Builds the request view: the status decides which section is visible, then the site role and
     * the requester's location are filled in.
     */
    private fun primaryActionCollector(state: AbstractRecord) {
        if (state is LoadingState) {
            val booleanValue: Boolean = state.isLoading
            if (booleanValue) {
                if (activity.getActivity() != null) {
                    if (activity.isAdded()) {
                        val progressBar: ProgressBar =
                            activity.binding.progressBar
                        UiHelper.showView(progressBar)
                    }
                }
            }
        } else if (state is SuccessState) {
            activity.hideProgressBar()
            // The casts trust the record's types. Non-null data that is not a BaseResponse, or a
            // result that is not a PrivateSiteResult, throws ClassCastException. Null values skip
            // the rendering.
            val baseResponse =
                state.data as BaseResponse<*>?
            if (baseResponse != null) {
                val privateSiteResult: PrivateSiteResult? =
                    baseResponse.result as PrivateSiteResult?
                if (privateSiteResult != null) {
                    // The binding gets the whole result before layoutMain is shown, so bound
                    // fields are already set when the layout appears.
                    activity.binding.setViewModelFactory(privateSiteResult)
                    UiHelper.showView(activity.binding.layoutMain)
                    // A status that passes hasValue and is not "pending" in any letter case counts
                    // as decided; pending or empty keeps the approve and reject buttons on screen.
                    if (CoroutineLauncher.hasValue(
                            privateSiteResult.status
                        ) && !privateSiteResult.status.equals("pending", ignoreCase = true)
                    ) {
                        // Accepted and approved both map to the approved label; the footer joins
                        // the common "on" text with modifiedAt formatted as a relative time.
                        if (privateSiteResult.status.equals("accepted", ignoreCase = true) || privateSiteResult.status.equals("approved", ignoreCase = true)) {
                            activity.binding.footerTitle.setText(
                                activity.getString(
                                    R.string.content_status_approved
                                )
                            )
                            activity.binding.footerText.setText(
                                LabelFormatter.combine(
                                    activity.getString(R.string.common_on),
                                    AppUtils.formatRelativeDateTime(
                                        activity.getActivity(),
                                        privateSiteResult.modifiedAt
                                    ).toString()
                                )
                            )
                        } else if (privateSiteResult.status.equals("declined", ignoreCase = true) || privateSiteResult.status.equals("rejected", ignoreCase = true)) {
                            // Declined and rejected map to the rejected label with the same footer
                            // format. A decided status that matches neither leaves the title and
                            // footer as they were, but the sections below still swap.
                            activity.binding.footerTitle.setText(
                                activity.getString(
                                    R.string.content_status_rejected
                                )
                            )
                            val readAtDate: String = AppUtils.formatRelativeDateTime(
                                activity.getActivity(),
                                privateSiteResult.modifiedAt
                            )
                            activity.binding.footerText.setText(
                                LabelFormatter.combine(
                                    activity.getString(R.string.common_on),
                                    readAtDate
                                )
                            )
                        }
                        // A decided request hides the action buttons and shows the request section
                        // instead.
                        UiHelper.hideView(activity.binding.layApproveReject)
                        UiHelper.showView(activity.binding.layRequestSection)
                    } else {
                        // An undecided request gets the reverse: action buttons visible, request
                        // section hidden.
                        UiHelper.hideView(activity.binding.layRequestSection)
                        UiHelper.showView(activity.binding.layApproveReject)
                    }
                    val site: Group2? = privateSiteResult.site
                    if (site != null) {
                        // The site and its id are stored on the activity; a null site leaves
                        // earlier values and the designation view untouched.
                        activity.siteDetails = site
                        activity.siteId = site.siteId
                        // Owner wins over manager when both flags are set; a site with neither
                        // flag hides the designation view.
                        if (site.isOwner) {
                            activity.binding.tvDesignation
                                .setText(activity.getString(R.string.site_owner))
                        } else if (site.isManager) {
                            activity.binding.tvDesignation
                                .setText(activity.getString(R.string.site_manager))
                        } else {
                            UiHelper.hideView(activity.binding.tvDesignation)
                        }
                    }
                    if (privateSiteResult.people != null) {
                        val people: UserProfile? = privateSiteResult.people
                        var addressText = ""
                        // Street visibility comes from a private shared-preferences file (mode 0)
                        // and defaults to shown; the city, state and country flags come from
                        // AppPreferences.
                        val isDisplayOn: Boolean =
                            AppContext.instance.getSharedPreferences(
                                "NextPageTokenPopular",
                                0
                            ).getBoolean("isStreetDisplayOn", true)
                        if (isDisplayOn && CoroutineLauncher.hasValue(people?.street)) {
                            // The street starts the text with no separator, and each later part is
                            // appended after ", ", so a missing street leaves a leading ", ".
                            addressText = "" + people?.street
                        }
                        if (AppPreferences.isCityDisplayOn) {
                            if (CoroutineLauncher.hasValue(people?.city)) {
                                addressText = addressText + ", " + people?.city
                            }
                        }
                        if (AppPreferences.isStateDisplayOn) {
                            if (CoroutineLauncher.hasValue(people?.state)) {
                                addressText = addressText + ", " + people?.state
                            }
                        }
                        if (AppPreferences.isCountryDisplayOn) {
                            if (CoroutineLauncher.hasValue(people?.country)) {
                                addressText = addressText + ", " + people?.country
                            }
                        }
                        if (CoroutineLauncher.hasValue(addressText)) {
                            // Example: street hidden, city "Leeds", state "WY" gives ", Leeds,
                            // WY"; the startsWith branch drops the first two characters and shows
                            // "Leeds, WY".
                            if (addressText.startsWith(",") && addressText.endsWith(",")) {
                                activity.binding.textViewlocation
                                    .setText(
                                        addressText.substring(
                                            2,
                                            addressText.length - 1
                                        )
                                    )
                            } else if (addressText.startsWith(",")) {
                                activity.binding.textViewlocation
                                    .setText(addressText.substring(2))
                            } else if (addressText.endsWith(",")) {
                                activity.binding.textViewlocation
                                    .setText(
                                        addressText.substring(
                                            0,
                                            addressText.length - 1
                                        )
                                    )
                            } else {
                                activity.binding.textViewlocation.setText(addressText)
                            }
                        } else {
                            // With no address part available, the location view is hidden.
                            UiHelper.hideView(activity.binding.textViewlocation)
                        }
                    }
                }
            }
        } else if (state is ErrorState) {
            activity.hideProgressBar()
            val throwable = state.throwable
            if (throwable != null) {
                // Errors here go to the activity's empty-state views, with 0 as the second
                // argument, instead of the dialog used in mode 0.
                activity.showErrorView(
                    throwable,
                    0,
                    activity.binding.rLayoutNodataAvailable,
                    activity.binding.noresultstextview,
                    activity.binding.noresultstextviewText
                )
            }
        }
    }

}
