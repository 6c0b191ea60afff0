/*
 * Observer callbacks for the question detail screen; the kind fixed at construction picks the
 * branch every invoke takes. invoke casts arg to the type its kind expects, so a mismatched value
 * throws ClassCastException. It either acts directly or forwards to onFlagChanged, onError or
 * onPairUpdated, which switch on the same kind. Called with another kind, those helpers run their
 * else branch. Kinds 6, 7 and 8 edit the adapter's items list and then call the matching notify
 * method, so the list and the adapter stay in step.
 */
package questiondetail

import app.core.ads.FlagSet
import app.core.ads.StateHolder
import analytics2.AnalyticsEvent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import extensions.DrawableUtils
import lists.ListUtils
import app.mention2.MentionAdapter
import app.people9.PeopleListItem
import app.sitecontent.ActionRunnable
import survey.alert.SurveyAlertView
import app.sync2.SyncManager
import app.util.UiHelper

/** Observer callbacks for QuestionDetailActivity; [kind] selects which one runs. */
class QuestionDetailObserver(
    private val activity: QuestionDetailActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                (activity.getAttachmentViewModel().pendingFiles)?.let { list ->
                    ListUtils.hasItems(list)
                }
                // Kind 0 does not read arg; it always ends in handleAttachmentClick.
                activity.handleAttachmentClick()
            }
            1, 9 -> {
                // Kinds 1 and 9 share this cast; onError then treats kind 1 as a network failure
                // and any other kind as a full error view.
                onError(arg as Throwable)
            }
            // An answer was posted: reset the input and scroll to it
            2 -> {
                activity.onAnswerPosted()
                activity.postEditText.setText("")
                activity.postEditText.clearFocus()
                // Position 1 is the first row after the question row at 0.
                activity.binding.questionPageRecyclerView.scrollToPosition(1)
                retrofit2.a_2.P(
                    AnalyticsEvent.createAnswers,
                    activity.intent.getStringExtra("coming_form"),
                    activity.getQuestionViewModel().userFilter
                )
            }
            3, 4, 5 -> {
                // Kinds 3, 4 and 5 all expect a Boolean; onFlagChanged decides what each does with
                // it.
                onFlagChanged(arg as Boolean)
            }
            6 -> {
                onPairUpdated(arg as Pair<Any, Any>)
            }
            7 -> {
                // Kind 6 replaces a row and kind 7 inserts one; both go through onPairUpdated.
                onPairUpdated(arg as Pair<Any, Any>)
            }
            // Removes the row at the given index
            8 -> {
                (activity.questionDetailAdapter)?.let { adapter ->
                    val index = arg as Int
                    val list = adapter.items
                    if (ListUtils.hasItems(list)) {
                        // Nothing happens when the adapter is null or its list is empty. An index
                        // outside the list makes removeAt throw before any notify is sent.
                        list.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
            10 -> {
                val alertEvent = arg as FlagSet
                // Only the first true flag acts, in the order checked, enabled, selected. With
                // isChecked and isEnabled both true, the snackbar is updated and alert data
                // fetched, but the snackbar text stays visible. With no flag set, nothing happens.
                when {
                    alertEvent.isChecked -> {
                        QuestionDetailActivity.updateSnackbar(activity)
                        SyncManager.getInstance().fetchAlertData()
                    }
                    alertEvent.isEnabled -> {
                        UiHelper.hideView(activity.binding.snackbarTextView)
                    }
                    alertEvent.isSelected -> {
                        QuestionDetailActivity.updateSnackbar(activity)
                    }
                }
            }
            // Topic suggestions
            11 -> {
                // A null arg and an empty list both refresh the adapter from suggestionItems, not
                // from arg, and hide the mention layout. Only an empty, non-null list records
                // lastQuery as the topic no-suggestion string.
                val topics = arg as ArrayList<*>?
                if (ListUtils.hasItems(topics)) {
                    (activity.contentAdapter.value as MentionAdapter)
                        .updateMentions(activity.getPostViewModel().suggestionItems)
                    activity.getPostViewModel().showSuggestions()
                } else {
                    if (topics != null) {
                        activity.mentionState?.topicNoSuggestionString =
                            activity.getPostViewModel().lastQuery
                    }
                    (activity.contentAdapter.value as MentionAdapter)
                        .updateMentions(activity.getPostViewModel().suggestionItems)
                    activity.hideMentionLayout()
                }
            }
            // People or site suggestions
            12 -> {
                // Unlike topics, this list itself is given to the adapter. A null list hides the
                // layout without updating the adapter.
                val suggestions = arg as ArrayList<PeopleListItem>?
                if (ListUtils.hasItems(suggestions)) {
                    activity.getPostViewModel().showSuggestions()
                } else {
                    if (suggestions != null) {
                        activity.mentionState?.peopleOrSiteNoSuggestionsString =
                            activity.getPostViewModel().currentTerm
                    }
                    activity.hideMentionLayout()
                }
                suggestions?.let { (activity.contentAdapter.value as MentionAdapter).updateMentions(it) }
            }
            else -> {
                // Every kind above 12 runs SwitchedRunnable(5, …) on the UI thread and requires
                // arg to be a StateHolder.
                activity.runOnUiThread(SwitchedRunnable(5, arg as StateHolder, activity))
            }
        }
    }
    fun onFlagChanged(checked: Boolean) {
        when (kind) {
            3 -> {
                // Kind 3 ignores false.
                if (checked) {
                    QuestionDetailActivity.updateSnackbar(activity)
                    SurveyAlertView(activity.binding.surveyAlertInDetails, activity).observeSurveyAlerts(false)
                    val comingFrom = activity.intent.getStringExtra("coming_form")
                    // Confirmation toast after writing a post, shown once
                    if ((comingFrom == "writePost" || comingFrom == "siteDetailFeedWritePost") &&
                        !activity.hasPendingRefresh &&
                        !activity.intent.getBooleanExtra("ignore_toast", false)
                    ) {
                        UiHelper.showView(activity.binding.qnaToast.qnaToastParent)
                        activity.binding.isSitePost = comingFrom == "siteDetailFeedWritePost"
                        DrawableUtils.setTint(
                            activity.binding.qnaToast.tickImage,
                            ContextCompat.getColor(activity, R.color.warning1)
                        )
                        // ActionRunnable(activity, 1) runs 3000 ms later on the current thread's
                        // looper. Without a looper nothing is posted, but hasPendingRefresh is
                        // still set.
                        Looper.myLooper()?.let { looper ->
                            Handler(looper).postDelayed(ActionRunnable(activity, 1), 3000L)
                        }
                        activity.hasPendingRefresh = true
                    }
                    // This event goes out on every true value, whether or not the toast was shown.
                    retrofit2.a_2.P(
                        AnalyticsEvent.viewQuestion,
                        comingFrom,
                        activity.getQuestionViewModel().userFilter
                    )
                }
            }
            // Shows the not-found state
            4 -> {
                if (checked) {
                    activity.getQuestionViewModel().viewState.value = 0
                    // If notFoundError is true the message is error404msg, otherwise
                    // deleted_question_message; the title is error_404 in both cases.
                    activity.getQuestionViewModel().errorMessage.value = (
                        if (activity.getQuestionViewModel().notFoundError.value == true) activity.getString(R.string.error404msg)
                        else activity.getString(R.string.deleted_question_message)
                    )
                    activity.getQuestionViewModel().errorTitle.value = activity.getString(R.string.error_404)
                    UiHelper.makeInvisible(activity.binding.questionPageRecyclerView)
                    activity.getQuestionViewModel().isErrorShown.value = true
                    UiHelper.hideView(activity.binding.postParentLayout.postMainLayout)
                }
            }
            else -> {
                // Kind 5 and any other kind dismiss the sort dialog on false and ignore true.
                if (!checked) activity.sortDialog?.dismiss()
            }
        }
    }
    fun onError(t: Throwable) {
        when (kind) {
            1 -> {
                // Kind 1 reports the failure only once question details are loaded; before that
                // the error is dropped.
                if (activity.getQuestionViewModel().questionDetail != null) {
                    activity.showNetworkFailError(t)
                }
            }
            else -> {
                activity.getQuestionViewModel().viewState.value = 0
                // A new BaseFragment is used only to fill the error text views; the second
                // argument is 1 when question details are loaded and 0 when they are not.
                BaseFragment().showErrorViewWithoutLayout(
                    t,
                    if (activity.getQuestionViewModel().questionDetail != null) 1 else 0,
                    activity.binding.errorLayout.noresultstextview,
                    activity.binding.errorLayout.noresultstextviewText
                )
            }
        }
    }
    fun onPairUpdated(update: Pair<Any, Any>) {
        when (kind) {
            // Replaces the row at the given index
            6 -> {
                (activity.questionDetailAdapter)?.let { adapter ->
                    val items = adapter.items
                    if (ListUtils.hasItems(items)) {
                        // update.first is the row index and update.second the new item. For
                        // example, (2, answer) overwrites row 2 and notifies a change with the
                        // item as payload.
                        items[(update.first as Number).toInt()] = update.second
                        adapter.notifyItemChanged((update.first as Number).toInt(), update.second)
                    }
                }
            }
            // Inserts a row at the given index
            else -> {
                (activity.questionDetailAdapter)?.let { adapter ->
                    val items = adapter.items
                    if (ListUtils.hasItems(items)) {
                        // Later rows shift down by one, and an index equal to the list size
                        // appends. For example, size 3 with (3, x) adds a fourth row. An empty
                        // list skips the insert entirely.
                        items.add((update.first as Number).toInt(), update.second)
                        adapter.notifyItemInserted((update.first as Number).toInt())
                    }
                }
            }
        }
    }
}
