/*
 * Runs one awareness-check question screen. It binds a question and its options to the layout,
 * reacts to selection and Next events from the option adapters, and records each finished answer.
 * checkOrSubmitAnswer works in two passes. The first pass forwards a Next click to the active
 * adapter and marks the question as checked. If the answer passes checkForAnswers, the second pass
 * runs itself one second later. That pass stores the answer in the view model's submit response
 * and saves it as JSON on the IO dispatcher. It then calls retryFetch on the last question or
 * advances with showQuestion. State is shared through awarenessViewModel, which holds the selected
 * index, the progress flag and quesCheckState, and through the adapters set on the binding.
 */
package app.awareness2

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.album3.AwarenessAnswerAdapter
import app.album3.ContentListAdapter
import app.databinding3.AwarenessCheckBaseBinding
import app.util.UiHelper
import app.views.QuestionLayoutHelper
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.awareness.ISelectAnswerListener
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import com.oblalin.aurora.commons.model.awareness_check.AnswersItem
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItemUtil
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem
import com.oblalin.aurora.zeus.content_detail.awareness.IQuestionAdapterCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * questionList is the list that showQuestion indexes, while checkOrSubmitAnswer reads
 * awarenessViewModel.questionList. Both option adapters receive this controller as their listener,
 * so selections and Next clicks come back through onSelectAnswer and onClickNext.
 */
