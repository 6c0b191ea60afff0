/*
 * Runs the awareness question sheet and the sentiment feedback and result sheets for a content
 * screen. initBottomSheet inflates the question sheet into coordinatorLayout, hooks view model
 * observers and buttons, and leaves the sheet hidden. showBottomSheet later expands it and, on
 * first show or after connection state 3, calls setupIndicators, which builds the question
 * controller and one dot per question. The controller reports back through the
 * IQuestionAdapterCallback overrides, which move the highlighted dot and post the selected
 * question to the view model. The feedback sheet publishes its result to modelStore, and the
 * analytics helpers turn Bundle values into JSON events.
 */
package com.oblalin.aurora.zeus.content_detail.util

import androidx.appcompat.app.k_2 as OptionSpinnerAdapter
import analytics2.AnalyticsEvent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.awareness2.AwarenessQuestionController
import app.awareness2.AwarenessViewModel
import app.awareness2.ScrollRunnable
import app.contentdetail.ContentStateCallback
import app.bottomsheet.AlertsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.model.sentiment.SentimentModel
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.base.AttachmentBaseFragment
import com.oblalin.aurora.zeus.content_detail.awareness.IQuestionAdapterCallback
import app.databinding3.AwarenessCheckBottomSheetBinding as LayoutAwarenessBottomSheetBinding
import extensions.gone
import extensions.invisible
import extensions.show
import app.feedback.ui.FeedbackAdapter
import org.json.JSONObject
import app.net.AppPreferences as SharedPreferencesManager
import reporting.CrashReporter
import app.analytics.AnalyticsTracker
import utils.DisplayUtils
import utils.UiUtils

/**
 * Subclasses should assign coordinatorLayout, and optionally overlayLayout and headerText, before
 * calling initBottomSheet, because the sheet is inflated into and attached to coordinatorLayout
 * and the other two get listeners and styling there.
 */
