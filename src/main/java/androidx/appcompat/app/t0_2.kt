/*
 * Runs one posted UI step picked by kind, casting first and second to the inputs that kind
 * expects; any other kind throws IllegalArgumentException. The network kinds read a state holder
 * and call an activity's online or offline handlers, and the date kinds update one list item and
 * redraw only that row.
 */
package androidx.appcompat.app

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.core.ads.NetworkState
import app.core.ads.StateHolder
import app.dates.EventDetailDateModel
import app.widget.text.LinkClickableSpan
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.simpplr.cb.arcfield.R
import model.content.ContentItem
import theme.ThemeColors

/**
 * UI-thread tasks of the sfcore screens, chosen by [kind]: 15, 17, 28 and 29 apply a network state
 * to an activity, 18 folds a long RSVP answer behind "see more", 20, 23 and 27 write an event's
 * dates into the listed item, 19 shows a search made in the web search page in the app's search
 * field, 26 searches people.
 */
class t0_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val activity = second as CommonNetworkActivity
                when ((first as StateHolder).state) {
                    // Online mode is shown only when the activity has not flagged itself as
                    // already connected, so a repeated connected state does not show it again.
                    NetworkState.NETWORK_STATE_CONNECTED -> if (!activity.alreadyconnected) activity.showOnlineMode()
                    NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                        activity.showOfflineMode()
                        // Clearing the flag after going offline lets the next connected state show
                        // online mode again.
                        activity.alreadyconnected = false
                    }
                    else -> {}
                }
            }
            // Kinds 17, 28 and 29 share one handler, and any state other than connected or not
            // connected is ignored.
            17, 28, 29 -> {
                val activity = second as NetworkActivity
                when ((first as StateHolder).state) {
                    NetworkState.NETWORK_STATE_CONNECTED -> activity.onNetworkAvailableNew()
                    NetworkState.NETWORK_STATE_NOT_CONNECTED -> activity.onNetworkUnavailableNew()
                    else -> {}
                }
            }
            18 -> {
                val fragment = first as com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
                val answer = second as String
                val answerView = fragment.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
                // Answers longer than four lines are cut after the fourth line and end in "...see more".
                if (answerView.lineCount > 4) {
                    // The visible end of the fourth line (index 3) is where the shown text has to
                    // stop.
                    val end = answerView.layout.getLineVisibleEnd(3)
                    val seeMore = "..." + fragment.context?.getString(R.string.common_see_more)
                    answerView.maxLines = 4
                    // The kept text stops short by the suffix length minus its three dots; with
                    // end 120 and an 11-character suffix, the first 112 characters are kept and
                    // the suffix is appended.
                    val data = answerView.text.subSequence(0, end - (seeMore.length - 3)).toString() + seeMore
                    fragment.isRsvpEnabled = false
                    val text = SpannableString(data)
                    val start = data.indexOf(seeMore)
                    // Both spans cover exactly the suffix, and the clickable span carries the
                    // full, uncut answer.
                    text.setSpan(ForegroundColorSpan(ThemeColors.getBrandColor()), start, start + seeMore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.setSpan(LinkClickableSpan(8, fragment, answer), start, start + seeMore.length, 0)
                    answerView.movementMethod = LinkMovementMethod.getInstance()
                    answerView.text = text
                }
            }
            19 -> {
                val query = first as String
                val fragment = second as com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
                fragment.navigationActivity?.searchEditText?.let { field ->
                    field.setText(query)
                    // The cursor goes after the last character of the copied query; null text puts
                    // it at 0.
                    field.setSelection(field.text?.length ?: 0)
                }
            }
            20 -> {
                val fragment = first as com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment
                val dates = second as EventDetailDateModel
                // The update is skipped while the list is empty; otherwise dates.position must
                // index an existing item, and a null item there is passed over.
                if (fragment.viewModel.items.size > 0) {
                    (fragment.viewModel.items[dates.position] as ContentItem?)?.setStandardizedEvent(dates)
                    fragment.binding.listViewModel?.notifyItemChanged(dates.position)
                }
            }
            23 -> {
                val fragment = first as com.oblalin.aurora.sfcore.norneto.view.NorneToFragment
                // Here a null dates model is ignored, and a null list or null item is passed over
                // through the safe calls.
                val dates = second as EventDetailDateModel?
                if (dates != null) {
                    val items = fragment.viewModel.itemsLiveData.value as List<*>?
                    (items?.get(dates.position) as ContentItem?)?.setStandardizedEvent(dates)
                    fragment.binding.mViewModel?.notifyItemChanged(dates.position)
                }
            }
            26 -> {
                val fragment = first as com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
                // A new search starts again from the first page with the current filter.
                try {
                    // Any exception thrown while starting the load is swallowed, so it does not
                    // escape the posted task.
                    fragment.peopleFilterViewModel.loadFilterValues(second as String, 0, fragment.selectedFilter, fragment.pageSize)
                } catch (ignored: Exception) {
                }
            }
            27 -> {
                val fragment = first as com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment
                // Unlike kind 20, this kind has no empty-list check, so dates.position must lie
                // within the item list.
                val dates = second as EventDetailDateModel
                (fragment.viewModel.items[dates.position] as ContentItem?)?.setStandardizedEvent(dates)
                fragment.binding.listViewModel?.notifyItemChanged(dates.position)
            }
            else -> throw IllegalArgumentException("No UI task of kind $kind")
        }
    }
}
