/*
 * Shows the introduction screen of a pulse survey from the SurveyResponse passed in the fragment
 * arguments, and moves on to the question screen when the shared view model reports a start tap.
 * The binding uses the view model owned by the hosting PulseSurveyActivity, so the fragment must
 * be hosted by that activity or the casts fail. onViewCreated reads the argument first, then wires
 * the two click listeners, starts collecting button events, and fills in the description,
 * estimated time and closing texts that all depend on surveyResponse.
 */
package com.oblalin.aurora.survey.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.survey.base.BaseFragment

import app.survey.handlers.SurveyHomeClickListener

import app.survey.state.SurveyViewModel

import app.surveys.databinding.SurveyQuestionBinding as SurveyHomeFragmentBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import strings.StringUtils

class SurveyHomeFragment: BaseFragment() {

    lateinit var binding: SurveyHomeFragmentBinding
    lateinit var surveyResponse : SurveyResponse
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SurveyHomeFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = (activity as PulseSurveyActivity).viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes this cast throw, because null cannot be cast to the non-null
        // SurveyResponse; the field must be set here before any of the text setters below read it.
        surveyResponse = arguments?.getParcelable<Parcelable>("surveyResponse") as SurveyResponse
        binding.imgStatusIcon.setOnClickListener(SurveyHomeClickListener(this, 0))
        // Collecting suspends this coroutine for as long as events keep arriving, so it runs in
        // its own launch rather than inline, where it would block the rest of this method.
        lifecycleScope.launch(Dispatchers.Default) {
            startButtonClickEvents()
        }

        binding.btnStart.setOnClickListener(SurveyHomeClickListener(this, 1))
        // An empty or missing intro message falls back to the generic survey description string.
        if (StringUtils.isNotEmpty(surveyResponse.introMessage)) {
            binding.txtDesc.text = surveyResponse.introMessage
        } else {
            binding.txtDesc.text = getString(R.string.survey_description)
        }

        // Only exactly 1 picks the singular string; 0 or 5, for example, use the plural format,
        // which setEstimatedTimeText fills with the number.
        setEstimatedTimeText(if (surveyResponse.estimatedTime ==1) R.string.survey_est_time_min else R.string.survey_est_time_mins)
        // A value of 0 uses a fixed string with no number in it; 1 uses the singular format; any
        // other value, negatives included, uses the plural format filled in by setClosingDaysText.
        when(surveyResponse.surveyClosedInDays){
            0 -> binding.txtRemaining.text = activity?.getString(R.string.survey_closes_today)
            1 -> setClosingDaysText(R.string.survey_closes_in_day)
            else -> setClosingDaysText(R.string.survey_closes_in_days)
        }

        // Surveys closing within 0 to 3 days get the negative color on both the text and the
        // calendar icon; for example, 3 is tinted and 4 is not.
        if (surveyResponse.surveyClosedInDays in 0..3) {
            binding.txtRemaining.setTextColor(ContextCompat.getColor(binding.txtRemaining.context, R.color.color_negtive))
            binding.imgCalendar.setColorFilter(ContextCompat.getColor(binding.imgCalendar.context, R.color.color_negtive), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Only TAP_ON_START_SURVEY is acted on; every other action type is ignored.
     */
    private suspend fun startButtonClickEvents() {
        (activity as PulseSurveyActivity).viewModel.buttonEvents.collect{
            when(it) {

                SurveyViewModel.ActionType.TAP_ON_START_SURVEY -> {
                    requireActivity().cancelNotification().initializeSurvey()
                    findNavController().navigate(R.id.action_surveyHomeFragment_to_surveyQuestionFragment)
                }
                else -> {}
            }
        }
    }

    private fun setClosingDaysText(res: Int) {

        // The resource is a format string that receives the day count; if the fragment has no
        // activity, the text is set to null.
        binding.txtRemaining.text = activity?.getString(res)?.format(surveyResponse.surveyClosedInDays)
    }

    private fun setEstimatedTimeText(res: Int) {
        binding.txtTime.text = activity?.getString(res)?.format(surveyResponse.estimatedTime)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
