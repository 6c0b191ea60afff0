package com.oblalin.aurora.sfcore.recognition_hub.fragments

import com.oblalin.aurora.commons.model.Resource
import app.clicks.ClickDispatcher
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.utils.BaseFragment

import app.util.UiHelper
import app.databinding4.MentionInputBinding as FragmentNominateColleagueBinding
import content.report.ReportViewModel
import theme.ThemeUtils
import app.recognition.hub2.NominateColleagueViewModel
import app.recognition.hub.NominateColleagueHandler

class NominateColleagueFragment : BaseFragment() {

    private var _binding: FragmentNominateColleagueBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; access outside that window
     * throws.
     */
    val binding get() = _binding!!
    lateinit var awardListener: IGiveRecognitionHubAwardListener
    /**
     * Scoped to the activity, which sets the award (selectedDelegate) and the picked colleague
     * (selectedPerson) this screen nominates.
     */
    val viewModel: NominateColleagueViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[NominateColleagueViewModel::class.java]
    }
    /**
     * Scoped to the activity so feedback and report results posted by other screens reach this
     * one.
     */
    val sharedViewModel: ReportViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; any other host makes this cast throw at
        // attach time.
        awardListener = context as IGiveRecognitionHubAwardListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nominate_colleague, container, false)
        val peerAwardItem = viewModel.selectedDelegate
        binding.delegateItem = peerAwardItem
        binding.lifecycleOwner = viewLifecycleOwner

        // The header background must be a GradientDrawable in the layout, otherwise this cast
        // throws.
        val header = binding.headerView.background as GradientDrawable
        header.setStroke(resources.getDimension(R.dimen.dp_1).toInt(), ThemeUtils.getBrandColor())

        UiHelper.tintProgressBar(binding.progress, ThemeUtils.getBrandColor())

        binding.messageInput.addTextChangedListener {
            // A null or empty message disables the submit button.
            viewModel.reason = it?.toString()
            viewModel.updateEnableButton(it?.isNotEmpty() ?: false)
        }

        // Nominates (or, with content moderation on, first checks the reason as feedback); offline
        // it only shows the no-internet message.
        binding.headerView.setOnClickListener(ClickDispatcher(this, 27))

        // The enabled state comes from the view model, not from the emitted value; the value only
        // controls clickability.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.button.isEnabled = viewModel.enableButton
            binding.button.isClickable = it
            binding.button.text = String.format(
                getString(R.string.recognition_hub_nominate_colleague_button_text),
                viewModel.selectedDelegate?.award?.awardName
            )
        }

        // A nomination made closes the flow with status 2 (posted), which the hub reads; a failed
        // one shows the toast and pops this step.
        // The request's Loading emission (sent before the call) is not a result yet.
        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Loading) return@observe
            if (result is Resource.Success<*>) return@observe NominateColleagueHandler(this, 4).invoke(2)
            if (result !is Resource.Success<*>) {
                context?.let {
                    Toast.makeText(it, resources.getString(R.string.recognition_hub_error_giving_award), Toast.LENGTH_SHORT).show()
                }
            }
            parentFragmentManager.popBackStack()
        }
        // With content moderation on, the reason is checked first (click kind 27): a clean result
        // nominates, a toxic one opens the moderation dialog; a failed check shows its message.
        val toxicityHandler = NominateColleagueHandler(this, 2)
        sharedViewModel.toxicityResult.observe(viewLifecycleOwner) { result ->
            toxicityHandler.invoke(result)
        }

        val errorHandler = NominateColleagueHandler(this, 0)
        sharedViewModel.error.observe(viewLifecycleOwner) { message ->
            message?.let { errorHandler.invoke(it) }
        }

        // The check's loading state drives the binding's loading flag.
        val loadingHandler = NominateColleagueHandler(this, 3)
        sharedViewModel.loading.observe(viewLifecycleOwner) { show ->
            loadingHandler.invoke(show)
        }


        return binding.root
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }
}