open class BaseContentFragment :
    AttachmentBaseFragment(), IQuestionAdapterCallback {

	/**
	 * Reassigned on every showLeaveFeedbackDialog call, so it holds the most recently built sheet.
	 * Reading it before the first call throws, which is why sentimentFeedbackDialog and
	 * isSentimentSheetReady check isInitialized first.
	 */
	lateinit var sentimentFeedbackBottomSheet: AlertsBottomSheet

	/** The sentiment feedback sheet, or null while it has not been built yet. */
	fun sentimentFeedbackDialog(): AlertsBottomSheet? =
		if (::sentimentFeedbackBottomSheet.isInitialized) sentimentFeedbackBottomSheet else null

	/**
	 * Set only by initBottomSheet; while it is null, showBottomSheet and setPeekHeight change
	 * nothing.
	 */
	var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
	var bottomSheetLayout: RelativeLayout? = null
	var overlayLayout: FrameLayout? = null
	var viewHeight = 0
	var headerText: CustomTextView_Semibold? = null
	var coordinatorLayout: CoordinatorLayout? = null

	/**
	 * Built once by setupIndicators; its being non-null is what stops the dots from being rebuilt
	 * on later calls.
	 */
	var questionIndicatorAdapter: AwarenessQuestionController? = null
	private var binding: LayoutAwarenessBottomSheetBinding? = null
	/**
	 * Makes the ordinary show path run setupIndicators only once for the fragment; the
	 * connection-state-3 path in showBottomSheet ignores it.
	 */
	private var tabsInitialized = false
	private val liveData = MutableLiveData<Any>()
	/**
	 * Returns the same lazily created instance as awarenessViewModel.
	 */
	val awarenessCheckViewModel: AwarenessViewModel
		get() = awarenessViewModel
	/** The content's awareness state (loading, shown, toggled, current question), built by the injected factory. */
	@get:JvmName("awarenessModel")
	val awarenessViewModel: AwarenessViewModel by lazy {
		// Lazy, so the provider is first queried on first access; the fragment must be attached by
		// then for its view model store to be available.
		ViewModelProvider(this, viewModelFactory)[AwarenessViewModel::class.java]
	}

	/**
	 * The property's JVM getter is renamed to awarenessModel, so this explicit function can take
	 * the getAwarenessViewModel name without a signature clash.
	 */
	fun getAwarenessViewModel(): AwarenessViewModel = awarenessViewModel

	/** The same awareness state, under the name the event screen reads it by. */
	fun getDetailViewModel(): AwarenessViewModel = awarenessViewModel
	/**
	 * One ImageView per question, filled only when there is more than one question; otherwise it
	 * stays null and updateBottomDotsCurrentPos skips the dots.
	 */
	private var dotViews: ArrayList<ImageView>? = null

	/**
	 * Closing goes through the activity's back press, so the host's back handling decides what
	 * closes; nothing happens while the fragment is detached.
	 */
	private fun closeSheet() {
		if (context != null && activity != null) {
			activity?.onBackPressed()
		}
	}

	private fun setupIndicators() {
		context?.let { cnt ->
			if (questionIndicatorAdapter == null) {
				// The controller receives the question list as it is at this moment, the sheet
				// binding, and this fragment as its callback.
				questionIndicatorAdapter = AwarenessQuestionController(
					awarenessCheckViewModel.questionList,
					binding,
					cnt,
					awarenessCheckViewModel,
					this
				)

				val totalPagers = awarenessCheckViewModel.questionList.size
				// For example, three questions give three gray dots; a single question hides the
				// dot row instead.
				if (totalPagers > 1) {
					val numPages = awarenessCheckViewModel.questionList.size
					context?.let {
						val containerLayout = binding?.questionIndicatorTabs
						val rightImageTexts = ArrayList<ImageView>()
						// Clears the row before adding dots so it holds exactly one dot per
						// question.
						containerLayout?.run { this.removeAllViews() }

						for (i in 0 until numPages) {
							rightImageTexts.add(ImageView(it))
							val params = LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT
							)
							// These margins are raw pixels, not dp.
							params.setMargins(8, 0, 8, 0)
							rightImageTexts[i].layoutParams = params
							rightImageTexts[i].setImageDrawable(
								ContextCompat.getDrawable(it, R.drawable.bottom_sheet_sliding_circle_gray)
							)
							containerLayout?.run { this.addView(rightImageTexts[i]) }
						}
						// Kept so updateBottomDotsCurrentPos can recolor the dots later.
						dotViews = rightImageTexts
					}
				} else {
					binding?.questionIndicatorTabs?.run { gone() }
					binding?.questionIndicatorTabs?.layoutParams?.let {
						// Height is forced to 1 pixel alongside gone().
						it.height = 1
					}
				}
			}
			// Falls back to question 0 when no selection has been posted yet.
			questionIndicatorAdapter?.showQuestion(awarenessCheckViewModel.selectedQuestion.value ?: 0)
			questionIndicatorAdapter?.apply {
				// Questions needing more than one answer post ScrollRunnable with 0, others with
				// 1; either way it runs on the main looper after 40 ms, once the question is laid
				// out.
				if (awarenessViewModel.getCurrentQuestion().noOfAnswerNeedToGiven > 1) {
					Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(this, 0), 40L)
				} else {
					Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(this, 1), 40L)
				}
			}
		}
	}

	/**
	 * Final, so subclasses cannot replace it. Whenever the child back stack changes, the top child
	 * fragment's view sends a window-state-changed accessibility event so screen readers announce
	 * the new screen.
	 */
	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val fragmentManager = childFragmentManager
		fragmentManager.addOnBackStackChangedListener {
			fragmentManager.fragments.lastOrNull()?.view
				?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
		}
	}

	/**
	 * Needs the view to exist, since it uses viewLifecycleOwner and requireContext. Each call
	 * inflates and attaches another sheet, so it should run once per view.
	 */
	fun initBottomSheet() {

		val inflater = LayoutInflater.from(activity)
		binding = LayoutAwarenessBottomSheetBinding.inflate(inflater, coordinatorLayout, true)

		binding?.run {
			this.awarenessViewModel = this@BaseContentFragment.awarenessCheckViewModel
		}

		binding?.context = requireContext()
		// Lets the layout's LiveData bindings update with the view's lifecycle.
		binding?.lifecycleOwner = viewLifecycleOwner
		// Tied to the view's lifecycle: every date emitted (the check's or the participation's) is
		// formatted for the thank-you sheet while the view lives.
		awarenessCheckViewModel.responseLiveData.observe(viewLifecycleOwner) {
			ContentStateCallback(this, 0).invoke(it)
		}

		UiUtils.styleTextView(requireContext(), headerText)
		UiUtils.styleTextView(requireContext(), binding?.resultView?.btnDone)

		binding?.loaderView?.progressBar?.let { progress ->
			val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
			progress.progressTintList = color
			progress.backgroundTintList = color
			progress.indeterminateTintList = color
		}

		awarenessCheckViewModel.connectionState.observe(viewLifecycleOwner) { connectionState ->
			ContentStateCallback(this, 1).invoke(connectionState)
			// Only state 3 reveals the close label; showBottomSheet hides it again when it resets
			// the state.
			if (connectionState == 3) {
				binding?.tvClose?.show()
			}
		}

		binding?.apply {
			bottomSheetBehavior = BottomSheetBehavior.from(this.awarenessBottomSheet)
			bottomSheetLayout = this.awarenessBottomSheet
			bottomSheetBehavior?.isHideable = true
			// The sheet starts hidden and hideable; showBottomSheet is what expands it.
			bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

			UiUtils.styleTextView(requireContext(), binding?.tvClose)
			// Overlay taps and the close icon both end in closeSheet, that is, a back press on the
			// activity.
			overlayLayout?.setOnClickListener { closeSheet() }
			this.ivClose.setOnClickListener { closeSheet() }

			// Swallow clicks on the containers
			this.loaderView.loaderContainer.setOnClickListener { }
			this.resultView.resultContainer.setOnClickListener { }

			binding?.tvClose?.setOnClickListener {
				// The label only closes in state 3, matching the only state in which it is shown.
				if (awarenessCheckViewModel.connectionState.value == 3) {
					closeSheet()
				}
			}

			binding?.resultView?.btnDone?.setOnClickListener { closeSheet() }
			binding?.resultView?.btnNext?.setOnClickListener {
				awarenessCheckViewModel.nextQuestion()
			}

			this.loaderView.btnTryAgain.setOnClickListener {
				awarenessCheckViewModel.retryFetch()
			}

			// the question's Next (Finish on the last one) checks the answer, then records it
			this.headingView.setOnClickListener(app.contentdetail.ActionClickListener(this@BaseContentFragment, 3))

			this.loaderView.btnSubmit.setOnClickListener {
				awarenessCheckViewModel.submitAnswer()
			}

			val tryAgainBtn = this.loaderView.btnTryAgain
			// Draws an outlined retry button: a 1 dp brand-colored stroke, 4 dp corners and a
			// transparent fill.
			val cornerRadius = DisplayUtils.dpToPx(4.0f)
			val strokeWidth = DisplayUtils.dpToPx(1.0f)
			val tryAgainBackground = GradientDrawable()
			tryAgainBackground.setColor(Color.TRANSPARENT)
			tryAgainBackground.setStroke(strokeWidth, SharedPreferencesManager.getBrandColor())
			tryAgainBackground.shape = GradientDrawable.RECTANGLE
			tryAgainBackground.cornerRadius = cornerRadius.toFloat()
			tryAgainBtn.background = tryAgainBackground
			tryAgainBtn.setTextColor(SharedPreferencesManager.getBrandColor())

			bottomSheetBehavior?.addBottomSheetCallback(
				object : BottomSheetBehavior.BottomSheetCallback() {
					override fun onStateChanged(view: View, newState: Int) {
						// Once hidden, the overlay and the coordinator are both gone, so nothing
						// of the sheet's container remains on screen; showBottomSheet shows them
						// again.
						if (newState == BottomSheetBehavior.STATE_HIDDEN) {
							overlayLayout?.gone()
							coordinatorLayout?.gone()
						}
					}

					override fun onSlide(view: View, v: Float) {}
				})
		}
	}

	/**
	 * Applies only in landscape and adds 50 dp, rounded to pixels. At density 2.0, 50 × 2 + 0.5 =
	 * 100.5 becomes 100, so a height of 300 gives a peek of 400.
	 */
	final override fun setPeekHeight(height: Int, isPortrait: Boolean) {
		if (!isPortrait) {
			context?.run {
				bottomSheetBehavior?.peekHeight =
					height + (this.resources.displayMetrics.density * 50.0f + 0.5f).toInt()
			}
		}
	}

	/**
	 * Acts only from the hidden or collapsed states. After expanding, isHideable is false, so the
	 * sheet cannot be dragged to hidden; closeIfExpanded collapses it instead.
	 */
	fun showBottomSheet() {
		val behavior = bottomSheetBehavior
		if (behavior?.state == BottomSheetBehavior.STATE_HIDDEN ||
			behavior?.state == BottomSheetBehavior.STATE_COLLAPSED
		) {
			behavior?.isHideable = false
			coordinatorLayout?.show()
			bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

			overlayLayout?.show()
			// After state 3, the state is reset to 0, retry and close are hidden, and
			// setupIndicators runs again. The controller already exists, so this only reshows the
			// selected question and its scroll.
			if (awarenessCheckViewModel.connectionState.value == 3) {
				awarenessCheckViewModel.connectionState.value = 0
				binding?.showRetry = false
				binding?.tvClose?.invisible()
				setupIndicators()
			} else {
				if (!tabsInitialized) {
					setupIndicators()
					tabsInitialized = true
				}
			}

			bottomSheetLayout?.show()
		}
	}

	/**
	 * Like trackSentimentResponse, but it uses the contentType key for both reading and writing
	 * and sends to AnalyticsTracker.logEvent. org.json drops a key whose put value is null.
	 */
	fun sendSentimentResponse(bundle: Bundle) {
		val json = JSONObject()
		try {
			json.put("content_id", bundle.getString("content_id"))
			json.put("contentType", bundle.getString("contentType"))
			json.put(
				"sentiment_response",
				bundle.getString("sentiment_response")?.replace(" ", "_")?.lowercase()
			)
			json.put("sentiment_feedback", bundle.getString("sentiment_feedback"))
		} catch (e: Exception) {
			e.printStackTrace()
			CrashReporter.recordException(
				e
			)
		}

		// Logged even if a put threw, with whatever keys were added before it.
		AnalyticsTracker.logEvent(AnalyticsEvent.sentimentCheckResponse, json)
	}

	/**
	 * Same shape as the response event, with sentiment_show fixed to "yes" in place of the answer
	 * fields.
	 */
	fun sendSentimentShow(bundle: Bundle) {
		val json = JSONObject()
		try {
			json.put("content_id", bundle.getString("content_id"))
			json.put("contentType", bundle.getString("contentType"))
			json.put("sentiment_show", "yes")
		} catch (e: Exception) {
			e.printStackTrace()
			CrashReporter.recordException(
				e
			)
		}

		AnalyticsTracker.logEvent(AnalyticsEvent.sentimentCheckShow, json)
	}

	/**
	 * Builds a new sheet on each call and stores it in sentimentFeedbackBottomSheet; nothing
	 * happens without an activity.
	 */
	fun showLeaveFeedbackDialog(sentimentOptions: SentimentOptions) {
		activity?.let { hostActivity ->
			sentimentFeedbackBottomSheet = AlertsBottomSheet(hostActivity, R.style.DialogStyle)
			val view =
				LayoutInflater.from(hostActivity)
					.inflate(
						R.layout.sentiment_leave_feedback_bottomsheet,
						null
					)
			val spSentimentOption = view.findViewById<View>(R.id.sentimentOptionSpinner) as AppCompatSpinner
			val tvButton = view.findViewById<View>(R.id.sendFeedbackButton) as Button
			val ivClose = view.findViewById<View>(R.id.closeSentiment) as ImageButton
			val etFeedback = view.findViewById<View>(R.id.sendFeedbackEditText) as EditText
			sentimentFeedbackBottomSheet.setContentView(view)

			// Hides the keyboard and dismisses the sheet before publishing, so modelStore
			// observers run after the sheet is gone.
			tvButton.setOnClickListener {
				val inputMethodManager =
					hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				inputMethodManager.hideSoftInputFromWindow(etFeedback.windowToken, 0)
				sentimentFeedbackBottomSheet.dismiss()
				// The chosen option (its spinner position is the rating) and the text go to the
				// screen, which submits them for this content.
				modelStore.value = SentimentCheck().also {
					it.rating = spSentimentOption.selectedItemPosition
					it.feedback = etFeedback.text.toString().trim()
				}
			}
			etFeedback.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				}

				override fun afterTextChanged(s: Editable?) {
					// Send is enabled only when the trimmed text is not empty; for example, "  "
					// leaves it disabled.
					tvButton.isEnabled = s.toString().trim().isNotEmpty()
				}
			})
			ivClose.setOnClickListener { sentimentFeedbackBottomSheet.dismiss() }
			// The parent exists only after setContentView above, and the cast requires it to be
			// non-null.
			val parent = view.parent as View
			val bottomSheetBehavior = BottomSheetBehavior.from(parent)
			sentimentFeedbackBottomSheet.setOnShowListener {
				bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
			}
			bottomSheetBehavior.addBottomSheetCallback(object :
				BottomSheetBehavior.BottomSheetCallback() {
				override fun onStateChanged(view: View, newState: Int) {
					// Any drag snaps back to expanded, so the sheet cannot be swiped away; it
					// closes through the close icon or send.
					if (newState == BottomSheetBehavior.STATE_DRAGGING) {
						bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
					}
				}

				override fun onSlide(p0: View, slideOffset: Float) {
				}
			})
			// Gives the send button a brand-colored fill with 4 dp corners and no stroke.
			val gradientDrawable = GradientDrawable()
			gradientDrawable.shape = GradientDrawable.RECTANGLE
			gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
			gradientDrawable.setStroke(0, SharedPreferencesManager.getBrandColor())
			gradientDrawable.setColor(SharedPreferencesManager.getBrandColor())
			gradientDrawable.cornerRadius = DisplayUtils.dpToPxFloat(4.0f)
			tvButton.background = gradientDrawable
			// The spinner is filled only when a rating is present. rating.toInt() is used as the
			// spinner position, so it must fall within the sentiment_options array.
			sentimentOptions.rating?.let { rating ->
				spSentimentOption.adapter = OptionSpinnerAdapter(
					requireContext(),
					resources.getStringArray(R.array.sentiment_options).toList(),
					4
				)
					.also { adapter ->
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
					}
				spSentimentOption.setSelection(rating.toInt())
				spSentimentOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
					override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					}

					override fun onNothingSelected(parent: AdapterView<*>?) {
					}
				}
			}
			// Replaces any cancel listener with one that does nothing.
			sentimentFeedbackBottomSheet.setOnCancelListener { }
			if (!sentimentFeedbackBottomSheet.isShowing) sentimentFeedbackBottomSheet.show()
		}
	}

	/**
	 * Builds up to five rows in a fixed order, very positive to very negative. Each row needs its
	 * own count, and all of them need both ratings and totalRatings; otherwise the list stays
	 * empty.
	 */
	fun showSentimentResultDialog(
		option: String,
		sentimentOptions: SentimentCheck,
	) {
		activity?.let {
			val sentimentResDialog = AlertsBottomSheet(it, R.style.DialogStyle)
			val view =
				LayoutInflater.from(activity)
					.inflate(
						R.layout.sentiment_result_feedback_bottomsheet,
						null
					)
			val ivClose = view.findViewById<View>(R.id.closeSentiment) as ImageButton
			val tvTittle = view.findViewById<View>(R.id.text_tittle) as TextView
			val feedbackRv = view.findViewById<View>(R.id.recycle_view_feedback) as RecyclerView
			val feedbackList: ArrayList<Any> = arrayListOf()
			// Only a true showFinalResults gives the thanks title; false or null gives the results
			// title.
			if (sentimentOptions.showFinalResults == true) {
				tvTittle.text = getString(R.string.sentiment_result_thanks_message)
			} else {
				tvTittle.text = getString(R.string.sentiment_result_feedback_results_message)
			}
			sentimentOptions.ratings?.let { rateObj ->
				sentimentOptions.totalRatings?.let { rate ->

					val veryPositivePer: Int =
						calculatePercentage(rate.toInt(), rateObj.veryPositive).toInt()

					rateObj.veryPositive?.let { veryPositive ->
						val veryPositiveString =
							SentimentModel(
								getString(R.string.sentiment_button_verypositive),
								veryPositive.toInt(),
								veryPositivePer,
								R.color.color_very_positive,
								option,
								false,
								false,
								sentimentOptions.averageResponsePosition == 1
							)
						feedbackList.add(veryPositiveString)
					}

					val positivePer: Int = calculatePercentage(rate.toInt(), rateObj.positive).toInt()
					rateObj.positive?.let { positive ->
						val positiveString =
							SentimentModel(
								getString(R.string.sentiment_button_positive),
								positive.toInt(),
								positivePer,
								R.color.color_positive,
								option,
								false,
								false,
								sentimentOptions.averageResponsePosition == 2
							)
						feedbackList.add(positiveString)
					}

					val neutralPer: Int = calculatePercentage(rate.toInt(), rateObj.neutral).toInt()
					rateObj.neutral?.let { neutral ->
						val positiveString =
							SentimentModel(
								getString(R.string.sentiment_button_neutral),
								neutral.toInt(),
								neutralPer,
								R.color.color_neutral,
								option,
								false,
								false,
								sentimentOptions.averageResponsePosition == 3
							)
						feedbackList.add(positiveString)
					}

					val negativePer: Int = calculatePercentage(rate.toInt(), rateObj.negative).toInt()

					rateObj.negative?.let { negative ->
						val negativeString =
							SentimentModel(
								getString(R.string.sentiment_button_negative),
								negative.toInt(),
								negativePer,
								R.color.color_negtive,
								option,
								false,
								false,
								sentimentOptions.averageResponsePosition == 4
							)
						feedbackList.add(negativeString)
					}

					val verNegativePer: Int =
						calculatePercentage(rate.toInt(), rateObj.veryNegative).toInt()

					rateObj.veryNegative?.let { veryNegative ->
						val verynegativeString =
							SentimentModel(
								getString(R.string.sentiment_button_verynegative),
								veryNegative.toInt(),
								verNegativePer,
								R.color.color_very_negtive,
								option,
								false,
								true,
								sentimentOptions.averageResponsePosition == 5
							)
						feedbackList.add(verynegativeString)
					}
				}
			}

			feedbackRv.adapter =
				FeedbackAdapter(
					1,
					it,
					feedbackList
				)
			ivClose.setOnClickListener { sentimentResDialog.dismiss() }
			sentimentResDialog.setContentView(view)
			if (!sentimentResDialog.isShowing) sentimentResDialog.show()
		}
	}

	/**
	 * Float division then Math.round, so halves round up; a null count yields 0.
	 */
	private fun calculatePercentage(
		totalValue: Int,
		percentageValue: Int?,
	): Long {
		// calculate the percentage - to show in result
		if (percentageValue != null) {
			return Math.round((percentageValue.toFloat() * 100 / totalValue).toDouble())
		}
		return 0L
	}

	/**
	 * Delegates to the controller and returns false until setupIndicators has built one.
	 */
	final override fun changeBottomFooterPosition(
		layoutManager: LinearLayoutManager,
		finalHeight: Int,
	): Boolean {
		return questionIndicatorAdapter?.adjustScrollSectionLayout(
			layoutManager,
			finalHeight
		) ?: false
	}

	/**
	 * Stores count as the view model's currentIndex.
	 */
	final override fun updateBottomViewHeight(count: Int) {
		awarenessCheckViewModel.currentIndex = count
	}

	/**
	 * Resets every dot to gray, then tints the one at pos with the brand color. With 3 dots, pos 2
	 * highlights the third; pos 3 leaves the dots unchanged but is still posted.
	 */
	final override fun updateBottomDotsCurrentPos(pos: Int) {
		activity?.let { hostActivity ->
			val dotViewsLocale = dotViews

			if (pos <= (dotViewsLocale?.size ?: 0) - 1) {
				dotViewsLocale?.let { dots ->
					if (dots.size > pos) {
						for (i in dots.indices) {
							dots[i].setImageDrawable(
								ContextCompat.getDrawable(hostActivity, R.drawable.bottom_sheet_sliding_circle_gray)
							)
						}

						val selectedDrawable =
							ContextCompat.getDrawable(hostActivity, R.drawable.bottom_sheet_sliding_circle_primary)
						if (selectedDrawable != null) {
							DrawableCompat.setTint(selectedDrawable, SharedPreferencesManager.getBrandColor())
						}
						dots[pos].setImageDrawable(selectedDrawable)
					}
				}
			}
			// postValue, so this may be called off the main thread; the value reaches observers on
			// the main thread.
			awarenessCheckViewModel.selectedQuestion.postValue(pos)
		}
	}

	/**
	 * Tracks a sentiment check answer. Keys whose Bundle value is null are left out; a response such
	 * as "Very Positive" is sent as "very_positive". A failed put still tracks the keys added before.
	 */
	fun trackSentimentResponse(bundle: Bundle) {
		val data = JSONObject()
		try {
			data.put("content_id", bundle.getString("content_id"))
			// Uses the content_type key, where sendSentimentResponse uses contentType.
			data.put("content_type", bundle.getString("content_type"))
			data.put("sentiment_response", bundle.getString("sentiment_response")?.replace(" ", "_")?.lowercase(java.util.Locale.ROOT))
			data.put("sentiment_feedback", bundle.getString("sentiment_feedback"))
		} catch (e: Exception) {
			e.printStackTrace()
			app.core.session.CommonUtils.logException(e)
		}
		analytics2.AnalyticsTracker.track(AnalyticsEvent.sentimentCheckResponse, data)
	}

	/** Tracks that a sentiment check was shown; the event is tracked even if the payload fails part way. */
	fun trackSentimentCheckShow(bundle: Bundle) {
		val data = JSONObject()
		try {
			data.put("content_id", bundle.getString("content_id"))
			data.put("content_type", bundle.getString("content_type"))
			data.put("sentiment_show", "yes")
		} catch (e: Exception) {
			e.printStackTrace()
			app.core.session.CommonUtils.logException(e)
		}
		analytics2.AnalyticsTracker.track(AnalyticsEvent.sentimentCheckShow, data)
	}

	companion object {
		const val TAG = "BaseContentFragment"
		const val DEFAULT_POSITION = 0

		// Back button of the content screen: leaves the screen.
		@JvmStatic
		fun closeOnBack(fragment: BaseContentFragment) {
			fragment.closeSheet()
		}

		// An expanded question sheet is collapsed first; otherwise the screen is left.
		@JvmStatic
		fun closeIfExpanded(fragment: BaseContentFragment) {
			val behavior = fragment.bottomSheetBehavior
			// Collapsing does not hide, so the coordinator stays visible; only the overlay goes.
			if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
				behavior.state = BottomSheetBehavior.STATE_COLLAPSED
				fragment.overlayLayout?.visibility = View.GONE
			} else {
				fragment.closeSheet()
			}
		}

		// Dismiss button of the sentiment feedback sheet.
		@JvmStatic
		fun closeOnDismiss(fragment: BaseContentFragment) {
			// The readiness check guards the lateinit sheet, which has no value until
			// showLeaveFeedbackDialog first runs.
			if (fragment.isSentimentSheetReady() && fragment.sentimentFeedbackBottomSheet.isShowing) {
				fragment.sentimentFeedbackBottomSheet.dismiss()
			}
		}

		// Any other tap on the question bar opens the question sheet.
		@JvmStatic
		fun handleDefaultAction(fragment: BaseContentFragment) {
			fragment.showBottomSheet()
		}
	}

	private fun isSentimentSheetReady(): Boolean = this::sentimentFeedbackBottomSheet.isInitialized

	/**
	 * The rating of the sentiment feedback sheet: the option picked in its spinner (the sheet
	 * opens on the current rating as that position); null while no sheet has been built.
	 */
	val rating: Int?
		get() = sentimentFeedbackDialog()?.findViewById<AppCompatSpinner>(R.id.sentimentOptionSpinner)?.selectedItemPosition

	/** The content screen's view model (kept in this fragment's store), which sends the sentiment feedback. */
	val sentimentViewModel: app.album2.ContentDetailViewModel
		get() = ViewModelProvider(this)[app.album2.ContentDetailViewModel::class.java]
	/** The awareness bottom sheet's binding, null until initBottomSheet inflates it. */
	fun awarenessSheetBinding(): LayoutAwarenessBottomSheetBinding? = binding

	/** The feedback sheet's submissions (rating and text), which the detail screens send. */
	val modelStore = MutableLiveData<SentimentCheck>()
}
