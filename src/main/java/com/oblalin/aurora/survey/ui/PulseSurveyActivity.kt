/*
 * Hosts the survey screen. On create it inflates the toolbar binding, binds the view model and
 * reads the launch extras. It then picks a start path from network state and the "coming_form"
 * extra: it fetches the survey on the IO dispatcher, adds an alert-bar fragment, or shows the
 * complete screen with an error. It observes the view model's survey response and error event
 * through callback observers. Back presses open a discard dialog, and a canceled callback for the
 * "discard" action ends the activity through exitSurvey.
 */
package com.oblalin.aurora.survey.ui

import network.services.AppModule
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.survey.handlers.SurveyFetchCallback as SurveyObserverCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.i10.LocaleActivity
import com.oblalin.aurora.commons.model.pulse_survey.SurveyStatusResponse
import com.oblalin.aurora.commons.utils.DialogUtils
import app.util3.CoroutineLauncher
import app.surveys.databinding.ToolbarBindingBase
import app.core.ads.FlagSet
import app.core.ads.ValueStore
import extensions.ViewExtensions
import app.clicks2.ViewModelFactory
import app.image2.ViewUtils
import app.di.provider.AlertComponentBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.SurveyOnClickListener
import utils.AppUtils
import showall.callbacks.CallbackObserver
import retrofit2.a_2
import app.survey.state.FetchSurveyCoroutine
import app.survey.state.SurveyViewModel
import strings.StringUtils
import util.DrawableUtils
import androidx.fragment.app.Fragment
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions

class PulseSurveyActivity : LocaleActivity(), DialogUtils.CallBackDialogUtil {

    /**
     * Filled by the injection in init. The lazy viewModel dereferences it with !!, so it must be
     * set before viewModel is first read.
     */
    @JvmField
    @Inject
    var viewModelFactory: ViewModelFactory? = null

    lateinit var binding: ToolbarBindingBase
    private val dialogUtils = DialogUtils()
    val viewModel: SurveyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory!!)[SurveyViewModel::class.java]
    }
    var surveyInstanceId: String? = null
    lateinit var comeFrom: String
    /**
     * Runs at construction, before onCreate, so viewModelFactory is already set when onCreate
     * first reads viewModel.
     */
    init {
       AlertComponentBuilder(AppModule(0), AppModule(0), a_2(), AppModule(0)).inject(this)
    }
    var valueMap = HashMap<Any, Any>()

    /** The answer options of each question, by question index; filled when the survey loads. */
    var extrasCache = HashMap<Int, ArrayList<SurveyQuestionOptions>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding =
            ToolbarBindingBase.inflate(layoutInflater)
        binding.viewModel = viewModel
        setContentView(binding.root)
        dialogUtils.setCallbackListener(this)

        // Registered enabled and bound to this activity's lifecycle, so system back goes to the
        // discard dialog instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // A missing extra or null intent gives "", which never matches the "deeplink" check in
        // exitSurvey.
        viewModel.startSource = intent?.getStringExtra(
            "mix_panel_source"
        ) ?: ""

        val contentId = intent?.getStringExtra("contentId") ?: ""
        comeFrom = intent?.getStringExtra("coming_form") ?: ""

        // Online with "surveysListing": marks the error state, hides progress, fetches and clears
        // the name. Online with "surveyAlerts": shows progress, sets the ad hoc title and adds a
        // fragment without fetching. Any other online value shows progress and fetches. Offline:
        // shows the complete screen with a connection error.
        if (ViewUtils.isNetworkAvailable()) {
            if (StringUtils.isNotEmpty(comeFrom) && comeFrom == "surveysListing"){
                viewModel.isErrorState.value=true
                viewModel.isProgressVisible.value = false
                // The fetch is launched on Dispatchers.IO, keeping it off the main thread.
                DrawableUtils.viewModelScope(viewModel).launch(Dispatchers.IO) { FetchSurveyCoroutine(viewModel, contentId).fetch() }
                viewModel.surveyName.value = ""
            }else if (comeFrom == "surveyAlerts"){
                viewModel.isErrorState.value=true
                viewModel.isProgressVisible.value = true
                viewModel.surveyName.value = getString(R.string.adhoc_survey_title)
                DrawableUtils.addFragment(this, a_2.G("alert_bar",PulseSurveyActivity::class.java.simpleName),"SurveyListingFragment")
            } else {
                viewModel.isProgressVisible.value = true
                DrawableUtils.viewModelScope(viewModel).launch(Dispatchers.IO) { FetchSurveyCoroutine(viewModel, contentId).fetch() }
            }
        } else {
            viewModel.isErrorState.value=true
            viewModel.isProgressVisible.value = true
            // The complete screen receives no data and a Throwable whose message is
            // "ERROR_INTERNETCONNECTION".
            showSurveyCompleteScreen(SurveyStatusResponse(null,"", Throwable("ERROR_INTERNETCONNECTION")))
        }

        // Both observers are registered after the start branch, with this activity as owner.
        viewModel.surveyResponse.observe(this ,
            CallbackObserver(
                10,
                SurveyObserverCallback(this, 0)
            )
        )
        viewModel.errorEvent3.observe(this, CallbackObserver(11, SurveyObserverCallback(this, 1)))

        binding.backButton.setOnClickListener(SurveyOnClickListener(this, 4))
    }



    override fun selectFromPhotos() {}

    override fun attachFiles() {}

    override fun selectPhotosVideo() {}

    override fun startCameraIntent() {}

    override fun startCameraVideoIntent() {}

    /**
     * Only the "discard" action closes the survey. Any other action name, including null, is
     * ignored.
     */
    override fun canceled(actionName:String?) {
        if(actionName== "discard")
            exitSurvey()
    }

    override fun ok(actionName:String?) {}

    /**
     * Hides both skeleton placeholders first, then adds SurveyCompleteFragment with the response,
     * which may be null, under "surveyErrorResponse".
     */
    fun showSurveyCompleteScreen(surveyStatusResponse: SurveyStatusResponse?) {
        ViewExtensions.hide(binding.surveySkeleton.skeletonLayoutHome)
        ViewExtensions.hide(binding.surveyQuestionSkeleton.skeletonLayoutQuestion)
        DrawableUtils.addFragment(this, SurveyCompleteFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelable("surveyErrorResponse", surveyStatusResponse)
            }
        }, "SurveyCompleteFragment")
    }

    /** Shows [fragment] in place of the screen's content, under [tag]. */
    fun replaceFragment(fragment: Fragment, tag: String) {
        DrawableUtils.replaceFragment(this, fragment, android.R.id.content, tag)
    }

    override fun postFromDialogCallback() {}

    fun exitSurvey() {
        // A survey opened with start source "deeplink" publishes an expanded FlagSet to
        // ValueStore's publisher before finishing. Every other source just finishes.
        if (viewModel.startSource == "deeplink") {
            val flagSet = FlagSet().apply {
                isExpanded = true
            }
            // Notify subscribers before closing a survey opened from a deeplink
            ValueStore.getInstance().publisher.onNext(flagSet)
            finish()
        } else
            finish()
    }

    /**
     * Every back press only shows the dialog. The activity closes only when the dialog reports
     * canceled for "discard".
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dialogUtils.showDialog(
                getString(R.string.discard_survey),
                getString(R.string.discard_text),
                "",
                "discard",
                this@PulseSurveyActivity,
                getString(R.string.discard),
                getString(R.string.cancel_tv)
            )
        }
    }


    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }

}
