/*
 * Walks the user through the questions of a SurveyResponse one at a time and submits the collected
 * answers. onViewCreated reads the response from the fragment arguments and renders question 0.
 * Next and Back taps in onClick move currentQuestionIndex, reload that question's options from the
 * host activity's cache, rebuild the option list's adapter and restore earlier answers and
 * comments. Answers live in the question objects of surveyResponse.surveyQuestions, where
 * onSelectAnswer, onSelectMultipleAnswer and saveTypedComment write them. On the last question,
 * Next turns them into Submission objects for the view model, and the observed result either opens
 * SurveyCompleteFragment or goes to a handler.
 */
package com.oblalin.aurora.survey.ui

import app.survey.adapter.SurveyOptionsAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.Submission
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveyStatusResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import com.oblalin.aurora.survey.base.BaseFragment
import com.oblalin.aurora.survey.util.ISelectAnswerListener
import app.image2.ViewUtils
import app.surveys.databinding.SurveyQuestionBinding2 as SurveyQuestionBinding
import app.imageload.DialogHolder
import helpers.SurveyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lists.ListUtils
import showall.callbacks.CallbackObserver
import strings.StringUtils
import theme.ThemeUtils
import app.survey.state.SurveyViewModel
import app.util.UiHelper

/**
 * The fragment passes itself to each SurveyOptionsAdapter it builds and implements
 * ISelectAnswerListener's onSelectAnswer and onSelectMultipleAnswer. As a View.OnClickListener,
 * one onClick serves Next, Back, the add-comment row and the info icon.
 */
class SurveyQuestionFragment : BaseFragment(), ISelectAnswerListener, View.OnClickListener {

