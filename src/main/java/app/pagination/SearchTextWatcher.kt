/*
 * Reacts to text edits for several unrelated screens, choosing the behavior by the integer kind
 * and casting the untyped target and payload to the types that kind expects, so the caller must
 * pass a matching pair. Kinds 0, 2, 3 and 5 store the query on a fragment's view model, push it
 * into a PublishSubject and show or hide search controls. Kind 1 and every unlisted kind only
 * relabel a button. Kind 4 switches the question field's typeface in onTextChanged, then handles
 * Enter and suggestion lookups in afterTextChanged.
 */
package app.pagination

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText
import fonts.FontCache
import io.reactivex.subjects.PublishSubject
import retrofit2.a_2
import strings.StringUtils

/**
 * Text watcher shared by several screens; [kind] selects the screen-specific behavior.
 */
class SearchTextWatcher(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : TextWatcher {

    /**
     * No screen needs the text as it was before the edit, so nothing happens here.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Runs after every edit. Both the branch and the casts depend only on kind, so a target or
     * payload of the wrong type throws ClassCastException on the first keystroke.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val fragment = target as CompanyValueFragment
                val subject = payload as PublishSubject<String>
                // Edits that arrive while the fragment is not added or is detached are dropped, so
                // the binding and view model are touched only while it is attached.
                if (fragment.isAdded && !fragment.isDetached) {
                    if (StringUtils.hasText(s)) {
                        // lastSearch is assigned before onNext, so anything the subject runs
                        // synchronously already sees the new value.
                        fragment.viewModel.lastSearch = s.toString()
                        subject.onNext(s?.toString() ?: "")
                        UiHelper.showView(fragment.mBinding!!.searchLayout.clearSearch)
                        UiHelper.showView(fragment.mBinding!!.searchLayout.cancelAction)
                    } else {
                        // The stored query is reset, the clear button hidden and any refresh
                        // spinner stopped, and then an empty string is emitted so subscribers get
                        // the cleared query too.
                        fragment.viewModel.lastSearch = ""
                        UiHelper.hideView(fragment.mBinding!!.searchLayout.clearSearch)
                        fragment.mBinding!!.refreshLayout.isRefreshing = false
                        subject.onNext("")
                    }
                }
            }
            1 -> {
                val button = target as Button
                val fragment = payload as BaseContentFragment
                // Any non-empty text, including only spaces, selects the feedback label.
                if (s.toString().isNotEmpty()) {
                    button.text = fragment.getString(R.string.sentiment_submit_button_feedback)
                } else {
                    button.text = fragment.getString(R.string.sentiment_submit_button_no_feedback)
                }
            }
            // Follows the same steps as kind 0, but keeps the query in query and reaches the views
            // through a non-null binding.
            2 -> {
                val fragment = target as ExpertiseListFragment
                val subject = payload as PublishSubject<String>
                if (fragment.isAdded && !fragment.isDetached) {
                    if (StringUtils.hasText(s)) {
                        fragment.viewModel.query = s.toString()
                        subject.onNext(s?.toString() ?: "")
                        UiHelper.showView(fragment.binding.searchLayout.clearSearch)
                        UiHelper.showView(fragment.binding.searchLayout.cancelAction)
                    } else {
                        fragment.viewModel.query = ""
                        UiHelper.hideView(fragment.binding.searchLayout.clearSearch)
                        fragment.binding.refreshLayout.isRefreshing = false
                        subject.onNext("")
                    }
                }
            }
            // Follows the same steps again, keeping searchTerm and using views placed directly on
            // the binding.
            3 -> {
                val fragment = target as QuesSelectSiteFragment
                val subject = payload as PublishSubject<String>
                if (fragment.isAdded && !fragment.isDetached) {
                    if (StringUtils.hasText(s)) {
                        fragment.viewModel.searchTerm = s.toString()
                        subject.onNext(s?.toString() ?: "")
                        UiHelper.showView(fragment.binding!!.clearSearch)
                        UiHelper.showView(fragment.binding!!.cancelAction)
                    } else {
                        fragment.viewModel.searchTerm = ""
                        UiHelper.hideView(fragment.binding!!.clearSearch)
                        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                        subject.onNext("")
                    }
                }
            }
            4 -> {
                val fragment = target as WriteQuestionFragment
                if (fragment.isAdded && !fragment.isDetached) {
                    // With text, the field gets the medium typeface and a_2.k is applied to the
                    // post button. Without text, it goes back to regular, a_2.j is applied and the
                    // pending suggestion job is cancelled.
                    if (StringUtils.hasText(s)) {
                        val inputText = fragment.findCachedView(R.id.inputTextQuestion) as PostMentionTopicEditText
                        inputText.typeface = FontCache.getInstance(fragment.context).getTypeface("Roboto-Medium.ttf")
                        a_2.k(fragment.binding!!.postButton)
                    } else {
                        val inputText = fragment.findCachedView(R.id.inputTextQuestion) as PostMentionTopicEditText
                        inputText.typeface = FontCache.getInstance(fragment.context).getTypeface("Roboto-Regular.ttf")
                        a_2.j(fragment.binding!!.postButton)
                        fragment.cancelSuggestionJob()
                    }
                }
            }
            5 -> {
                val fragment = target as AutoCompleteSearchFragment
                val subject = payload as PublishSubject<String>
                if (fragment.isAdded && !fragment.isDetached) {
                    // Here null or whitespace-only input counts as empty.
                    if (s.isNullOrBlank()) {
                        val viewModel = fragment.viewModel
                        viewModel.currentQuery = ""
                        fragment.mClearSearchButton?.visibility = View.GONE
                        AutoCompleteSearchFragment.cancelSearchJob(fragment)
                        fragment.mPullRefreshLayout.isRefreshing = false

                        // Rebuilds the list shown with no query: recent items first, then popular
                        // ones, each added only when that section holds items. For example, 2
                        // recent and 3 popular give a 5-item list. If both sections are empty, an
                        // empty SuccessState is still published.
                        val tempDataSet = ArrayList<Any?>()
                        if (viewModel.sectionItems[viewModel.recentTitle]?.isNotEmpty() == true) {
                            viewModel.sectionItems[viewModel.recentTitle]?.let { tempDataSet.addAll(it) }
                        }
                        if (viewModel.sectionItems[viewModel.popularTitle]?.isNotEmpty() == true) {
                            viewModel.sectionItems[viewModel.popularTitle]?.let { tempDataSet.addAll(it) }
                        }

                        viewModel.searchState.value = SuccessState(tempDataSet, null)
                    } else {
                        fragment.viewModel.currentQuery = s.toString()
                        // On the first character the default list is replaced with NoDataState and
                        // no apps before the query is emitted, so the recent and popular sections
                        // stop showing once typing begins.
                        if (s.length == 1) {
                            val viewModel = fragment.viewModel
                            viewModel.searchState.value = NoDataState()
                            viewModel.filteredApps.value = ArrayList()
                        }
                        subject.onNext(s.toString())
                        fragment.mClearSearchButton?.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // Used for every other kind. It matches kind 1 but uses the other
                // BaseContentFragment class.
                val button = target as Button
                val fragment = payload as com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
                if (s.toString().isNotEmpty()) {
                    button.text = fragment.getString(R.string.sentiment_submit_button_feedback)
                } else {
                    button.text = fragment.getString(R.string.sentiment_submit_button_no_feedback)
                }
            }
        }
    }

    /**
     * Only kind 4 does anything after an edit.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            4 -> {
                val fragment = target as WriteQuestionFragment
                val subject = payload as PublishSubject<String>
                var isNewLine = false
                // A trailing newline moves focus to the description and is removed from the
                // Editable. Changing the Editable here makes the watcher run again with the
                // shorter text.
                if (s!!.isNotEmpty() && s[s.length - 1] == '\n') {
                    fragment.focusDescription()
                    s.delete(s.length - 1, s.length)
                    isNewLine = true
                }
                // Suggestions are handled only while the question field has focus and no newline
                // was just removed. Three or more characters emit the text, so "abc" triggers a
                // lookup, while "ab" clears the suggestions.
                if (!isNewLine && fragment.binding!!.inputTextQuestion.isFocused) {
                    if (s.length > 2) {
                        subject.onNext(s.toString())
                        return
                    } else {
                        fragment.clearSuggestions()
                    }
                }
            }
        }
    }
}
