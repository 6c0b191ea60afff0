/*
 * Builds the product feedback screen by binding a HelpFeedbackViewModel into the layout, coloring
 * the toolbar and submit button with the brand color, filling a spinner of feedback options and
 * loading survey alerts. Two Rx subjects are subscribed with FeedbackStateHandler consumers. Their
 * subscriptions go into compositeDisposable, which onDestroy disposes. The view model's status
 * message and submit-enabled LiveData are observed through FeedbackObserver for as long as the
 * activity lives.
 */
package com.oblalin.aurora.zeus.help

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.k_2
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.a2_2
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.core.ads.ListenerBridge
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.views.CustomScrollView
import favourites.ActionConsumer
import app.databinding3.HelpFeedbackBinding
import errors.ErrorHandler
import help.feedback.HelpFeedbackViewModel
import app.feed.model2.FlagSet
import app.network7.BackClickListener
import app.network7.FeedbackObserver
import app.network7.FeedbackStateHandler
import io.reactivex.disposables.CompositeDisposable
import app.net.AppPreferences
import app.ui.common.ScrollChangeHandler
import app.data2.FileStreamEncoder
import survey.alert.SurveyAlertView
import utils.AppUtils
import app.album.viewmodel.RepositoryViewModelFactory

class HelpFeedbackActivity : BaseActivity() {

    private lateinit var binding: HelpFeedbackBinding
    lateinit var viewModel: HelpFeedbackViewModel
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.help_feedback_activity)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        // The provider hands back the same view model when the activity is recreated, so typed
        // feedback and state survive rotation.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("helpFeedbackRepository", 2)).get(HelpFeedbackViewModel::class.java)
        binding.viewModel = viewModel
        // Lets a long description scroll inside the text box.
        findViewById<EditText>(R.id.edDescription)
            .movementMethod = ScrollingMovementMethod()
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppPreferences.getBrandColor())
        findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text =
            this.getString(R.string.navigation_product_feedback)
        findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(BackClickListener(this))

        // The spinner's choices come from the feedback_array string resource, in its order.
        val dropDownItems = this.resources.getStringArray(R.array.feedback_array).toList()
        val options = k_2(this, dropDownItems)
        options.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.helpOption).adapter = options
        findViewById<AppCompatSpinner>(R.id.helpOption).setSelection(options.count)

        findViewById<AppCompatSpinner>(R.id.helpOption).onItemSelectedListener = a2_2(this, 5)

        // Keeping the subscription in compositeDisposable lets onDestroy cut it off together with
        // the one below.
        ListenerBridge.getInstance().subject.subscribe(ActionConsumer(10, FeedbackStateHandler(this, 0)))
            .run { compositeDisposable.add(this) }
        // The second consumer receives the subject's errors, so a failed event is handed to
        // ErrorHandler rather than left unhandled.
        FileStreamEncoder.getInstance().subject.subscribe(ActionConsumer(11, FeedbackStateHandler(this, 1)),
                ActionConsumer(12, ErrorHandler.INSTANCE))
            .run { compositeDisposable.add(this) }
        // This flag set is emitted only after the subscriptions above are in place, so their
        // consumers are already listening when it goes out.
        FlagSet().apply {
            visible = true
            enabled = false
        }.run {
            FileStreamEncoder.getInstance().subject.onNext(this)
        }

        findViewById<CustomScrollView>(R.id.scroll_view)
            .setOnScrollChangeListener(ScrollChangeHandler(2))

        SurveyAlertView(binding.surveyAlertInHnF, this).loadSurveyAlerts()

        // ColorStateList picks the first matching spec. Enabled uses the full brand color, and any
        // other state uses the brand color with alpha 80 of 255, about 31% opaque.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
                AppPreferences.getBrandColor(),
                ColorUtils.setAlphaComponent(AppPreferences.getBrandColor(), 80)
        )
        val colorStates = ColorStateList(states, colors)
        findViewById<Button>(R.id.submit).backgroundTintList = colorStates
        if (g_2.t) {
            findViewById<Button>(R.id.submit).setTextColor(Color.parseColor("#80ffffff"))
        }
        // Keeps the keyboard closed when the screen opens, even though the description box exists.
        AppUtils.hideKeyboard(findViewById<EditText>(R.id.edDescription))
        // Both observers are tied to this activity, so they stop getting updates once it is
        // destroyed.
        viewModel.statusMessage.observe(this, FeedbackObserver(this, 0))
        viewModel.submitEnabled.observe(this, FeedbackObserver(this, 1))

    }


    override fun onDestroy() {
        // Disposing before super.onDestroy ends the subject subscriptions before the activity is
        // torn down, so their handlers no longer act on it.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object{
        const val INITIAL_INDEX: Int = 0
    }

}
