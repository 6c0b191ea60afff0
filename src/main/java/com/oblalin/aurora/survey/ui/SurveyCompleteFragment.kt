/*
 * Shows the outcome screen after a survey response and lists more surveys below it. The screen is
 * chosen by the status code in the SurveyStatusResponse passed in the arguments. onViewCreated
 * reads that response and sets the host activity's header and this screen's title, text, image and
 * date by code. When the network is up, it also starts loading surveys through a SurveyViewModel
 * shared at activity scope. The list's adapter reports taps to onItemClick, which opens the chosen
 * survey in a new PulseSurveyActivity and ends the current one.
 */
package com.oblalin.aurora.survey.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.model.pulse_survey.SurveyStatusResponse
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.survey.base.BaseFragment
import app.core.ads.FlagSet
import app.core.ads.ValueStore
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.survey.adapter.SurveyListAdapter
import app.surveys.databinding.SurveyResultsBindingBase
import app.survey.state.SurveyViewModel
import app.util.UiHelper
import app.image2.ViewUtils

class SurveyCompleteFragment : BaseFragment(), IRecyclerViewClickListener<Survey> {

    lateinit var binding: SurveyResultsBindingBase
    /**
     * Scoped to the host activity, so this SurveyViewModel instance is shared with that activity
     * and its other fragments. Reading it with no activity attached fails the cast to a non-null
     * SurveyViewModel.
     */
    private val viewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it, ViewModelProviders.DefaultFactory(it.application))
                .get(SurveyViewModel::class.java)
        } as SurveyViewModel
    }
    lateinit var surveyStatusResponse: SurveyStatusResponse
    private lateinit var adapter: SurveyListAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root_view: View?
        binding =
            SurveyResultsBindingBase.inflate(inflater, container, false)
        // Lets LiveData values that the layout reads through viewModel refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        root_view = binding.root
        return root_view
    }

    /**
     * item is cast to Survey with no check, so the adapter must pass only Survey items. The
     * current activity is finished after the start, so this result screen does not stay behind the
     * new survey.
     */
    override fun <T> onItemClick(item: T) {
        val survey = item as Survey
        context?.startActivity(Intent(getContext(), PulseSurveyActivity::class.java)
            .putExtra("contentId", survey.id)
            .putExtra("coming_form", "surveysListing")
            .putExtra("mix_panel_source", "thank_you"))
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With Main.immediate the block runs at once when already on the main thread. The listener
        // it sets is replaced by the one set at the end of this method, which also finishes the
        // activity.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            binding.btnDone.setOnClickListener {
                activity?.finish()
            }
        }
        // The arguments must hold a SurveyStatusResponse under this key; if it is missing, the
        // cast to a non-null type throws.
        surveyStatusResponse = arguments?.getParcelable<SurveyStatusResponse>("surveyErrorResponse") as SurveyStatusResponse
        // A missing code counts as 404 only for the header. The body below switches on the raw
        // code, so a null code gets the navigation-title header but the error view.
        val responseCode = surveyStatusResponse.code ?: 404
        // Precondition: the fragment is hosted by PulseSurveyActivity, and that activity's views
        // include textviewHeader.
        val activity = activity as PulseSurveyActivity

        // For 200 and 201 the header shows the survey name, and for 1008 and 404 the survey
        // navigation title. Any other code leaves the header as it was.
        if (responseCode == 201 || responseCode == 200) {
            val textViewHeader = activity.findViewById<CustomTextView_Semibold>(R.id.textviewHeader)
            textViewHeader.setText(surveyStatusResponse.surveyName)
        } else if (responseCode == 1008 || responseCode == 404) {
            val textViewHeader = activity.findViewById<CustomTextView_Semibold>(R.id.textviewHeader)
            textViewHeader.setText("${activity.getString(R.string.navigation_title_survey)}")
        }
        adapter = SurveyListAdapter(this, SurveyListAdapter.SURVEY_LIST_VIEW)
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(getActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setNestedScrollingEnabled(false)
        // Without a network, no survey load is started here.
        val isNetworkAvailable = ViewUtils.isNetworkAvailable()
        if (isNetworkAvailable) {
            viewModel!!.loadSurveys(false, true, 5);
        }
        // 1008 and 201 share the success texts and image and differ only in where the completion
        // date comes from.
        when (surveyStatusResponse.code) {
            1008, 201 -> {
                binding.txtHeader.setText(activity.getString(R.string.survey_success_title))
                binding.txtDesc.setText(activity.getString(R.string.survey_success_description))
                binding.imgSurveyStatus.setImageDrawable(activity.getDrawable(R.drawable.ic_survey_thanks))
                var code = surveyStatusResponse.code ?: 0
                var msg = surveyStatusResponse.msg ?: ""
                when (code) {
                    201 -> {
                        UiHelper.showView(binding.txtDate)
                        // The device's current date, formatted as a short month name, a two-digit
                        // day and a four-digit year.
                        val currentDateTime =
                            SimpleDateFormat("MMM dd, yyyy").format(Date())
                        showCompletedOn(currentDateTime)
                    }
                    1008 -> {
                        UiHelper.showView(binding.txtDate)
                        // For 1008, msg must be a JSON object with a string respondedAt; any other
                        // msg makes JSONObject or getString throw.
                        var dateStr = JSONObject(msg).getString("respondedAt")
                        dateStr = ViewUtils.formatDateOnly(dateStr)
                        showCompletedOn(dateStr)
                    }
                    else -> {
                        UiHelper.hideView(binding.txtDate)
                    }
                }

            }
            200 -> {
                binding.txtHeader.setText(activity.getString(R.string.survey_expire_title))
                var format = activity.getString(R.string.survey_expire_description).format(surveyStatusResponse.surveyName.toString())
                binding.txtDesc.setText(format)
                binding.imgSurveyStatus.setImageDrawable(activity.getDrawable(R.drawable.ic_survey_closed))
            }
            404 -> {
                binding.txtHeader.setText(activity.getString(R.string.survey_not_found_title))
                binding.txtDesc.setText(activity.getString(R.string.survey_not_found_description))
                binding.imgSurveyStatus.setImageDrawable(activity.getDrawable(R.drawable.ic_survey_not_found))
            }
            else -> {
                // Any other code, null included, hides the result layout and shows the no-data
                // views built from the response's throwable.
                UiHelper.hideView(binding.mainLayout)
                showErrorView(surveyStatusResponse.throwable ?: Throwable("Genric"), 0, binding.layNoData, binding.tvNoData, binding.tvNoDataDesc);
            }
        }
        binding.btnDone.setOnClickListener {
            activity.finish()
        }
        // The error is cleared before it is handled so the same value is not acted on again when
        // the observer is re-subscribed; the cleared value itself comes back here and is left as it is
        // (clearing it again re-notified this observer without end).
        viewModel!!.loadError.observe(viewLifecycleOwner, Observer {
            if (it != null) viewModel!!.loadError.value = null
            performOperationWithoutGuards(it) {
            }

        })
    }

    /**
     * Fills txtDate with the survey_survey_completed_on format string and emits one FlagSet with
     * isChecked set on the ValueStore subject per call. It is reached only for codes 201 and 1008.
     */
    fun showCompletedOn(dateStr: String) {
        binding.txtDate.setText(
            activity?.getString(R.string.survey_survey_completed_on)?.format(dateStr)
        )
        // Tell subscribers that a survey has been updated
        val event = FlagSet()
        event.isChecked = true
        ValueStore.getInstance().subject.onNext(event)
    }

    /** Runs [operation] on [value] as it is: no null or state check is made first. */
    private fun <T> performOperationWithoutGuards(value: T, operation: (T) -> Unit) {
        operation(value)
    }

    companion object {
        /** The screen state before any survey result has arrived, as on the home screen. */
        const val INITIAL_STATE = 0
    }
}
