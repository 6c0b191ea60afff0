/*
 * Runs a question-by-question check screen through a shared view model and one item binding.
 * showQuestion binds a question and picks a multi-answer or single-answer list adapter.
 * checkAnswer works in two passes per question: the first reveals the result and marks the
 * question done, and the second saves the answer and moves on. When the answers check true, a
 * ScrollTask of kind 2 re-runs checkAnswer a second later. The adapters call back into
 * onSelectAnswer and onClickNext, which set answerState and the warning and title texts.
 * adjustLayoutForScroll re-pins the action bar depending on whether the whole option list is in
 * view.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.album3.AwarenessAnswerAdapter
import app.album3.ContentListAdapter
import com.oblalin.aurora.commons.model.awareness_check.AnswersItem as AnswersItem2
import app.awareness.AwarenessCheckViewModel
import app.awareness.AwarenessDataInserter
import app.coroutines.CoroutineLauncher
import app.databinding2.AwarenessCheckItemBinding
import app.image3.DrawableUtils
import app.json.JsonParser
import app.util.hideView
import app.util.showView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import com.oblalin.aurora.sfcore.contentdetail.adapter.callback.IQuestionAdapterCallback
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem
import com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import retrofit2.a_2

class AwarenessQuestionController(val questionList: ArrayList<QuestionsItem>, val binding: AwarenessCheckItemBinding?, val context: Context, val awarenessViewModel: AwarenessCheckViewModel, val callback: IQuestionAdapterCallback) : ISelectAnswerListener {
    /**
     * currentQuestionIndex is the question already shown; the next one is bound, except that the
     * last index stays put. With five questions, 2 shows 3, 4 shows 4 again and -1 shows 0; the
     * valid range is -1 to size - 1.
     */
    fun showQuestion(currentQuestionIndex: Int) {
        binding?.let {
            a_2.a(it.actionLayout, callback, true, 4)
        }

        val nextQuestion =
            if (currentQuestionIndex >= 0 && currentQuestionIndex == questionList.size - 1) {
                currentQuestionIndex
            } else {
                currentQuestionIndex + 1
            }
        val question: QuestionsItem = questionList[nextQuestion]
        binding?.questionItem = question
        binding?.subtitleText?.isEnabled = false
        binding?.isExpanded = false
        // A fresh layout manager is made on each call and also handed to the delayed layout check
        // below.
        val layoutManager = LinearLayoutManager(context)
        binding?.optionsRecycler?.layoutManager = layoutManager
        awarenessViewModel.answerState.postValue(0)

        binding?.titleText?.hideView()
        binding?.descriptionText?.hideView()
        // More than one required answer uses ContentListAdapter through listenerHolder, otherwise
        // AwarenessAnswerAdapter through viewModelHolder; checkAnswer picks the holder by the same
        // test.
        if (question.noOfAnswerNeedToGiven > 1) {
            val adapter = ContentListAdapter(this)
            binding?.listenerHolder = adapter
            binding?.optionsRecycler?.adapter = adapter
            question.options?.let {
                adapter.question = question
                @Suppress("UNCHECKED_CAST")
                val rows = adapter.items as ArrayList<Any?>
                rows.clear()
                rows.addAll(it)
                adapter.notifyItemRangeChanged(0, rows.size)
            }
        } else {
            val adapter = AwarenessAnswerAdapter(this)
            binding?.viewModelHolder = adapter
            binding?.optionsRecycler?.adapter = adapter
            question.options?.let {
                adapter.selectedQuestion = question
                adapter.mItems.clear()
                adapter.mItems.addAll(it)
                adapter.notifyItemRangeChanged(0, adapter.mItems.size)
            }
        }
        // Deferred by 40 ms so the check runs after the posted rows have had a chance to be laid
        // out; 0 items is used when the question has no options.
        Handler(Looper.getMainLooper()).postDelayed({
            adjustLayoutForScroll(layoutManager, question.options?.size ?: 0)
        }, 40L)

        // The last question shows the finish label, any other the next label; a missing binding
        // root gives an empty text.
        if (nextQuestion == questionList.size - 1) {
            binding?.subtitleText?.text = binding?.root?.context?.getString(R.string.awareness_check_finish) ?: ""
        } else {
            binding?.subtitleText?.text = binding?.root?.context?.getString(R.string.common_next) ?: ""
        }

        callback.updateBottomDotsCurrentPos(nextQuestion)

        binding?.let {
            a_2.a(it.footerLayout, callback, false, 12)
        }
    }

    fun checkAnswer() {
        // Reads the done flag of the question at currentSelectedQuestion, using position 0 while
        // that value is null.
        val isQuestionDone = awarenessViewModel.questionList[awarenessViewModel.currentSelectedQuestion.value ?: 0].questionCheckedDone
        val isAnswerChecks = awarenessViewModel.answerChecked

        // Check if next is clicked the submit answer else show the next section of the answers
        if (isQuestionDone) {
            val question = awarenessViewModel.currentQuestion
            val answersItem = AnswersItem2(question.id, question.correctFirstTime, question.selectedFirstTime)
            question.isQuestionCompleted = true
            // From API 24, removeIf drops every earlier record with the same question id before
            // adding; older APIs use List.remove, which drops only one element equal to the new
            // record.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                awarenessViewModel.request.answers.removeIf { item -> item.questionId == question.id }
                awarenessViewModel.request.answers.add(answersItem)
            } else {
                awarenessViewModel.request.answers.remove(answersItem)
                awarenessViewModel.request.answers.add(answersItem)
            }
            val jsonString = JsonParser().i(awarenessViewModel.request)

            val entity = AwarenessCheckEntity(awarenessViewModel.currentSelectedQuestion.value ?: 0, awarenessViewModel.contentId, question.id?:"", jsonString)
            // The request is saved as JSON with the question position and content id, inserted on
            // the IO dispatcher within the view model's scope.
            CoroutineLauncher.launch(DrawableUtils.getViewModelScope(awarenessViewModel), Dispatchers.IO, null, { AwarenessDataInserter(awarenessViewModel, entity).run() }, 2)
            // First go to the next question if the user not lastly attended the question
            if (awarenessViewModel.currentSelectedQuestion.value == awarenessViewModel.questionList.size - 1) awarenessViewModel.loadQuestions() else showQuestion(awarenessViewModel.currentSelectedQuestion.value ?: 0)
            // Runs after showQuestion or loadQuestions, which receive the current position, so the
            // next question starts with answerChecked false.
            isAnswerChecks.postValue(false)
        } else {
            // Else reveal the result for the current question
            val checkForAnswers = awarenessViewModel.currentQuestion.checkForAnswers()
            // answerChecked turns true only when the answers are correct; a wrong result leaves it
            // unchanged.
            if (checkForAnswers)
                isAnswerChecks.postValue(true)
            if (awarenessViewModel.currentQuestion.noOfAnswerNeedToGiven > 1) binding?.listenerHolder?.onNextClick() else binding?.viewModelHolder?.clickNext()
            // Setting the flag sends the next checkAnswer call, from the user or the delayed task,
            // into the save branch.
            awarenessViewModel.currentQuestion.questionCheckedDone = true
            // Move on after a short delay
            if (checkForAnswers) {
                val handler = Handler(Looper.getMainLooper())
                // ScrollTask kind 2 calls checkAnswer again after 1000 ms, so correct answers
                // advance on their own, while wrong ones wait for another tap.
                handler.postDelayed(ScrollTask(this, 2), 1000L)
            }
        }
    }

    /**
     * Returns whether the last option is fully visible; the re-pinning is a side effect. Below the
     * list, with no elevation, is used only when that holds and the action bar height is close to
     * pageIndex; otherwise the bar is pinned to the bottom with elevation 10 and the list sits
     * above it.
     */
    fun adjustLayoutForScroll(linearLayoutManager: LinearLayoutManager, totalItems: Int): Boolean {
        val recyclerView = binding?.optionsRecycler
        val actionLayout = binding?.actionLayout
        val footerLayout = binding?.footerLayout
        val actionLayoutRect = Rect()
        actionLayout?.getGlobalVisibleRect(actionLayoutRect)
        val actionLayoutHeight = actionLayoutRect.bottom - actionLayoutRect.top

        val thirdLevelRange = awarenessViewModel.pageIndex

        // With a 300 px bar, pageIndex 290 and dp_12 of 36 px, the difference 10 is under 36, so
        // it counts as in range.
        val isInThirdLevelRange = abs(actionLayoutHeight - thirdLevelRange) < context.resources.getDimensionPixelSize(R.dimen.dp_12)

        // With 0 items the target is -1, which is also what findLastCompletelyVisibleItemPosition
        // returns when no item is fully visible.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == totalItems - 1 && isInThirdLevelRange) {
            // The layout rules change only when all three views exist, though footerLayout itself
            // is not touched.
            if (recyclerView != null && actionLayout != null && footerLayout != null) {
                // Content within the third level range, adjust the layout
                binding?.topDivider?.hideView()

                binding?.bottomDivider?.layoutParams?.let {
                    it.height = binding?.root?.context?.resources?.getDimension(R.dimen.dp_25)?.toInt() ?: 0
                }
                actionLayout.elevation = 0F
                val layoutParams = actionLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(
                    RelativeLayout.BELOW,
                    recyclerView.id
                )
                // Each branch removes the rule the other adds, so BELOW and ALIGN_PARENT_BOTTOM
                // never stay set together.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                actionLayout.layoutParams = layoutParams
                val recyclerViewLayoutParams = recyclerView.layoutParams as RelativeLayout.LayoutParams
                recyclerViewLayoutParams.removeRule(RelativeLayout.ABOVE)
                recyclerView.layoutParams = recyclerViewLayoutParams
            }
        } else {
            // Content outside the third level range, adjust the layout
            binding?.topDivider?.showView()
            // Divider and elevation change even when the views needed for the rule change are
            // missing.
            actionLayout?.elevation = 10F
            binding?.bottomDivider?.layoutParams?.let { it.height = binding?.root?.context?.resources?.getDimension(R.dimen.dp_10)?.toInt() ?: 0 }
            if (recyclerView != null && actionLayout != null && footerLayout != null) {
                val layoutParams = actionLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.BELOW)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                actionLayout.layoutParams = layoutParams
                val recyclerViewLayoutParams = recyclerView.layoutParams as RelativeLayout.LayoutParams
                recyclerViewLayoutParams.addRule(RelativeLayout.ABOVE, actionLayout.id)
                recyclerView.layoutParams = recyclerViewLayoutParams
            }
        }
        return linearLayoutManager.findLastCompletelyVisibleItemPosition() == totalItems - 1
    }

    override fun onSelectAnswer(
        options: OptionsItem?,
        position: Int,
        question: QuestionsItem?
    ) {
        // Before Next is clicked, choosing more options than required sets state 3 and shows the
        // warning. After Next, a full and correct selection resets the state and hides the title.
        binding?.isExpanded = question?.isNextButtonNeedToBeEnable()
        if (question != null && !question.isNextButtonClicked) {
            val view = binding?.root
            val context = view?.context
            if (binding != null && context != null) {
                val warningTextView = binding.descriptionText
                if (question.noOfItemSelected > question.noOfAnswerNeedToGiven) {
                    // Direct assignment makes the new state readable on the lines below, which
                    // postValue would not do in time.
                    awarenessViewModel.answerState.value = 3
                    warningTextView?.showView()
                } else {
                    warningTextView?.hideView()
                    awarenessViewModel.answerState.value = 0
                }
                // A null state falls back to 0 for both the message and its colour.
                warningTextView?.text = question.getWarningMessage((awarenessViewModel.answerState.value as Int?) ?: 0, context)
                warningTextView?.setTextColor(question.getWarningColor((awarenessViewModel.answerState.value as Int?) ?: 0, context))
            }
        } else if (question != null && question.noOfAnswerNeedToGiven == question.noOfItemSelected && question.checkForAnswers()) {
            awarenessViewModel.answerState.postValue(0)
            binding?.titleText?.hideView()
        }
    }

    override fun onClickNext(question: QuestionsItem?) {
        binding?.isExpanded = question?.isNextButtonNeedToBeEnable()
        // If the result was already confirmed, only the state is reset; otherwise the title shows
        // state 1 for correct or 2 for wrong.
        question?.let {
            it.saveFirstTimeSelected()
            if (awarenessViewModel.answerChecked.value == true) {
                awarenessViewModel.answerState.postValue(0)
            } else {
                val titleTextView = binding?.titleText
                titleTextView?.showView()
                if (it.checkForAnswers()) {
                    awarenessViewModel.answerState.value = 1
                } else {
                    // Clearing correctFirstTime is what the answer record built in checkAnswer
                    // later stores for this question.
                    it.correctFirstTime = false
                    awarenessViewModel.answerState.value = 2
                }
                titleTextView?.text = it.getWarningMessage((awarenessViewModel.answerState.value as Int?) ?: 0, context)
                titleTextView?.setTextColor(it.getWarningColor((awarenessViewModel.answerState.value as Int?) ?: 0, context))
            }
        }
    }
}
