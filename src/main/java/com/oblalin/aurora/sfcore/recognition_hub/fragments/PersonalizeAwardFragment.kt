/*
 * Lets the user edit the personalized message of the award held by the activity-scoped
 * RecognitionComposeViewModel. onCreateView fills the message box, the repeat switch and a
 * formatted publish date from selectedDelegate. Each edit is written back into
 * selectedDelegate.message and decides whether the form is enabled. A global layout listener on
 * the scroll view shows the header divider; it is added in onCreateView and removed in
 * onDestroyView. The host context must implement IGiveRecognitionHubAwardListener.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.utils.BaseFragment

import app.databinding4.EditorFormBaseBinding as FragmentPersonalizeAwardBinding
import app.core.state.AppPreferences
import app.clicks.ClickDispatcher
import app.recognition.hub2.RecognitionComposeViewModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PersonalizeAwardFragment : BaseFragment() {
    private var _binding: FragmentPersonalizeAwardBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    lateinit var awardListener: IGiveRecognitionHubAwardListener
    val viewModel : RecognitionComposeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RecognitionComposeViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes this cast throw ClassCastException
        // when the fragment attaches.
        awardListener = context as IGiveRecognitionHubAwardListener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {  }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_award, container, false)
        binding.brandColor = AppPreferences.getBrandColorInt()
        // The form starts disabled, and only a non-empty saved message enables it below.
        binding.enabled = false
        val peerAwardItem = viewModel.selectedDelegate
        peerAwardItem?.message?.let {
            binding.editTextMsg.setText(it)
            binding.enabled = it.isNotEmpty()
        }
        // A null delegate or a null repeatMessage leaves the switch off.
        binding.switchForMsg.isChecked = viewModel.selectedDelegate?.repeatMessage ?: false
        // A null opensAt, or a parse that returns null, fills the publish-text placeholder with an
        // empty string.
        binding.subtitle.text = getString(
            R.string.recognition_hub_personalized_award_publish_text,
            viewModel.selectedDelegate?.opensAt?.let {
                // Parses UTC-style timestamps such as 2024-03-05T10:00:00.000Z into "Mar 05,
                // 2024". A string in any other shape makes parse throw. The literal 'Z' is matched
                // as text, so the parser's zone is set to UTC.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                val date = inputFormat.parse(it)
                date?.let {
                    outputFormat.format(date)
                }
            } ?: ""
        )

        binding.tvPersonalizeMsgDes.text = getString(R.string.recognition_hub_personalize_award_description)

        binding.editTextMsg.addTextChangedListener {
            // A null editable counts as empty, so the form is disabled.
            binding.enabled = it?.isNotEmpty() == true
            // The text is stored on the view model's delegate as each edit happens; with a null
            // delegate the text is dropped.
            viewModel.selectedDelegate?.message = it.toString()
        }

        // The title action saves the personalized message (and the always-use switch) and reports
        // the award as done; offline it only shows the no-internet message.
        binding.title.setOnClickListener(ClickDispatcher(this, 28))

        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so that binding still refers to this view; the listener reads
        // binding each time it runs.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * The divider shows only once the scroll passes the header's height. With a 120px header,
     * scrollY 121 shows it and scrollY 120 hides it. A null header counts as 0, so any positive
     * scroll shows it.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val y = binding.scrollView.scrollY
        binding.headerDivider.isVisible = y > binding.header?.measuredHeight ?: 0
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }
}
