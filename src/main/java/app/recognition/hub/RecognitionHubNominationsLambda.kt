/*
 * Routes the fragment's observer callbacks through one function object, with callbackId choosing
 * the reaction. Id 0 stops the refresh spinner. Id 2 updates the loading flag and the nominee
 * count in the title. Ids 1 and 3 both pass a Boolean to updateNominationViews, and any other id
 * shows or hides the recycler view based on a count. Every branch reads the fragment's binding or
 * its viewModel.delegateItem, so both must be ready before any callback fires.
 */
package app.recognition.hub

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.collections.ListUtils
import strings.StringUtils
import app.text.TextViewHelper
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import kotlinx.coroutines.b0_2
import sdk.pendo.io.v4.a2_2

/**
 * Observer callbacks of [RecognitionHubNominationsFragment]; [callbackId] selects which one runs.
 */
class RecognitionHubNominationsLambda(
    val fragment: RecognitionHubNominationsFragment,
    val callbackId: Int
) : (Any?) -> Unit {

    /**
     * The value's type depends on callbackId and is cast without a check, so a value of the wrong
     * type for the id throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (callbackId) {
            0 -> {
                fragment.binding.refreshLayout.isRefreshing = false
            }
            1 -> updateNominationViews(value as Boolean)
            2 -> {
                val list = value as ArrayList<*>
                val context = fragment.context
                if (context != null) {
                    // The loading flag is set exactly when the incoming list is empty, so a
                    // non-empty list clears it.
                    fragment.binding.setLoading(ListUtils.isEmptyList(list))
                    val titleText = fragment.binding.titleText
                    val size = list.size
                    // A null delegateItem counts as not coming from view status, which picks the
                    // common_next label.
                    val fromViewStatus = fragment.viewModel.delegateItem?.isFromViewStatus ?: false
                    val label = if (fromViewStatus) {
                        context.getString(R.string.recognition_hub_award_now)
                    } else {
                        context.getString(R.string.common_next)
                    }
                    // Append the number of selected nominees when there are any
                    titleText.text = if (size > 0) "$label ($size)" else label
                }
            }
            3 -> updateNominationViews(value as Boolean)
            else -> {
                // Only an explicit 0 hides the list: a count of 5 or a null count both keep it
                // shown.
                val count = value as Int?
                if (count == null || count != 0) {
                    UiHelper.showView(fragment.binding.recyclerView)
                } else {
                    UiHelper.hideView(fragment.binding.recyclerView)
                }
            }
        }
    }

    /**
     * The branch is chosen by callbackId again, not by the argument. Id 1 runs the empty-state
     * branch, and every other id (in practice 3) runs the guidance branch. A false argument
     * changes nothing in either branch.
     */
    fun updateNominationViews(visible: Boolean) {
        when (callbackId) {
            1 -> {
                // Nothing happens unless the view lifecycle is RESUMED at the moment of the call.
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    if (visible) {
                        val item = fragment.viewModel.delegateItem
                        // A missing item, or a status outside OVERDUE, CLOSED and
                        // OPEN_TIME_CONSTRAINT, gets the generic no-nomination message.
                        if (item == null || (item.status != "OVERDUE"
                                    && item.status != "CLOSED"
                                    && item.status != "OVERDUE"
                                    && item.status != "OPEN_TIME_CONSTRAINT")
                        ) {
                            UiHelper.showView(fragment.binding.rLayoutNodataAvailable)
                            UiHelper.showView(fragment.binding.noresultstextview)
                            UiHelper.showView(fragment.binding.noresultstextviewText)
                            fragment.binding.noresultstextview.text =
                                fragment.getString(R.string.recognition_hub_no_nomination)
                            fragment.binding.noresultstextviewText.text =
                                fragment.getString(R.string.recognition_hub_no_nomination_msg)
                        } else {
                            // Here the item is non-null and has one of the listed statuses, so the
                            // view-status message is shown and the loading flag is forced on.
                            UiHelper.showView(fragment.binding.selectUserLabelDes)
                            UiHelper.showView(fragment.binding.selectUserLabelDesWhenNoNomination)
                            fragment.binding.setLoading(true)
                            val context = fragment.context
                            if (context != null) {
                                val view = fragment.binding.selectUserLabelDesWhenNoNomination
                                val awardName = item.award?.awardName
                                // schedule stays empty unless both opensAt and frequency are set;
                                // b0_2.C's result fills the message's second format argument.
                                var schedule = ""
                                val opensAt = item.opensAt
                                if (opensAt != null) {
                                    val frequency = item.frequency
                                    if (frequency != null) {
                                        schedule = b0_2.C(opensAt, frequency)
                                    }
                                }
                                // Builds HTML in which the formatted message is bold, followed by
                                // a line break and the label string.
                                val html = StringBuilder("<b>")
                                    .append(
                                        context.resources.getString(
                                            R.string.recognition_hub_no_nomination_view_status_msg,
                                            awardName ?: "",
                                            schedule
                                        )
                                    )
                                    .append("</b> <br/>")
                                    .append(context.resources.getString(R.string.recognition_hub_no_nomination_view_status_msg_label))
                                    .toString()
                                // On API 24 and above the HTML goes through a2_2.c; older versions
                                // use the one-argument Html.fromHtml.
                                val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                                    a2_2.c(html)
                                } else {
                                    Html.fromHtml(html)
                                }
                                view.text = spanned
                            }
                        }
                    }
                }
            }
            else -> {
                if (visible) {
                    val item = fragment.viewModel.delegateItem
                    var showGuidance = false
                    // Guidance is shown only for the same three statuses and only when the award
                    // has a non-empty guidance string.
                    if (item != null && (item.status == "CLOSED"
                                || item.status == "OVERDUE"
                                || item.status == "OPEN_TIME_CONSTRAINT")
                    ) {
                        val guidance = item.award?.guidance
                        showGuidance = guidance != null && StringUtils.isNotEmpty(guidance)
                    }
                    // When showGuidance is false the view is not hidden here, so it keeps whatever
                    // visibility it already had.
                    if (showGuidance) {
                        UiHelper.showView(fragment.binding.textAwardGuidance)
                        val guidanceView = fragment.binding.textAwardGuidance
                        // delegateItem is read again and the guidance is trimmed before it is
                        // passed to the expandable text helper with 4.
                        val guidance = (fragment.viewModel.delegateItem?.award?.guidance ?: "").trim()
                        TextViewHelper.setExpandableText(guidanceView, 4, guidance)
                    }
                }
            }
        }
    }
}
