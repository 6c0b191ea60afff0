/*
 * Runs the product feedback screen. onCreate binds the layout to a HelpFeedbackViewModel, wires
 * the option spinner, participant switch, back button and scroll listener, and subscribes to three
 * event subjects whose subscriptions are disposed in onDestroy. The view model's feedbackSubmitted
 * and submitEnabled LiveData are observed for the rest of the activity's life. submitFeedback
 * collects the form fields into an ordered map and passes them to the view model's repository.
 * updateParticipantSwitchColors and updateSnackbar repaint parts of the screen from the brand
 * color and the stored alert count.
 */
package com.oblalin.aurora.sfcore.help

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.k_2
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.a2_2
import androidx.core.graphics.a_2
import androidx.databinding.DataBindingUtil
import app.awareness.ErrorCallbackLambda
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.views.CustomScrollView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import app.content6.FunctionConsumer
import app.databinding2.SettingsBinding
import app.core.ads.FlagSet
import app.core.ads.ListenerBridge
import app.core.ads.MenuHoverHandler
import app.core.ads.ValueStore
import app.album.viewmodel.RepositoryViewModelFactory
import helpfeedback.viewmodel.HelpFeedbackViewModel
import app.ui.common.HelpFeedbackClickListener
import app.ui.common.HelpFeedbackObserver
import app.ui.common.HelpFeedbackStateCallback
import app.ui.common.ScrollChangeHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.listeners.CheckedChangeDispatcher
import app.core.state.AppPreferences
import survey.alert.SurveyAlertView
import utils.AppUtils

class HelpFeedbackActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE3 = 0
    }

    /**
     * Assigned first in onCreate; reading binding or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    lateinit var viewModel: HelpFeedbackViewModel
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.sf_help_feedback_activity)
        // Without a lifecycle owner, LiveData expressions in the bound layout would not update the
        // views.
        binding.lifecycleOwner = this

        // The provider keys the instance to this activity's viewModelStore, so a configuration
        // change gets the same view model back instead of a new one; the factory's arguments are
        // passed as they stand.
        viewModel = ViewModelProvider(
            viewModelStore,
            RepositoryViewModelFactory(
                "helpFeedbackRepository",
                0
            )
        ).get(HelpFeedbackViewModel::class.java)

        binding.viewModel = viewModel

        // Lets a long description scroll inside the field instead of growing it.
        findViewById<EditText>(R.id.edDescription).movementMethod = ScrollingMovementMethod()

        findViewById<Switch>(R.id.participantSwitch).setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                this,
                1
            )
        )

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            AppPreferences.getBrandColorInt()
        )

        findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text =
            this.getString(R.string.navigation_product_feedback)

        findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(
            HelpFeedbackClickListener(
                this,
                0
            )
        )


        // The spinner entries come from the feedback_array resource, turned into a list for the
        // adapter.
        val helpOptionList = resources.getStringArray(R.array.feedback_array)
        val helpOptionListFinal = helpOptionList.toList()


        val adapter = k_2(
            this,
            helpOptionListFinal
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<AppCompatSpinner>(R.id.helpOption).adapter = adapter
        findViewById<AppCompatSpinner>(R.id.helpOption).setSelection(adapter.count)

        findViewById<AppCompatSpinner>(R.id.helpOption).onItemSelectedListener =
            a2_2(
                this,
                3
            )


        // A PublishSubject only hands a subscriber the items emitted after it subscribes, so these
        // three subscriptions are made before the emit further down. Each one goes into
        // compositeDisposable so onDestroy can cancel it. The numeric first arguments are passed
        // to FunctionConsumer as they stand.
        compositeDisposable.add(
            (ListenerBridge.getInstance().subject as PublishSubject<Any?>).subscribe(
                FunctionConsumer(
                    17,
                    HelpFeedbackStateCallback(
                        this,
                        0
                    )
                )
            )
        )

        compositeDisposable.add(
            (MenuHoverHandler.getInstance().subject as PublishSubject<Any?>).subscribe(
                FunctionConsumer(
                    13,
                    HelpFeedbackStateCallback(
                        this,
                        1
                    )
                ), FunctionConsumer(14, ErrorCallbackLambda.errorLogFourteen)
            )
        )

        compositeDisposable.add(
            (ValueStore.getInstance().subject as PublishSubject<Any?>).subscribe(
                FunctionConsumer(
                    15,
                    HelpFeedbackStateCallback(this, 2)
                ), FunctionConsumer(16, ErrorCallbackLambda.errorLogFifteen)
            )
        )

        // Sent only after the subscription above exists, so that handler can receive this item if
        // emit feeds the same subject.
        MenuHoverHandler.getInstance().emit(
            FlagSet().apply {
                selected = true
                enabled = false
            }
        )

        findViewById<CustomScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            ScrollChangeHandler(
                0
            )
        )
        SurveyAlertView(binding.surveyAlertInHnF, this).loadSurveyAlerts()

        // A ColorStateList picks the first state set that matches, so an enabled button gets the
        // brand color and a disabled one the derived grey; states and colors are paired by index,
        // so their order must stay aligned.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),  // Enabled state
            intArrayOf(-android.R.attr.state_enabled) // Disabled state
        )
// Get the brand color
        val brandColor = AppPreferences.getBrandColorInt()

// Color for the disabled state, derived from the brand color
        val greyColor = a_2.c(brandColor, 80)

        val colors = intArrayOf(
            brandColor,
            greyColor
        )

        val colorStateList = ColorStateList(states, colors)
        findViewById<Button>(R.id.submit).backgroundTintList = colorStateList

        if (g_2.t) {
            findViewById<Button>(R.id.submit).setTextColor(Color.parseColor("#80ffffff"))
        }
        AppUtils.hideKeyboard(findViewById<EditText>(R.id.edDescription))

        // Registered with this activity as owner, so the observers are removed when it is
        // destroyed and only run while it is at least started.
        viewModel.feedbackSubmitted.observe(
            this,
            HelpFeedbackObserver(this, 0)
        )

        viewModel.submitEnabled.observe(
            this,
            HelpFeedbackObserver(
                this,
                1
            )
        )

        // Paints the switch once from its starting checked and enabled state.
        updateParticipantSwitchColors(
            findViewById<Switch>(R.id.participantSwitch).isChecked,
            findViewById<Switch>(R.id.participantSwitch).isEnabled
        )

    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the subject handlers from reaching this activity
        // after it is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Sets multiply filters on the switch's thumb and track. Enabled and checked uses the brand
     * color on both; enabled and unchecked uses two fixed greys; disabled uses fixed greys
     * whatever the checked state is. MULTIPLY scales each drawable pixel by the filter color, so
     * these colors come out truest on white drawables.
     */
    fun updateParticipantSwitchColors(status: Boolean, enabled: Boolean) {
        val brandColor: Int = AppPreferences.getBrandColorInt()
        val disabledThumb = Color.parseColor("#ECECEC")
        val brandColor2: Int = AppPreferences.getBrandColorInt()
        val disabledTrack = Color.parseColor("#B9B9B9")
        if (enabled) {
            findViewById<Switch>(R.id.participantSwitch).thumbDrawable.colorFilter =
                PorterDuffColorFilter(
                    if (status) brandColor else disabledThumb,
                    PorterDuff.Mode.MULTIPLY
                )
            findViewById<Switch>(R.id.participantSwitch).trackDrawable.colorFilter =
                PorterDuffColorFilter(
                    if (status) brandColor2 else disabledTrack,
                    PorterDuff.Mode.MULTIPLY
                )
        } else {
            findViewById<Switch>(R.id.participantSwitch).thumbDrawable.colorFilter =
                PorterDuffColorFilter(
                    Color.parseColor("#B9B9B9"), PorterDuff.Mode.MULTIPLY
                )
            findViewById<Switch>(R.id.participantSwitch).trackDrawable.colorFilter =
                PorterDuffColorFilter(
                    Color.parseColor("#E9E9E9"), PorterDuff.Mode.MULTIPLY
                )
        }
    }

    /**
     * Shows the alert count on the snackbar text when there is at least one alert; at zero or
     * below the view is hidden. The visible branch shows the view again if it was hidden
     * earlier.
     */
    fun updateSnackbar() {
        AppPreferences.getInstance()
        if (AppPreferences.getAlertCount() > 0) {
            AppUtils.setAlertCountText(findViewById<CustomTextView_Regular>(R.id.snackbarTextView))
            findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            findViewById<CustomTextView_Regular>(R.id.snackbarTextView).setOnClickListener(
                HelpFeedbackClickListener(this, 1)
            )
        } else {
            findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
        }
    }

    /**
     * Sends the form (subject, description, picked topic, research opt-in) when online and marks it
     * submitted; fromRating sends it under the rating topic, as the rating prompt does. Offline only
     * the network error shows.
     */
    fun submitFeedback(fromRating: Boolean) {
        // Returns before building anything, so an offline attempt leaves feedbackSubmitted
        // unchanged.
        if (!app.util.AppUtils.isNetworkAvailable()) {
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            return
        }
        // A LinkedHashMap keeps insertion order, so the keys reach the repository in the order
        // written here.
        val fields = LinkedHashMap<String, Any?>()
        // Null parts are dropped before joining: subject "Crash" with a null description gives
        // "Crash", and with both set the two are joined by a newline.
        fields["feedbackMsg"] = listOfNotNull(viewModel.subject.value, viewModel.description.value).joinToString("\n")
        // When fromRating is false, selectedCategory must be a valid index into categories.
        fields["helpTopics"] = if (fromRating) "rating_feedback" else viewModel.categories[viewModel.selectedCategory]
        fields["pageUrl"] = ""
        fields["pageTitle"] = getString(R.string.navigation_product_feedback)
        // A switch value that was never set is sent as false.
        fields["emailProductResearch"] = viewModel.emailProductResearch.value ?: false
        viewModel.repository.submitFeedback(fields)
        // Set right after the hand-off, and no result from the repository is checked; the observer
        // registered in onCreate reacts to this value.
        viewModel.feedbackSubmitted.value = true
    }
}
