/*
 * Shows one newsletter as HTML in a web view, driven by a polling view model's state flow.
 * onCreateView inflates the layout and binds a fragment-scoped view model to it, while
 * onViewCreated styles the toolbar, back button and top progress bar with the stored brand color.
 * It then asks the activity-scoped view model to poll the newsletter id from the arguments. It
 * collects that model's state for as long as the view lives, switching between the top progress
 * bar, the no-content message and the loaded page.
 */
package com.oblalin.aurora.sfcore.newsletter.screens

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import app.databinding2.EmptyBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import newsletter.NewsletterPollingState
import app.newsletter.polling.NewsletterPollingViewModel
import preferences.SharedPreferencesManager
import app.album.viewmodel.RepositoryViewModelFactory

class NewsLetterFragment : BaseFragment() {
    /**
     * Obtained from the activity's store, so it outlives this fragment's view and is created on
     * first use in onViewCreated; it is the instance that polls and emits the state shown here.
     */
    val newsletterViewModel: NewsletterPollingViewModel by lazy {
        ViewModelProvider(requireActivity(), RepositoryViewModelFactory("news_letter", 0)).get(NewsletterPollingViewModel::class.java)
    }

    lateinit var binding: EmptyBinding

    /**
     * A separate instance from newsletterViewModel, held in this fragment's own store although
     * built by a factory with the same arguments; it only feeds the layout's inputState binding.
     */
    lateinit var viewModel: NewsletterPollingViewModel
    lateinit var webView: AdvancedWebView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_newsletter, container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        webView = binding.root.findViewById(R.id.newletter_webview)
        val repo = RepositoryViewModelFactory("news_letter", 0)
        viewModel = ViewModelProvider(viewModelStore, repo).get(NewsletterPollingViewModel::class.java)
        binding.inputState = viewModel


        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = ""
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            SharedPreferencesManager.getBrandColor()
        )
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
            .setOnClickListener {
                findNavController().popBackStack()
            }
        // One tint list is reused for the progress, background and indeterminate tints, so the bar
        // shows only the brand color.
        val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .progressTintList = color
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .backgroundTintList = color
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            .indeterminateTintList = color
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).isIndeterminate =
            true



        // requireArguments throws if the fragment was opened with no bundle; with a bundle but no
        // newsletterId, nothing is polled or collected and the indicators keep their layout
        // defaults.
        requireArguments().getString("newsletterId")?.let { newsletterId ->
            newsletterViewModel.singlePoll(newsletterId)

            // Tied to the view's lifecycle rather than the fragment's; collectLatest drops work
            // for a state as soon as a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                newsletterViewModel.state.collectLatest { state ->
                    when(state){
                        is NewsletterPollingState.Loading ->{
                            binding.progressBarTopDetail.visibility = View.VISIBLE
                            binding.progressBarNoContent.visibility = View.GONE
                        }
                        is NewsletterPollingState.Polling ->{
                            binding.progressBarTopDetail.visibility = View.VISIBLE
                            binding.progressBarNoContent.visibility = View.GONE

                        }
                        is NewsletterPollingState.Success ->{
                            // The HTML string is rendered with no base URL, so relative links and
                            // resources in it resolve against no site, and with no history URL.
                            webView.loadDataWithBaseURL(
                                null,
                                state.success.data,
                                "text/html",
                                "utf-8",
                                null
                            );
                            binding.progressBarTopDetail.visibility = View.GONE
                            binding.progressBarNoContent.visibility = View.GONE

                        }
                        is NewsletterPollingState.Error ->{
                            // While the polling job is still active an error is left unshown, so
                            // the top bar keeps spinning; only once polling has stopped does the
                            // message replace it.
                            if(!newsletterViewModel.polling.isActive){
                                binding.progressBarTopDetail.visibility = View.GONE
                                binding.progressBarNoContent.visibility = View.VISIBLE
                                binding.textMessage.text = state.error

                            }
                        }
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
