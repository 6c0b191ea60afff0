/*
 * Runs two kinds of bottom sheet for a content detail screen: an awareness-check question sheet
 * placed inside the fragment's coordinator layout, and dialog sheets for sentiment feedback and
 * sentiment results. setupAwarenessBottomSheet must run first, once the view exists. It inflates
 * and binds the awareness layout, wires its listeners and observers, and leaves the sheet hidden.
 * restoreBottomSheet later expands the sheet and, through setupQuestionIndicators, builds the
 * question controller and its indicator dots. This fragment is passed to that controller as its
 * callback, and the IQuestionAdapterCallback overrides move the peek height, highlight the current
 * dot and store positions and heights in AwarenessCheckViewModel, which holds the shared question
 * state.
 */
package com.oblalin.aurora.sfcore.contentdetail.util

import app.album.viewmodel.RepositoryViewModelFactory
import androidx.core.graphics.drawable.DrawableCompat as DrawableTintUtils
import app.album.listeners.NavigationClickListener
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import app.sentiment.SentimentModel2 as SentimentModel
import app.sentiment.SentimentOptions2 as SentimentOptions
import app.util.UiHelper.disableView
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.hideView
import app.util.showView
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.k_2
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.a2_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.awareness.AwarenessCheckViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.base.AttachmentBaseFragment
import com.oblalin.aurora.sfcore.contentdetail.adapter.callback.IQuestionAdapterCallback
import app.core.state.SharedPreferencesManager
import wrappers.ObserverWrapper
import app.feedback.ui.FeedbackAdapter
import app.graphics.DrawableFactory as GradientDrawableFactory
import app.ui.AwarenessQuestionController
import app.ui.BottomSheetClickListener
import app.ui.DialogCancelListener as DismissOnCancelListener
import app.ui.ScrollTask
import app.ui.SheetCallback
import app.ui.BottomSheetShowListener as SheetShowListener
import app.ui.SheetStateLambda
import java.util.Locale
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import databinding.SfLayoutAwarenessBottomSheetBinding
import app.bottomsheet.AlertsBottomSheet
import app.bottomsheet.BottomSheetStateListener
import org.json.JSONObject
import app.core.session.CommonUtils
import app.pagination.SearchTextWatcher as FeedbackTextWatcher
import retrofit2.a_2
import app.album.listener2.FeedbackSubmitListener

open class BaseContentFragment: AttachmentBaseFragment(), IQuestionAdapterCallback {
    /**
     * Reassigned on every showSentimentFeedbackSheet call, so getSentimentFeedbackDialog and
     * rating always see the most recently built sheet.
     */
    lateinit var sentimentFeedbackBottomSheet: AlertsBottomSheet