    companion object {
        /**
         * Question index rendered first in onViewCreated.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is created.
     */
    lateinit var binding: SurveyQuestionBinding
    /**
     * Set from the "surveyResponse" argument in onViewCreated. Its question list holds every
     * answer and comment, and it is read with !! throughout, so the argument has to carry a
     * non-null question list.
     */
    lateinit var surveyResponse: SurveyResponse
    /**
     * Adapter for single-pick and likert questions. onSelectAnswer pushes radio updates into it,
     * so setupSingleChoiceAdapter has to have run before any such tap.
     */
    lateinit var surveyQuestionsAdapter: SurveyOptionsAdapter
    /**
     * One indicator per question, created at the end of onViewCreated. It stays null when there
     * are no questions or no context, and both indicator guards then skip drawing.
     */
    var progressIndicators: ArrayList<ImageView>? = null
    /**
     * Adapter for multi-pick questions, rebuilt by setupMultipleChoiceAdapter and refreshed after
     * every tick or untick in onSelectMultipleAnswer.
     */
    lateinit var surveyMultipleQuesAdapter: SurveyOptionsAdapter
    /**
     * Zero-based. Next and Back move it by one, and reaching size - 1 turns the Next label into
     * Finish.
     */
    var currentQuestionIndex: Int = 0//current question index
    /**
     * Copied from the question on every Next and Back and written back to it after each multi-pick
     * tap, so the count resumes per question.
     */
    var selectedOptionsCounter = 0 // No of selected option in a question
    /**
     * True only after showFreeTextInput; both choice layouts reset it to false.
     */
    var isCommentVisible = false
    /**
     * Emptied by clearPendingRequests when the view is destroyed.
     */
    private val optionsCache = mutableMapOf<String, Any>()
    /**
     * loadQuestionOptions assigns the cached list itself, because a cast does not copy, so
     * isSelected flags changed here also change that question's cache entry.
     */
    var surveyQuestionOptions = arrayListOf<SurveyQuestionOptions>() //current answers options
    /**
     * Created on first access, which onCreateView triggers when it hands the model to the binding.
     */
    val viewModel: SurveyViewModel by lazy { app.callbacks.ViewModelInitializer(this, 27).invoke() as SurveyViewModel }

    /**
     * Updates the progress indicator at the given index
     */
    private fun updateProgressIndicator(index: Int) {
        // Nothing is drawn when the fragment is detached. A null indicator list counts as size 0,
        // so the bound becomes -1 and no index passes. The bound is checked against
        // currentQuestionIndex, while index is the value drawn.
        activity?.let { activity ->
            if (currentQuestionIndex <= (progressIndicators?.size ?: 0) - 1) {
                SurveyHelper.setProgressIndicator(index, activity, progressIndicators)
            }
        }
    }

    /**
     * Shows free text input UI for free text questions
     */
    private fun showFreeTextInput() {
        // Free text has no options, so the list and the choose-multiple hint are hidden and the
        // edit box itself becomes the answer field, with the enter-comment hint.
        UiHelper.hideView(binding.recyclerViewAnswerOptions)
        UiHelper.hideView(binding.tvInfoChooseMultiple)
        UiHelper.hideView(binding.layoutAddComment)
        UiHelper.showView(binding.layoutEditComment)
        isCommentVisible = true
        binding.edtAddComment.hint = getString(R.string.adhoc_survey_enter_comment)
    }

    /**
     * Shows multiple choice options UI
     */
    private fun showMultipleChoiceOptions() {
        // The option list and the choose-multiple hint show. The add-comment row is visible and
        // the edit box stays hidden until the row is tapped.
        UiHelper.showView(binding.recyclerViewAnswerOptions)
        UiHelper.showView(binding.tvInfoChooseMultiple)
        UiHelper.hideView(binding.layoutEditComment)
        UiHelper.showView(binding.layoutAddComment)
        isCommentVisible = false
        binding.edtAddComment.hint = getString(R.string.survey_share_feedback_placeholder)
    }

    /**
     * Shows single choice options UI (for single choice and likert)
     */
    private fun showSingleChoiceOptions() {
        // Differs from showMultipleChoiceOptions only in hiding the choose-multiple hint.
        UiHelper.showView(binding.recyclerViewAnswerOptions)
        UiHelper.hideView(binding.tvInfoChooseMultiple)
        UiHelper.hideView(binding.layoutEditComment)
        UiHelper.showView(binding.layoutAddComment)
        isCommentVisible = false
        binding.edtAddComment.hint = getString(R.string.survey_share_feedback_placeholder)
    }

    /**
     * Selects a single choice answer for single choice questions during back navigation
     */
    private fun selectSingleChoiceAnswer(questionIndex: Int) {
        // Used on Back. A fresh single-choice adapter is built, then each option is flagged by
        // comparing its id with the stored selectedOption, so only the option with that id ends up
        // selected. Unlike restoreLikertAnswer it does not call onSelectAnswer, so the stored
        // answer is left untouched and Next stays enabled from the Back branch.
        setupSingleChoiceAdapter()
        val selectedOptionId = surveyResponse.surveyQuestions?.get(questionIndex)?.selectedOption
        surveyQuestionOptions.forEachIndexed { index, option ->
            surveyQuestionOptions[index].isSelected = option.id == selectedOptionId
        }
        surveyQuestionsAdapter.updateItems(surveyQuestionOptions)
        showSingleChoiceOptions()
    }

    /**
     * Restores likert selection during navigation
     */
    private fun restoreLikertAnswer(itemIndex: Int) {
        // Used on Next for likert and single-pick multiple choice questions. The adapter is built
        // and filled before the stored value is looked at.
        setupSingleChoiceAdapter()
        surveyQuestionsAdapter.updateItems(surveyQuestionOptions)
        showSingleChoiceOptions()
        val selectedOptionId = surveyResponse.surveyQuestions?.get(itemIndex)?.selectedOption
        // A stored value above zero is reselected through onSelectAnswer, which re-stores it, sets
        // Next from the option's flag and updates the button label. The position passed is id - 1,
        // so a stored 3 selects the option at position 2. Zero clears every flag and leaves Next
        // disabled from onClick.
        if (selectedOptionId!! > 0) {
            surveyQuestionOptions.forEach {
                if (selectedOptionId == it.id) {
                    it.isSelected = true
                    it.isNextButtonNeedToEnable = true
                    onSelectAnswer(it, selectedOptionId - 1)
                }
            }
        } else {
            clearOptionSelections()
        }
    }

    /**
     * The tapped view is matched by identity against the binding's views.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.mBtnNext -> {
                // On the last question Next acts as Finish; in a one-question survey that happens
                // on the first tap.
                if (currentQuestionIndex == surveyResponse.surveyQuestions!!.size - 1) {//last question
                    // saveTypedComment writes to index - 1, so passing current + 1 stores the box
                    // text on the current question before its answers are gathered.
                    saveTypedComment(currentQuestionIndex + 1)
                    val submissionList = mutableListOf<Submission>()
                    // Builds one Submission per question from what the selection callbacks and
                    // saveTypedComment stored. Questions of any other type add nothing.
                    surveyResponse.surveyQuestions?.forEachIndexed { index, surveyQuestion ->
                        when (surveyQuestion.type) {
                            "MULTIPLE_CHOICE" -> {
                                val optionIdList = mutableListOf<String>()
                                // For a single-pick multiple choice question this list holds only
                                // the option that onSelectAnswer put there.
                                surveyQuestion.multipleSelectedOptions?.forEach {
                                    // An option without an id cannot be sent as an option id.
                                    it.id?.let { id -> optionIdList.add(id) }
                                }

                                submissionList.add(
                                    Submission(
                                        freeTextResponse = surveyQuestion.addedComment,
                                        questionId = surveyQuestion.id,
                                        type = surveyQuestion.type,
                                        optionIds = ArrayList(optionIdList)
                                    )
                                )
                            }

                            "LIKERT" -> {
                                // numericalResponse is the option id that onSelectAnswer stored in
                                // selectedOption.
                                submissionList.add(
                                    Submission(
                                        freeTextResponse = surveyQuestion.addedComment,
                                        numericalResponse = surveyQuestion.selectedOption,
                                        questionId = surveyQuestion.id,
                                        type = surveyQuestion.type
                                    )
                                )
                            }

                            "FREE_TEXT" -> {
                                // Only the comment is sent, since for free text it is the answer
                                // itself.
                                submissionList.add(
                                    Submission(
                                        freeTextResponse = surveyQuestion.addedComment,
                                        questionId = surveyQuestion.id,
                                        type = surveyQuestion.type
                                    )
                                )
                            }

                            else -> {
                            }
                        }
                    }

                    // When offline, nothing is sent and an error dialog opens on the host activity
                    // instead. The observers below are attached either way.
                    if (ViewUtils.isNetworkAvailable()) {
                        // A response without an id sends nothing. The request wraps a copy of the
                        // collected list.
                        surveyResponse.id?.let {
                            val submissionString = SurveySubmissionRequest(ArrayList(submissionList))
                            viewModel.submitAdhocSurvey(surveyId = it,
                                request = submissionString)
                        }
                    } else {
                        DialogHolder.showErrorDialog(
                            activity as PulseSurveyActivity,
                            Throwable("ERROR_INTERNETCONNECTION")
                        )
                    }

                    // These observers are tied to the view lifecycle. Each Finish tap replaces the
                    // earlier pair of observers. The button
                    // stays disabled while loading is true.
                    viewModel.isLoading.removeObservers(viewLifecycleOwner)
                    viewModel.isLoading.observe(viewLifecycleOwner, CallbackObserver(15) { isLoading ->
                        binding.mBtnNext.isEnabled = isLoading != true
                    })
                    viewModel.submitResultLive.removeObservers(viewLifecycleOwner)
                    // A SurveyStatusResponse replaces this fragment with the completion screen.
                    // Values that are neither that nor a Resource are ignored.
                    viewModel.submitResultLive.observe(viewLifecycleOwner, CallbackObserver(16) { result ->
                        if (result is SurveyStatusResponse) {
                            showSurveyComplete(result)
                        } else if (result is com.oblalin.aurora.commons.model.Resource<*>) {
                            // The submission's reply (as the view model publishes it) goes to its handler.
                            app.survey.handlers.SurveySubmitHandler(this, 1)(result)
                        }
                    })
                } else {
                    // Moving forward, the binding gets the one-based number: going from index 1 to
                    // index 2 shows 3. Next starts disabled until an answer is restored or picked.
                    val nextIndex = currentQuestionIndex + 1

                    // Update UI for next question
                    binding.setQuestionIndex(nextIndex + 1)
                    if (nextIndex != surveyResponse.surveyQuestions!!.size)
                        binding.question = surveyResponse.surveyQuestions!![nextIndex]
                    binding.setNextEnabled(false)

                    // Load options for next question
                    loadQuestionOptions(nextIndex)

                    // Moved after the options are loaded and before the type switch, because the
                    // restore helpers and onSelectAnswer use currentQuestionIndex to find the
                    // question they write to.
                    currentQuestionIndex = nextIndex

                    // Setup UI based on question type
                    when (surveyResponse.surveyQuestions?.get(currentQuestionIndex)?.type) {
                        "MULTIPLE_CHOICE" -> {
                            // A null shouldAllowMultiPick renders no options for this question.
                            when (surveyResponse.surveyQuestions!![currentQuestionIndex].shouldAllowMultiPick) {
                                true -> {
                                    //Multiple answer
                                    setupMultipleChoiceAdapter()
                                    val selectedOptions =
                                        surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions
                                    // Options are matched to stored picks by the id of their
                                    // options field. Each match is flagged and enables Next, and
                                    // the stored object is put back as its options. That way the
                                    // entry in multipleSelectedOptions and the option's own
                                    // options are one object when a later untick removes it.
                                    if (ListUtils.isNotNull(selectedOptions) && selectedOptions!!.size > 0) {
                                        //has old pre selected values
                                        surveyQuestionOptions.forEach { currentOption ->
                                            selectedOptions!!.forEach { selectedOption ->
                                                if (selectedOption.id == currentOption.options?.id) {
                                                    currentOption.isSelected = true
                                                    currentOption.isNextButtonNeedToEnable = true
                                                    binding.setNextEnabled(true)
                                                    surveyQuestionOptions[surveyQuestionOptions.indexOf(
                                                        currentOption
                                                    )].options =
                                                        selectedOption
                                                }
                                            }
                                        }
                                        surveyMultipleQuesAdapter.updateItems(surveyQuestionOptions)
                                        // Only the branch with restored picks updates the progress
                                        // indicator here.
                                        updateProgressIndicator(currentQuestionIndex)
                                    } else {
                                        // With no stored picks, flags left from an earlier visit
                                        // in the cached list are cleared.
                                        clearOptionSelections()
                                        surveyMultipleQuesAdapter.updateItems(surveyQuestionOptions)
                                    }
                                    //Toggle views
                                    showMultipleChoiceOptions()
                                }

                                // Single-pick multiple choice restores through the same path as
                                // likert.
                                false -> {
                                    //Single answer / likert
                                    restoreLikertAnswer(nextIndex)
                                }

                                else -> {
                                }
                            }
                            // Guarantees a list here, because onSelectAnswer and
                            // onSelectMultipleAnswer add to it with !!.
                            if (surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions.isNullOrEmpty()) {
                                //No old pre selected value
                                surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions =
                                    arrayListOf()
                            }
                        }

                        "LIKERT" -> {
                            restoreLikertAnswer(nextIndex)
                        }

                        "FREE_TEXT" -> {
                            showFreeTextInput()
                        }

                        else -> {
                        }
                    }

                    // Show the back button once past the first question
                    UiHelper.showView(binding.btnBack)
                    // This runs after currentQuestionIndex moved, so index - 1 inside
                    // saveTypedComment is the question just left. It has to come before the
                    // setText calls below, which replace the box text with the new question's
                    // comment.
                    saveTypedComment(currentQuestionIndex)
                    val currentQuestionComment =
                        surveyResponse.surveyQuestions!![nextIndex].addedComment
                    // A stored comment opens the edit box with that text. Otherwise the
                    // add-comment row shows and the box is set to the empty or null comment, which
                    // clears it.
                    if (StringUtils.isNotNullOrEmpty(
                            currentQuestionComment
                        )
                    ) {
                        UiHelper.showView(binding.layoutEditComment)
                        UiHelper.hideView(binding.layoutAddComment)
                        binding.edtAddComment.setText(currentQuestionComment)
                    } else {
                        UiHelper.showView(binding.layoutAddComment)
                        UiHelper.hideView(binding.layoutEditComment)
                        binding.edtAddComment.setText(currentQuestionComment)
                    }

                    // Free text always shows the box, even when empty, because the box holds the
                    // answer.
                    if (surveyResponse.surveyQuestions!![nextIndex].type == "FREE_TEXT") {
                        UiHelper.showView(binding.layoutEditComment)
                        UiHelper.hideView(binding.layoutAddComment)
                    }
                    // The label follows the position: Finish on the last question, Next on all
                    // others.
                    if (currentQuestionIndex == surveyResponse.surveyQuestions!!.size - 1) {
                        binding.mBtnNext.text = context?.resources?.getString(R.string.survey_finish)
                    } else {
                        binding.mBtnNext.text = context?.resources?.getString(R.string.common_next)
                    }
                }

                // Restores the multi-pick count for whichever question is now shown, after either
                // branch.
                selectedOptionsCounter =
                    surveyResponse.surveyQuestions!![currentQuestionIndex].selectedOptionsCounter

                // The keyboard is closed after every Next tap.
                ViewUtils.hideKeyboard(binding.edtAddComment)
            }

            binding.btnBack -> {
                // Back is hidden on the first question, so previousIndex is at least 0 here.
                // Passing current + 1 stores the box text on the current question before the view
                // switches.
                val previousIndex = currentQuestionIndex - 1
                saveTypedComment(currentQuestionIndex + 1)

                // Update UI for previous question
                binding.setQuestionIndex(previousIndex + 1)
                binding.question = surveyResponse.surveyQuestions!![previousIndex]
                binding.setNextEnabled(true) //always true for being editable question
                // Options for the earlier question come from the activity cache, with their flags
                // as the last visit left them.
                loadQuestionOptions(previousIndex)

                // Setup UI based on question type
                when (surveyResponse.surveyQuestions?.get(previousIndex)?.type) {
                    "MULTIPLE_CHOICE" -> {
                        // The multi-pick adapter is built before the branch. The single-pick
                        // branch then replaces it with a single-choice adapter inside
                        // selectSingleChoiceAnswer.
                        setupMultipleChoiceAdapter()
                        when (surveyResponse.surveyQuestions!![previousIndex].shouldAllowMultiPick) {
                            true -> {
                                //Multiple answer
                                val selectedOptions =
                                    surveyResponse.surveyQuestions!![previousIndex].multipleSelectedOptions
                                // Picks are matched the same way as on Next, except that the
                                // stored objects are not put back into options.
                                if (ListUtils.isNotNull(selectedOptions) && selectedOptions!!.size > 0) {
                                    //has old pre selected values
                                    surveyQuestionOptions.forEach { currentOption ->
                                        selectedOptions!!.forEach { selectedOption ->
                                            if (selectedOption.id == currentOption.options?.id) {
                                                currentOption.isSelected = true
                                                currentOption.isNextButtonNeedToEnable = true
                                                binding.setNextEnabled(true)
                                            }
                                        }
                                    }
                                    surveyMultipleQuesAdapter.updateItems(surveyQuestionOptions)
                                    showMultipleChoiceOptions()

                                }
                            }

                            false -> {
                                //Single answer / likert
                                selectSingleChoiceAnswer(previousIndex)
                            }

                            else -> {
                            }
                        }
                    }

                    "LIKERT" -> {
                        selectSingleChoiceAnswer(previousIndex)
                    }

                    "FREE_TEXT" -> {
                        showFreeTextInput()
                    }

                    else -> {
                    }
                }

                // Draws the indicator for previousIndex, guarded by the indicator count.
                activity?.let { activity ->
                    if (previousIndex <= (progressIndicators?.size
                            ?: 0) - 1
                    ) {
                        SurveyHelper.setProgressIndicator(
                            previousIndex,
                            activity,
                            progressIndicators
                        )
                    }
                }

                //set previous index
                currentQuestionIndex = previousIndex
                // Same comment restore as on Next, now for the question moved back to.
                val currentQuestionComment =
                    surveyResponse.surveyQuestions!![currentQuestionIndex].addedComment
                if (StringUtils.isNotNullOrEmpty(
                        currentQuestionComment
                    )
                ) {
                    binding.layoutEditComment?.let { layout -> UiHelper.showView(layout) }
                    binding.layoutAddComment?.let { layout -> UiHelper.hideView(layout) }
                    binding.edtAddComment?.setText(currentQuestionComment)
                } else {
                    binding.layoutAddComment?.let { layout -> UiHelper.showView(layout) }
                    binding.layoutEditComment?.let { layout -> UiHelper.hideView(layout) }
                    binding.edtAddComment?.setText(currentQuestionComment)
                }

                // Back hides again once the first question is shown.
                if (currentQuestionIndex == 0) {
                    UiHelper.hideView(binding.btnBack)
                }
                if (currentQuestionIndex != surveyResponse.surveyQuestions!!.size - 1) {
                    binding.mBtnNext.text = context?.resources?.getString(R.string.common_next)
                }

                selectedOptionsCounter =
                    surveyResponse.surveyQuestions!![currentQuestionIndex].selectedOptionsCounter

                ViewUtils.hideKeyboard(binding.edtAddComment)
            }

            binding.viewAddComment -> {
                // Swaps the add-comment row for the edit box, focuses it and asks the input method
                // to show the keyboard as an implicit request.
                UiHelper.hideView(binding.layoutAddComment)
                UiHelper.showView(binding.layoutEditComment)
                binding.edtAddComment.requestFocus()
                context?.apply {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.edtAddComment, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            binding.mIvAddIcon -> {
                // Opens SurveyHelper.progressDialog with the comment help text. It is skipped when
                // the fragment is detached.
                activity?.let {
                    SurveyHelper.progressDialog(
                        it, activity?.getString(R.string.survey_question_comment_help), ""
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root.
        binding = SurveyQuestionBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * The parameter shadows the field: surveyQuestionOptions is the tapped option, and
     * this.surveyQuestionOptions is the list. Selection is by position, so itemIndex 2 leaves only
     * the third option selected.
     */
    override fun onSelectAnswer(surveyQuestionOptions: SurveyQuestionOptions, itemIndex: Int) {
        //Radio selection
        this.surveyQuestionOptions.forEachIndexed { index, _ ->
            this.surveyQuestionOptions[index].isSelected = index == itemIndex
        }
        surveyQuestionsAdapter.updateItems(this.surveyQuestionOptions)
        // Next is enabled or disabled from the tapped option's isNextButtonNeedToEnable.
        binding.setNextEnabled(surveyQuestionOptions.isNextButtonNeedToEnable)
        //setup next button
        when (currentQuestionIndex == surveyResponse.surveyQuestions!!.size - 1) {
            true -> {
                binding.mBtnNext.text = context?.resources?.getString(R.string.survey_finish)
            }

            false -> {
                binding.mBtnNext.text = context?.resources?.getString(R.string.common_next)
            }
        }

        updateProgressIndicator(currentQuestionIndex)
        // Likert stores only the option id. Single-pick multiple choice stores the id and also
        // replaces multipleSelectedOptions with this option's options, so the submission carries
        // exactly one id. An option whose options is null leaves that list empty.
        if (surveyResponse.surveyQuestions!![currentQuestionIndex].type == "LIKERT") {
            surveyResponse.surveyQuestions!![currentQuestionIndex].selectedOption = surveyQuestionOptions.id
        } else if (surveyResponse.surveyQuestions!![currentQuestionIndex].type == "MULTIPLE_CHOICE") {
            surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions!!.clear()
            surveyResponse.surveyQuestions!![currentQuestionIndex].selectedOption = surveyQuestionOptions.id
            surveyQuestionOptions.options?.let {
                surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions?.add(
                    it
                )
            }
        }
    }

    override fun onSelectMultipleAnswer(
        surveyQuestionOptions: SurveyQuestionOptions,
        itemIndex: Int,
        isSelected: Boolean
    ) {
        // A tick adds the option's options to the question's list and flags the option; an untick
        // removes and unflags it. When options is null, only the flag changes.
        when (isSelected) {
            true -> {
                surveyQuestionOptions.options?.let {
                    surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions!!.add(
                        it
                    )
                }
                this.surveyQuestionOptions[itemIndex].isSelected = true
            }

            false -> {
                surveyQuestionOptions.options?.let {
                    surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions!!.remove(
                        it
                    )
                }
                this.surveyQuestionOptions[itemIndex].isSelected = false
            }
        }
        surveyMultipleQuesAdapter.updateItems(this.surveyQuestionOptions)
        // The counter never drops below 0.
        when (isSelected) {
            true -> {
                selectedOptionsCounter += 1
            }

            false -> {
                if (selectedOptionsCounter > 0) {
                    selectedOptionsCounter -= 1
                }
            }
        }
        // The count is written to the question only for options that carry an options value.
        if (surveyQuestionOptions.options != null) {
            surveyResponse.surveyQuestions!![currentQuestionIndex].selectedOptionsCounter =
                selectedOptionsCounter
        }
        // With no picks left, the indicator goes back one (at index 3 it draws 2) and Next is
        // disabled through the option's flag. Otherwise the option's existing flag decides.
        var progressIndex = currentQuestionIndex
        if (selectedOptionsCounter == 0) {
            progressIndex -= 1
            surveyQuestionOptions.isNextButtonNeedToEnable = false
        }

        updateProgressIndicator(progressIndex)
        binding.setNextEnabled(surveyQuestionOptions.isNextButtonNeedToEnable)
        //set next button text
        when (currentQuestionIndex == surveyResponse.surveyQuestions!!.size - 1) {
            true -> {
                binding.mBtnNext.text = context?.resources?.getString(R.string.survey_finish)
            }

            false -> {
                binding.mBtnNext.text = context?.resources?.getString(R.string.common_next)
            }
        }
    }

    /**
     * Hides both skeleton layouts on the host PulseSurveyActivity, then replaces this fragment
     * with SurveyCompleteFragment. The status is passed under "surveyErrorResponse", and the
     * class's simple name is the tag.
     */
    fun showSurveyComplete(statusResponse: SurveyStatusResponse) {
        UiHelper.hideView((activity as PulseSurveyActivity).binding.homeSkeleton.skeletonLayoutHome)
        UiHelper.hideView((activity as PulseSurveyActivity).binding.questionSkeleton.skeletonLayoutQuestion)
        val fragment = SurveyCompleteFragment()
        val bundle = Bundle()
        bundle.putParcelable("surveyErrorResponse", statusResponse)
        fragment.arguments = bundle
        (activity as PulseSurveyActivity).replaceFragment(
            fragment,
            SurveyCompleteFragment::class.java.simpleName
        )
    }


    /**
     * Runs after onCreateView, which it relies on for binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options are loaded before surveyResponse is read, since loadQuestionOptions needs only
        // the activity cache.
        loadQuestionOptions(DEFAULT_INDEX)
        // Requires the arguments to carry a SurveyResponse under "surveyResponse".
        surveyResponse = arguments?.getParcelable<SurveyResponse>("surveyResponse") as SurveyResponse
        if (surveyResponse.surveyQuestions!!.isNotEmpty()) {
            binding.response = surveyResponse
            // Clears flags left in the cached list for question 0.
            clearOptionSelections()
        }

        //progress text indicator
        binding.setQuestionIndex(currentQuestionIndex + 1)

        // Guards the question lookup against an empty list; the index is 0 at this point.
        if (currentQuestionIndex >= 0 && currentQuestionIndex < surveyResponse.surveyQuestions!!.size) {
            binding.question = surveyResponse.surveyQuestions?.get(currentQuestionIndex)
        }
        binding.setNextEnabled(false)
        // Question 0 is rendered by its type. An empty survey makes the scroll view invisible
        // instead.
        if (ListUtils.isNotEmpty(surveyResponse.surveyQuestions)) {
            when (surveyResponse.surveyQuestions!![currentQuestionIndex].type) {
                "MULTIPLE_CHOICE" -> {
                    when (surveyResponse.surveyQuestions!![currentQuestionIndex].shouldAllowMultiPick) {
                        true -> {
                            //Multiple choice
                            setupMultipleChoiceAdapter()
                            surveyMultipleQuesAdapter.updateItems(surveyQuestionOptions)
                            showMultipleChoiceOptions()
                        }

                        false -> {
                            //Single choice
                            setupSingleChoiceAdapter()
                            surveyQuestionsAdapter.updateItems(surveyQuestionOptions)
                            showSingleChoiceOptions()
                        }

                        else -> {
                        }
                    }

                    // The first multiple choice question starts with an empty pick list, which the
                    // selection callbacks then add to with !!.
                    surveyResponse.surveyQuestions!![currentQuestionIndex].multipleSelectedOptions =
                        arrayListOf()
                }

                "LIKERT" -> {
                    //Likert choice
                    setupSingleChoiceAdapter()
                    surveyQuestionsAdapter.updateItems(surveyQuestionOptions)
                    showSingleChoiceOptions()
                }

                "FREE_TEXT" -> {
                    showFreeTextInput()
                }

                else -> {
                }
            }
        } else {
            UiHelper.makeInvisible(binding.nsScrollview)
        }
        // A single question is both first and last, so Finish shows from the start.
        if (surveyResponse.surveyQuestions!!.size == 1) {
            binding.mBtnNext.text = context?.resources?.getString(R.string.survey_finish)
        }
        // The tint runs in a coroutine on the main dispatcher in lifecycleScope, which is
        // cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            ThemeUtils.buttonTint(
                button = binding.mBtnNext, requireActivity(),
                resources.getColor(R.color.greyShade3),
                resources.getColor(R.color.primary_default)
            ) {}
        }
        binding.mBtnNext.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.viewAddComment?.setOnClickListener(this)
        binding.mIvAddIcon?.setOnClickListener(this)

        // Multi-line, sentence-capitalised raw input with a Done action, which the listener below
        // uses to close the keyboard.
        binding.edtAddComment.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
        }

        // Returning true consumes Done; other actions are left to default handling.
        binding.edtAddComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(binding.edtAddComment)
                true
            } else {
                false
            }
        }
        binding.edtAddComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only free text questions react to typing; choice questions keep the Next state their
            // selection set.
            override fun afterTextChanged(s: Editable?) {
                // Free text answers can move on once something has been typed
                if (surveyResponse.surveyQuestions!!.getOrNull(currentQuestionIndex)?.type == "FREE_TEXT") {
                    binding.setNextEnabled(!s.isNullOrBlank())
                }
            }
        })

        // progress indicators logic
        if (surveyResponse.surveyQuestions!!.isNotEmpty()) {

            //add question counters to the linear layout
            context?.let { context ->
                progressIndicators = ViewUtils.createProgressIndicators(
                    context = context,
                    layout = binding.mQuestionIndicatorTabs,
                    count = surveyResponse.surveyQuestions!!.size
                )
            }
        }
    }

    /**
     * Loads question options for the given index using type casting
     */
    private fun loadQuestionOptions(index: Int) {
        (activity as PulseSurveyActivity).extrasCache[index]?.let { cachedOptions ->
            surveyQuestionOptions = cachedOptions as ArrayList<SurveyQuestionOptions>
        }
    }

    /**
     * Setup multiple choice adapter with proper configuration
     */
    private fun setupMultipleChoiceAdapter() {
        // Each call builds and installs a new layout manager and adapter, replacing what the list
        // showed, and callers then fill it with updateItems.
        binding.recyclerViewAnswerOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        surveyMultipleQuesAdapter =
            SurveyOptionsAdapter(this, 0)
        binding.recyclerViewAnswerOptions.adapter = surveyMultipleQuesAdapter
    }

    /**
     * Setup single choice adapter with proper configuration
     */
    private fun setupSingleChoiceAdapter() {
        // Same as the multi-pick setup, but the new adapter becomes surveyQuestionsAdapter, which
        // onSelectAnswer refreshes.
        binding.recyclerViewAnswerOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        surveyQuestionsAdapter =
            SurveyOptionsAdapter(this, 1)
        binding.recyclerViewAnswerOptions.adapter = surveyQuestionsAdapter
    }

    /**
     * Clears all option selections in surveyQuestionOptions
     */
    private fun clearOptionSelections() {
        // Only isSelected changes. isNextButtonNeedToEnable and the answers stored on the
        // questions stay as they are.
        surveyQuestionOptions.forEachIndexed { index, _ ->
            surveyQuestionOptions[index].isSelected = false
        }
    }

    /**
     * Saves the typed comment from the edit text to the question before the given index
     */
    fun saveTypedComment(questionIndex: Int) {
        // The index passed is one past the target, so saveTypedComment(3) writes to question 2. An
        // empty box stores "", so clearing the text also clears the stored comment.
        if (StringUtils.isNotNullOrEmpty(binding.edtAddComment.text.toString())) {
            surveyResponse.surveyQuestions!![questionIndex - 1].addedComment =
                binding.edtAddComment?.text.toString()
        } else {
            surveyResponse.surveyQuestions!![questionIndex - 1].addedComment = ""
        }
    }

    override fun clearPendingRequests() {
        optionsCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears optionsCache once the view is gone.
        clearPendingRequests()
    }
}