class AwarenessQuestionController(private val questionList: ArrayList<AwarenessQuestionItem>, val binding: AwarenessCheckBaseBinding?, private val context: Context, val awarenessViewModel: AwarenessViewModel,
                                  private val callback: IQuestionAdapterCallback): ISelectAnswerListener {


    fun checkOrSubmitAnswer() {
        val list = awarenessViewModel.questionList
        val selectedQuestion = awarenessViewModel.selectedQuestion
        // A null selected index is treated as question 0. questionCheckedDone is set at the end of
        // the first pass below, so a second call for the same question takes this submit branch.
        if (list[selectedQuestion.value ?: 0].questionCheckedDone) {

            val curQuestion = awarenessViewModel.getCurrentQuestion()
            // correctFirstTime and selectedFirstTime come from the first-attempt data handled in
            // onClickNext, where a wrong answer sets correctFirstTime to false.
            val answersItem = AnswersItem(questionId = curQuestion.id, correctFirstTime = curQuestion.correctFirstTime, options = curQuestion.selectedFirstTime)
            curQuestion.isQuestionCompleted = true

            // removeIf needs API 24. Below that level, remove drops only an entry equal to the new
            // item. The new item is then appended, so on API 24 and later each question id appears
            // once in answers.
            if (Build.VERSION.SDK_INT >= 24)
                awarenessViewModel.submitResponse.answers.removeIf { it.questionId == curQuestion.id }
            else
                awarenessViewModel.submitResponse.answers.remove(answersItem)


            awarenessViewModel.submitResponse.answers.add(answersItem)


            // The whole submit response is serialized, including every answer stored so far. The
            // saved row also carries the index and id of the question just finished.
            val jsonString = Gson().toJson(awarenessViewModel.submitResponse)
            val awarenessCheckEntity = AwarenessCheckEntity(
                lastSavedQuesPos = selectedQuestion.value ?: 0, contentId = awarenessViewModel.contentId,
                lastSavedQuesId = curQuestion.id ?: "", jsonString = jsonString)

            // The database write runs on the IO dispatcher, and nothing here waits for it before
            // moving on.
            awarenessViewModel.viewModelScope.launch(Dispatchers.IO) {
                InsertAwarenessData(awarenessViewModel, awarenessCheckEntity).execute()
            }

            // For example, with 5 questions, index 2 calls showQuestion(2), which displays index
            // 3. Index 4 calls retryFetch instead.
            if (selectedQuestion.value != null && selectedQuestion.value == awarenessViewModel.questionList.size - 1) {
                awarenessViewModel.retryFetch()
            } else
                showQuestion(selectedQuestion.value ?: 0)

            // This clears the progress flag that the first pass posts when the answer passes the
            // check.
            awarenessViewModel.progressLiveData.postValue(false)
        } else {
            var awarenessQuestionItem: AwarenessQuestionItem? = null
            val noOfAnswerNeedToGiven = awarenessViewModel.getCurrentQuestion().noOfAnswerNeedToGiven

            // Questions needing more than one answer use the ContentListAdapter bound as
            // viewModel. Others use the AwarenessAnswerAdapter bound as eventModel, matching the
            // choice in showQuestion. Without a binding, a blank item is checked instead.
            if (noOfAnswerNeedToGiven > 1)
                awarenessQuestionItem = binding?.viewModel?.question as AwarenessQuestionItem?
            else
                awarenessQuestionItem = binding?.eventModel?.selectedQuestion as AwarenessQuestionItem?
            val item = awarenessQuestionItem ?: AwarenessQuestionItem()
            val awarenessQuestionItemUtil = AwarenessQuestionItemUtil(item)
            val checkForAnswers = awarenessQuestionItemUtil.checkForAnswers()

            // The progress flag is posted before the click is forwarded. onClickNext reads it to
            // decide whether to show correct or wrong feedback.
            if (checkForAnswers)
                awarenessViewModel.progressLiveData.postValue(true)

            if (awarenessViewModel.getCurrentQuestion().noOfAnswerNeedToGiven > 1)
                binding?.viewModel?.onNextClick()
            else
                binding?.eventModel?.clickNext()

            awarenessViewModel.getCurrentQuestion().questionCheckedDone = true

            // Only an answer that passes checkForAnswers is submitted automatically, after 1000
            // ms. Otherwise the question stays checked, and the next call to this method submits
            // it.
            if (checkForAnswers) {
                val h = Handler(Looper.getMainLooper())
                h.postDelayed({
                    checkOrSubmitAnswer()
                }, 1000)
            }
        }
    }

    /**
     * Chooses between two layouts. In one, the footer section flows below the options list. In the
     * other, it is pinned to the parent bottom with the list kept above it.
     */
    fun adjustScrollSectionLayout(linearLayoutManager: LinearLayoutManager, zise: Int): Boolean {
        val recyclerView = binding?.optionsList
        val contentLayout = binding?.layoutScrollSection
        val footerLayout = binding?.layoutSheetContent
        val viewRects = Rect()
        binding?.layoutScrollSection?.getGlobalVisibleRect(viewRects)
        // This is true when the scroll section's visible height is within dp_12 of
        // awarenessViewModel.currentIndex. For example, with a height of 300 px and a currentIndex
        // of 290, the gap of 10 passes if dp_12 resolves to more than 10 px.
        val measuredHeight = Math.abs(viewRects.bottom - viewRects.top - awarenessViewModel.currentIndex) < context.resources.getDimensionPixelSize(R.dimen.dp_12)
        // With zise 0 and no completely visible row, this returns -1, which equals zise - 1, so
        // the last-row test passes.
        var lastPos = linearLayoutManager?.findLastCompletelyVisibleItemPosition()
        val b = lastPos == zise - 1
        // The last option is fully shown and the heights match. The footer is therefore placed
        // below the list, its elevation and top divider are removed, and the bottom divider grows
        // to dp_25.
        if (b && measuredHeight == true) {
            if (recyclerView != null && contentLayout != null && footerLayout != null) {
                if (binding != null && binding?.dividerTop != null)
                    UiHelper.hideView(binding.dividerTop)
                if (binding != null && binding?.dividerBottom != null)
                    binding?.dividerBottom?.layoutParams?.height = binding?.root?.context?.resources!!.getDimension(R.dimen.dp_25).toInt()
                binding?.layoutScrollSection?.setElevation(0F)
                var params = contentLayout?.layoutParams as RelativeLayout.LayoutParams
                //bellow is the ID of top recycler
                params.addRule(RelativeLayout.BELOW, binding?.optionsList?.getId()!!)
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                contentLayout?.layoutParams = params
                params = recyclerView!!.getLayoutParams() as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.ABOVE)
                recyclerView!!.setLayoutParams(params)
            }
        } else {
            if (binding != null && binding?.dividerTop != null)
                UiHelper.showView(binding.dividerTop)
            binding?.layoutScrollSection?.setElevation(10F)
            binding?.dividerBottom?.layoutParams?.height = binding?.root?.context?.resources!!.getDimension(R.dimen.dp_10).toInt()
            if (recyclerView != null && contentLayout != null && footerLayout != null) {
                var params = contentLayout.layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.BELOW)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                contentLayout.layoutParams = params
                params = recyclerView!!.getLayoutParams() as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ABOVE, contentLayout!!.id)
                recyclerView.setLayoutParams(params)
            }
        }
        lastPos = linearLayoutManager?.findLastCompletelyVisibleItemPosition()
        return lastPos == zise - 1
    }

    /**
     * pos is the index of the question just finished, and the method displays the following one.
     * Index size - 1 stays on the last question, and -1 falls outside the range, so
     * showQuestion(-1) displays index 0.
     */
    fun showQuestion(pos: Int) {
        binding?.let {
            QuestionLayoutHelper.addQuestionLayoutListener(it.layoutScrollSection, callback, isScrollSection = true)
        }

        /*當非到最後一題才往下一題走*/
        val nextQuestion = if (pos in 0..questionList.size - 1) {
            if (pos != questionList.size - 1) {
                pos + 1
            } else {
                pos
            }
        } else {
            pos + 1
        }

        val item =  questionList[nextQuestion]
        binding?.setQuestionItem(item)
        val awarenessQuestionItemUtil = AwarenessQuestionItemUtil(item)
        binding?.setQuestionItemUtil(awarenessQuestionItemUtil)
        // headingView carries the Next or Finish label. Its enabled state, and the expanded state
        // set just below, start cleared until a selection or click updates them.
        binding?.headingView?.isEnabled = false


        binding?.setIsExpanded(false)
        // A fresh layout manager is created for each question. The delayed layout adjustment below
        // measures through it.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.optionsList?.layoutManager = linearLayoutManager


        // Check state 0 and the hidden feedback and max-selection views reset the screen, so
        // nothing from the previous question carries over.
        awarenessViewModel.quesCheckState.postValue(0)

        //For Default
        if (binding != null && binding?.answerResponse != null)
            UiHelper.hideView(binding.answerResponse)
        if (binding != null && binding?.maxSelectionWaring != null)
            UiHelper.hideView(binding.maxSelectionWaring)

        // The adapter choice here uses the same rule that checkOrSubmitAnswer uses to pick which
        // binding variable to read.
        if (item.noOfAnswerNeedToGiven > 1) {
            val adapter = ContentListAdapter(this)
            binding?.setViewModel(adapter)
            binding?.optionsList?.adapter = adapter
            item.options?.let {
                adapter.question = item
                // In this mode the adapter's items are its answer rows.
                val rows = adapter.items as ArrayList<Any?>
                // The rows are replaced in place and then refreshed over the new size. When
                // options is null, this block is skipped.
                rows.clear()
                rows.addAll(it)
                adapter.notifyItemRangeChanged(0, rows.size)
            }
        } else {
            val adapter = AwarenessAnswerAdapter(this)
            binding?.setEventModel(adapter)
            binding?.optionsList?.adapter = adapter
            item.options?.let {
                adapter.selectedQuestion = item
                adapter.mItems.clear()
                adapter.mItems.addAll(it)
                adapter.notifyItemRangeChanged(0, adapter.mItems.size)
            }
        }

        // The 40 ms delay lets the new rows be laid out before adjustScrollSectionLayout reads
        // visible positions and rectangles.
        val h = Handler(Looper.getMainLooper())
        h.postDelayed( {
            adjustScrollSectionLayout(linearLayoutManager, item.options?.size ?: 0)
        }, 40)

        // The last index shows the finish label, and every other index shows the next label.
        if (nextQuestion == questionList.size - 1) {
            binding?.headingView?.setText(binding?.root?.context?.getString(R.string.awareness_check_finish)?: "")
        } else
            binding?.headingView?.setText(binding?.root?.context?.getString(R.string.common_next)?: "")

        callback.updateBottomDotsCurrentPos(nextQuestion)
        binding?.let {
            QuestionLayoutHelper.addQuestionLayoutListener(it.layoutSheetContent, callback)
        }
    }

    /**
     * A null question only updates the expanded state. While the progress flag is true, the check
     * state resets to 0 and no feedback is shown. Otherwise state 1 marks a correct answer, and
     * state 2 marks a wrong one and clears correctFirstTime.
     */
    override fun onClickNext(questionItem: AwarenessQuestionItem?) {
        val awarenessQuestionItemUtil = AwarenessQuestionItemUtil(questionItem ?: AwarenessQuestionItem())
        binding?.setIsExpanded(awarenessQuestionItemUtil.isNextButtonNeedToBeEnable())

        if (questionItem != null) {
            awarenessQuestionItemUtil?.saveFirstTimeSelected()

            if (awarenessViewModel.progressLiveData.value == true) {
                awarenessViewModel.quesCheckState.postValue(0)
            } else {
                if (binding != null && binding?.answerResponse != null)
                    UiHelper.showView(binding.answerResponse)

                if (awarenessQuestionItemUtil.checkForAnswers()) {
                    // The value is set synchronously here because the message and colour below
                    // read it straight back. A postValue would not be visible yet.
                    awarenessViewModel.quesCheckState.value = 1
                } else {
                    questionItem.correctFirstTime = false
                    awarenessViewModel.quesCheckState.value = 2
                }

                binding?.answerResponse?.setText(awarenessQuestionItemUtil.getWarningMessage(awarenessViewModel.quesCheckState.value ?: 0, context))
                binding?.answerResponse?.setTextColor(awarenessQuestionItemUtil.getWarningColor(awarenessViewModel.quesCheckState.value ?: 0, context))
            }
        }
    }

    /**
     * Before Next is clicked for an option, selecting more options than required sets state 3 and
     * shows the max-selection warning. For example, needing 2 answers and selecting 3 shows the
     * warning. Otherwise the warning is hidden and the state returns to 0.
     */
    override fun onSelectAnswer(optionsItem: OptionsItem?, pos: Int, questionItem: AwarenessQuestionItem?) {
        val awarenessQuestionItemUtil = AwarenessQuestionItemUtil(questionItem ?: AwarenessQuestionItem())
        binding?.setIsExpanded(awarenessQuestionItemUtil.isNextButtonNeedToBeEnable())
        if (optionsItem != null && !optionsItem.isNextButtonClicked) {
            binding?.root?.context?.let {
                if ((questionItem?.noOfItemSelected ?: 0) > (questionItem?.noOfAnswerNeedToGiven ?: 0)) {

                    awarenessViewModel.quesCheckState.value = 3

                    if (binding != null && binding?.maxSelectionWaring != null)
                        UiHelper.showView(binding.maxSelectionWaring)

                } else {
                    if (binding != null && binding?.maxSelectionWaring != null)
                        UiHelper.hideView(binding.maxSelectionWaring)

                    awarenessViewModel.quesCheckState.value = 0
                }
                // The warning text and colour are derived from the current check state through the
                // question utility, using the root view's context.
                binding?.maxSelectionWaring?.setText(awarenessQuestionItemUtil.getWarningMessage(awarenessViewModel.quesCheckState.value ?: 0, it))
                val warningColor = awarenessQuestionItemUtil.getWarningColor(awarenessViewModel.quesCheckState.value ?: 0, it)
                binding?.maxSelectionWaring?.setTextColor(warningColor)
            }
        } else {

            // After Next, or for a null option, feedback is cleared only when the selected count
            // equals the required count and the answers pass the check.
            if (questionItem != null && questionItem.noOfAnswerNeedToGiven == questionItem.noOfItemSelected) {
                if (awarenessQuestionItemUtil.checkForAnswers()) {
                    awarenessViewModel.quesCheckState.postValue(0)

                    if (binding != null && binding?.answerResponse != null)
                        UiHelper.hideView(binding.answerResponse)
                }
            }
        }
    }
}