    // The sentiment feedback sheet, or null while it has not been built yet.
    fun getSentimentFeedbackDialog(): AlertsBottomSheet? =
        if (::sentimentFeedbackBottomSheet.isInitialized) sentimentFeedbackBottomSheet else null
    var sheetState = 0
    /**
     * Behavior of the embedded awareness sheet only; the feedback dialog uses its own local
     * behavior.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var dimOverlay: FrameLayout? = null
    var bottomSheetView: RelativeLayout? = null
    var headerText: CustomTextView_Semibold? = null
    var awarenessBinding: SfLayoutAwarenessBottomSheetBinding? = null
    /**
     * Built once by setupQuestionIndicators and then reused; while it is null,
     * changeBottomFooterPosition returns false.
     */
    var questionPager: AwarenessQuestionController? = null
    /**
     * Set only by the first-open path of restoreBottomSheet and never reset here, so indicators
     * are set up through that path at most once.
     */
    var indicatorsCreated = false
    /**
     * One dot per question, filled only when there is more than one question; it stays null
     * otherwise.
     */
    var indicatorViews: ArrayList<ImageView>? = null
    /** The sentiment chosen on the detail screen, handed to the screen for submission. */
    val liveState = MutableLiveData<Any?>()
    /**
     * Created on first access through the fragment's ViewModelProvider with a named factory, so
     * the first access has to come after the fragment is attached.
     */
    val awarenessCheckViewModel by lazy { ViewModelProviders.of(this, RepositoryViewModelFactory("awareness_check_view_model", 0)).get(AwarenessCheckViewModel::class.java) }
    /**
     * Same instance as awarenessCheckViewModel, under a second name.
     */
    val awarenessViewModel get() = awarenessCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation, with this fragment's child manager.
        CommonUtils.registerBackStackListener(childFragmentManager)
    }

    fun setupAwarenessBottomSheet() {
        // Inflates with attachToRoot true, so the layout goes straight into coordinatorLayout.
        // coordinatorLayout and dimOverlay are read here, so they need their values before this
        // call; a null dimOverlay only skips its listener.
        awarenessBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sf_layout_awareness_bottom_sheet, coordinatorLayout, true)
        awarenessBinding?.viewmodel = awarenessCheckViewModel
        awarenessBinding?.context = requireContext()
        // viewLifecycleOwner throws when the fragment has no view, so this method cannot run
        // before the view is created.
        awarenessBinding?.lifecycleOwner = viewLifecycleOwner

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and a new
        // view needs a new call.
        awarenessCheckViewModel.createdAtLiveData.observe(viewLifecycleOwner, ObserverWrapper(27, SheetStateLambda(this, 0)))

        a_2.U(requireContext(), headerText)
        a_2.U(requireContext(), awarenessBinding?.bottom1?.primaryButton)
        val progressBar: ProgressBar? = awarenessBinding?.loaderView?.progressBar
        progressBar?.let {
            // The same brand color drives the progress, background and indeterminate tints, so the
            // loader looks the same in every mode.
            val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
            it.progressTintList = colorStateList
            it.backgroundTintList = colorStateList
            it.indeterminateTintList = colorStateList
        }

        awarenessCheckViewModel.loadingState.observe(viewLifecycleOwner, ObserverWrapper(28, SheetStateLambda(this, 1)))

        awarenessBinding?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it.bottomSheetLayout)
            bottomSheetView = it.bottomSheetLayout
            // The sheet starts hidden and hideable; restoreBottomSheet turns hiding off when it
            // expands the sheet.
            bottomSheetBehavior?.isHideable = true
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            a_2.U(requireContext(), awarenessBinding?.submitButton)

            // Each listener receives this fragment plus an integer, and the integer selects the
            // action.
            dimOverlay?.setOnClickListener(BottomSheetClickListener(this, 1))
            it.timerView.setOnClickListener(BottomSheetClickListener(this, 2))
            it.loaderView.closeButton.setOnClickListener(NavigationClickListener(2))
            it.bottom1.closeButton.setOnClickListener(NavigationClickListener(3))
            awarenessBinding?.submitButton?.setOnClickListener(BottomSheetClickListener(this, 3))
            awarenessBinding?.bottom1?.primaryButton?.setOnClickListener(BottomSheetClickListener(this, 4))
            awarenessBinding?.bottom1?.secondaryButton?.setOnClickListener(BottomSheetClickListener(this, 5))
            it.loaderView.btnTryAgain.setOnClickListener(BottomSheetClickListener(this, 6))
            it.loaderView.btnCancel.setOnClickListener(BottomSheetClickListener(this, 7))
            // Outlined "try again" button in the brand color
            with(it.loaderView.btnTryAgain) {
                // Despite the names, horizontalPad (4dp) becomes the corner radius and verticalPad
                // (1dp) the stroke width of the outline.
                val horizontalPad = 4f.dpToPx()
                val verticalPad = 1f.dpToPx()
                val drawable = GradientDrawableFactory.gradientDrawable(0)
                val stroke = SharedPreferencesManager.getBrandColor()
                drawable.setStroke(verticalPad, stroke)
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = horizontalPad.toFloat()
                background = drawable
                setTextColor(SharedPreferencesManager.getBrandColor())
            }

            // Registered after the initial hidden state is set, so that setting is not delivered
            // to this callback.
            bottomSheetBehavior?.addBottomSheetCallback(BottomSheetStateListener(this, 3))
        }
    }


    fun setupQuestionIndicators() {
        context?.let {
            // The controller is built only on the first call; later calls skip building it and
            // only re-show the current question and post the scroll task.
            if (questionPager == null) {
                questionPager = AwarenessQuestionController(awarenessCheckViewModel.questionList, awarenessBinding, it, awarenessCheckViewModel, this)
                val size = awarenessCheckViewModel.questionList.size
                // Dots appear only for two or more questions. For example, 3 questions give 3 gray
                // dots and updateBottomDotsCurrentPos tints one of them.
                if (size > 1) {
                    val questionsCount = awarenessCheckViewModel.questionList.size
                    context?.let { context ->
                        val llDots:LinearLayout? = awarenessBinding?.questionIndicatorTabs
                        val dots = ArrayList<ImageView>()
                        // Clears old dots first, so building again does not leave duplicates.
                        llDots?.removeAllViews()
                        for (i in 0 until questionsCount) {
                            dots.add(ImageView(context))
                            val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            // setMargins takes raw pixels, so the 8 is not scaled by screen
                            // density.
                            params.setMargins(8, 0, 8, 0)
                            dots[i].layoutParams = params
                            dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bottom_sheet_sliding_circle_gray))
                            llDots?.addView(dots[i])
                        }
                        indicatorViews = dots
                    }
                } else {
                    // With zero or one question the dot row is hidden and its height set to 1
                    // pixel, and indicatorViews keeps its earlier value.
                    awarenessBinding?.questionIndicatorTabs?.let { tabs -> tabs.hideView() }
                    val linearLayoutParams = awarenessBinding?.questionIndicatorTabs?.layoutParams
                    linearLayoutParams?.height = 1
                }
            }
            // Shows the saved question index, or DEFAULT_INDEX (0) when none has been stored yet.
            questionPager?.showQuestion(awarenessCheckViewModel.currentSelectedQuestion.value ?: DEFAULT_INDEX)

            questionPager?.let { pager ->
                val handler = Handler(Looper.getMainLooper())
                // The scroll task runs 40 ms later on the main looper. Mode 0 is used when the
                // current question needs more than one answer, mode 1 otherwise.
                val taskDelay = 40L
                if (pager.awarenessViewModel.currentQuestion.noOfAnswerNeedToGiven > 1) {
                    handler.postDelayed(ScrollTask(pager, 0), taskDelay)
                } else {
                    handler.postDelayed(ScrollTask(pager, 1), taskDelay)
                }
            }
        }
    }

    // Expands the sheet when it is hidden or collapsed; a bottom view state of 3 resets it first
    fun restoreBottomSheet() {
        // Acts only when the sheet is hidden or collapsed; a call while it is expanded or moving
        // changes nothing.
        if ((bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) || (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)) {
            bottomSheetBehavior?.isHideable = false
            coordinatorLayout?.let { it.showView() }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            dimOverlay?.let { it.showView() }

            val contentState = awarenessCheckViewModel.loadingState.value
            // Loading state 3 is reset to 0, the result view is switched off and submit is
            // disabled before the indicators run again. Because the controller already exists by
            // then, that call only re-shows the question and posts a scroll.
            if (contentState != null && contentState == 3) {
                awarenessCheckViewModel.loadingState.value = 0

                awarenessBinding?.showResult = false
                awarenessBinding?.submitButton?.let { disableView(it) }
                setupQuestionIndicators()
            } else {
                // The first opening that is not in state 3 sets up the indicators once and records
                // it in indicatorsCreated.
                if (!indicatorsCreated) {
                    setupQuestionIndicators()
                    indicatorsCreated = true
                }
            }
            // The sheet view is shown last, after its state and content are ready.
            bottomSheetView?.let { it.showView() }
        }
    }

    override fun changeBottomFooterPosition(linearLayoutManager: LinearLayoutManager, alignment: Int): Boolean {
        // Hands the decision to the question controller and returns false while no controller has
        // been built.
        return questionPager?.adjustLayoutForScroll(linearLayoutManager, alignment) ?: false
    }

    fun trackSentimentResponse(bundle: Bundle){
        val data = JSONObject()
        try {
            data.put("content_id", bundle.getString("content_id"))
            data.put("content_type", bundle.getString("content_type"))
            // Spaces become underscores and the text is lowercased with the root locale, so "Very
            // Positive" is sent as "very_positive".
            data.put("sentiment_response", bundle.getString("sentiment_response")?.replace(" ", "_")?.lowercase(Locale.ROOT))
            data.put("sentiment_feedback", bundle.getString("sentiment_feedback"))
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.logException(e)
        }
        // The event is sent even if building the payload threw, carrying whatever fields were
        // added before the failure.
        AnalyticsTracker.track(AnalyticsEvent.sentimentCheckResponse, data)
    }

    fun trackSentimentCheckShow(bundle: Bundle){
        val data = JSONObject()
        try {
            data.put("content_id", bundle.getString("content_id"))
            data.put("content_type", bundle.getString("content_type"))
            // The show flag is always the literal "yes"; the id and type come from the bundle.
            data.put("sentiment_show", "yes")
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.logException(e)
        }
        AnalyticsTracker.track(AnalyticsEvent.sentimentCheckShow, data)
    }

    fun showSentimentResultFeedback(option: String, sentimentOptions: SentimentCheck) {

        activity?.let { activity ->
            val alertsBottomSheet = AlertsBottomSheet(activity, R.style.DialogStyle)
            var entryModelArchList: ArrayList<SentimentModel>
            val dialogView = LayoutInflater.from(this.activity).inflate(R.layout.sf_sentiment_result_feedback_bottomsheet, null)
            val closeAlertButton = dialogView.findViewById<View>(R.id.closeSentiment) as ImageButton
            val textView = dialogView.findViewById<View>(R.id.text_tittle) as TextView
            val recyclerView = dialogView.findViewById<View>(R.id.recycle_view_feedback) as RecyclerView
            entryModelArchList = ArrayList()
            // The thanks title is used only when showFinalResults is exactly true; false or null
            // selects the results message.
            if(sentimentOptions.showFinalResults == true) {
                textView.text = getString(R.string.sentiment_result_thanks_message)
            } else {
                textView.text = getString(R.string.sentiment_result_feedback_results_message)
            }
            // The percentage is count × 100 / totalRatings, rounded. With 3 very positive ratings
            // out of 8, that is 37.5, which rounds to 38.
            val veryPositivePercentage = sentimentOptions?.ratings?.veryPositive?.let {
                sentimentOptions?.totalRatings?.let { totalRatings ->
                    calculatePercentage(
                        totalRatings, it
                    )
                }
            }
            // A row is added only when both its count and totalRatings are non-null. Rows keep the
            // fixed order very positive to very negative, and averageResponsePosition 1 to 5 marks
            // the matching row as the average.
            if (veryPositivePercentage != null) {
                sentimentOptions?.ratings?.veryPositive?.let {
                    SentimentModel(
                        getString(R.string.sentiment_button_verypositive), it,
                        veryPositivePercentage.toInt(), R.color.color_very_positive, option,
                        isAverageResponse = sentimentOptions.averageResponsePosition == 1)
                }?.let {
                    entryModelArchList.add(
                        it
                    )
                }
            }

            val positivePercentage = sentimentOptions?.ratings?.positive?.let {
                sentimentOptions?.totalRatings?.let { totalRatings ->
                    calculatePercentage(
                        totalRatings, it
                    )
                }
            }
            if (positivePercentage != null) {
                sentimentOptions?.ratings?.positive?.let {
                    SentimentModel(
                        getString(R.string.sentiment_button_positive), it,
                        positivePercentage.toInt(), R.color.color_positive, option,
                        isAverageResponse = sentimentOptions.averageResponsePosition == 2)
                }?.let {
                    entryModelArchList.add(
                        it
                    )
                }
            }

            val neutralPercentage = sentimentOptions?.ratings?.neutral?.let {
                sentimentOptions?.totalRatings?.let { totalRatings ->
                    calculatePercentage(
                        totalRatings, it
                    )
                }
            }
            if (neutralPercentage != null) {
                sentimentOptions?.ratings?.neutral?.let {
                    SentimentModel(
                        getString(R.string.sentiment_button_neutral), it,
                        neutralPercentage.toInt(), R.color.color_neutral, option,
                        isAverageResponse = sentimentOptions.averageResponsePosition == 3)
                }?.let {
                    entryModelArchList.add(
                        it
                    )
                }
            }

            val negativePercentage = sentimentOptions?.ratings?.negative?.let {
                sentimentOptions?.totalRatings?.let { totalRatings ->
                    calculatePercentage(
                        totalRatings, it
                    )
                }
            }
            if (negativePercentage != null) {
                sentimentOptions?.ratings?.negative?.let {
                    SentimentModel(
                        getString(R.string.sentiment_button_negative), it,
                        negativePercentage.toInt(), R.color.color_negtive, option,
                        isAverageResponse = sentimentOptions.averageResponsePosition == 4)
                }?.let {
                    entryModelArchList.add(
                        it
                    )
                }
            }

            val veryNegativePercentage = sentimentOptions?.ratings?.veryNegative?.let {
                sentimentOptions?.totalRatings?.let { totalRatings ->
                    calculatePercentage(
                        totalRatings, it
                    )
                }
            }
            if (veryNegativePercentage != null) {
                sentimentOptions?.ratings?.veryNegative?.let {
                    // Only the very negative row carries isLastElement, so when that rating is
                    // missing no row in the list is flagged as last.
                    SentimentModel(
                        getString(R.string.sentiment_button_verynegative), it,
                        veryNegativePercentage.toInt(), R.color.color_very_negtive, option, isLastElement = true,
                        isAverageResponse = sentimentOptions.averageResponsePosition == 5)
                }?.let {
                    entryModelArchList.add(
                        it
                    )
                }
            }

            // The rows are copied into an ArrayList<Any> to match the adapter's parameter; every
            // row carries the same option string.
            recyclerView.adapter = FeedbackAdapter(0, activity, ArrayList<Any>(entryModelArchList))


            closeAlertButton.setOnClickListener { alertsBottomSheet.dismiss() }
            alertsBottomSheet.setContentView(dialogView)

            // show runs only if the sheet is not already showing.
            if (!alertsBottomSheet.isShowing) {
                alertsBottomSheet.show()
            }
        }
    }
    fun showSentimentFeedbackSheet(sentimentOptions: SentimentOptions) {
        activity?.let { activity ->
            sentimentFeedbackBottomSheet = AlertsBottomSheet(activity, R.style.DialogStyle)
            val view = LayoutInflater.from(activity).inflate(R.layout.sf_sentiment_leave_feedback_bottomsheet, null)
            val optionSpinner = view.findViewById<View>(R.id.sentimentOptionSpinner) as AppCompatSpinner
            val sendFeedbackButton = view.findViewById<View>(R.id.sendFeedbackButton) as Button
            val closeAlertButton = view.findViewById<View>(R.id.closeSentiment) as ImageButton
            val getSentimentFeedbackText = view.findViewById<View>(R.id.sendFeedbackEditText) as EditText
            sentimentFeedbackBottomSheet.setContentView(view)

            // The submit listener receives the feedback EditText, this fragment and the activity;
            // the text watcher receives the send button.
            sendFeedbackButton.setOnClickListener(FeedbackSubmitListener(4, getSentimentFeedbackText, this, activity))
            getSentimentFeedbackText.addTextChangedListener(FeedbackTextWatcher(1, sendFeedbackButton, this))
            closeAlertButton.setOnClickListener(BottomSheetClickListener(this, 0))

            val bottomSheetBehavior = BottomSheetBehavior.from<View?>(view.parent as View)
            sentimentFeedbackBottomSheet.setOnShowListener(SheetShowListener(bottomSheetBehavior, 0))
            bottomSheetBehavior.addBottomSheetCallback(SheetCallback(bottomSheetBehavior, 0))

            // The send button is filled with the brand color, has a zero-width stroke and 4dp
            // rounded corners.
            val friendlyForumButton = GradientDrawable()
            friendlyForumButton.gradientType = GradientDrawable.RECTANGLE
            friendlyForumButton.shape = GradientDrawable.RECTANGLE
            friendlyForumButton.setStroke(0, SharedPreferencesManager.getBrandColor())
            friendlyForumButton.setColor(SharedPreferencesManager.getBrandColor())
            val sendFeedbackButtonCorner = 4f.dpToPxFloat()
            friendlyForumButton.cornerRadius = sendFeedbackButtonCorner
            sendFeedbackButton.background = friendlyForumButton

            // The spinner is filled only when a rating is present, and that rating becomes the
            // selected position. For example, rating 2 selects the third entry of
            // sentiment_options; with no rating the spinner stays empty.
            val sentimentOptionSpinnerIndex = sentimentOptions.rating
            if (sentimentOptionSpinnerIndex != null) {
                val spinnerAdapter: ArrayAdapter<*> =
                        k_2(requireContext(), resources.getStringArray(R.array.sentiment_options).toList(), 1)
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                optionSpinner.let {
                    it.adapter = spinnerAdapter
                    it.setSelection(sentimentOptionSpinnerIndex.toInt())
                }
                optionSpinner.onItemSelectedListener = a2_2(this, 2)
            }

            // A cancel listener is attached so that cancelling the sheet goes through the same
            // listener class used elsewhere.
            sentimentFeedbackBottomSheet.setOnCancelListener(DismissOnCancelListener(0))
            if (!sentimentFeedbackBottomSheet.isShowing) {
                sentimentFeedbackBottomSheet.show()
            }
        }
    }
    // Peek height is the given height plus 50dp
    override fun setPeekHeight(height: Int, completelyCollapsed: Boolean) {
        context?.let {
            if (!completelyCollapsed) {
                // The 50dp extra is converted with rounding. At density 2.0 it is 100 pixels, so a
                // height of 300 gives a peek height of 400. When completelyCollapsed is true, or
                // there is no context, nothing changes.
                val peekHeight = 50
                bottomSheetBehavior?.setPeekHeight(height + (peekHeight * it.resources.displayMetrics.density + 0.5f).toInt())
            }
        }
    }

    override fun updateBottomDotsCurrentPos(currentIndex: Int) {
        activity?.let {
            // The dots change only when currentIndex is within the built dots; with no dots the
            // size counts as 0 and the dots stay untouched.
            if (currentIndex <= (indicatorViews?.size ?: 0) - 1) {
                val ivArrayDotsPager = indicatorViews
                if (ivArrayDotsPager != null && ivArrayDotsPager.size > currentIndex) {
                    // Every dot is first reset to gray, then only the current one gets the
                    // brand-tinted drawable.
                    for (indicator in ivArrayDotsPager) {
                        indicator.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.bottom_sheet_sliding_circle_gray))
                    }
                    val indicator = ivArrayDotsPager[currentIndex]
                    val drawable = ContextCompat.getDrawable(it, R.drawable.bottom_sheet_sliding_circle_primary)
                    drawable?.let { d ->
                        DrawableTintUtils.setTint(d, SharedPreferencesManager.getBrandColor())
                    }
                    indicator.setImageDrawable(drawable)
                }
            }
            // The index is posted even when no dot changed. Because postValue delivers later on
            // the main thread, observers see it after this call returns.
            awarenessCheckViewModel.currentSelectedQuestion.postValue(currentIndex)
        }
    }

    override fun updateBottomViewHeight(sourceView: Int) {
        // The integer received, named sourceView, is stored as the measured height in the view
        // model.
        awarenessCheckViewModel.measuredViewHeight = sourceView

    }

    fun goBack() {
        context?.let {
            // The back press is sent only while the fragment has a context, which means while it
            // is attached.
            activity?.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * The first argument is the divisor. The caller passes totalRatings first and the rating
         * count second, so the result is count × 100 / totalRatings, rounded; a null count gives
         * 0.
         */
        fun calculatePercentage(obtained: Int, total: Int?): Long {
            if (total != null) {
                return Math.round((total.toFloat() * 100 / obtained).toDouble())
            }
            return 0L
        }
    }

    /**
     * The rating of the sentiment feedback sheet: the option picked in its spinner (the sheet
     * opens on the current rating as that position); null while no sheet has been built.
     */
    val rating: Int?
        get() = getSentimentFeedbackDialog()?.findViewById<AppCompatSpinner>(R.id.sentimentOptionSpinner)?.selectedItemPosition

    /** The content screen's view model (kept in this fragment's store), which sends the sentiment feedback. */
    val sentimentViewModel: app.awareness.ContentDetailViewModel
        get() = ViewModelProviders.of(this).get(app.awareness.ContentDetailViewModel::class.java)
}
