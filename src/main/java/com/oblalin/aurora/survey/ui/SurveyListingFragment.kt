/*
 * Lists pulse surveys with pull-to-refresh, opens PulseSurveyActivity for a tapped survey, and
 * shows a no-data panel with a message for load, network or server errors. fetchSurveys is the
 * entry point for every load and checks connectivity before asking the view model. onViewCreated
 * observes the view model's loadError and errorEvent to drive the error panel. A FlagSet with
 * isPressed set, posted on the shared ValueStore notifier, is the signal this fragment answers
 * with a reload, and that subscription lives in a CompositeDisposable cleared in onDestroyView.
 */
package com.oblalin.aurora.survey.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.core.ads.FlagSet
import app.core.ads.ValueStore

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.survey.base.BaseFragment

import app.survey.state.SurveyViewModel
import app.callbacks.ViewModelInitializer

import io.reactivex.disposables.CompositeDisposable

import app.surveys.databinding.SurveysListingBindingImpl as SurveyListingFragmentBinding

import app.question3.AppEventHandler

import app.survey.adapter.SurveyListAdapter

import extensions.hideView
import extensions.showView

import app.util.UiHelper

class SurveyListingFragment: BaseFragment(), IRecyclerViewClickListener<Survey> {

    lateinit var binding: SurveyListingFragmentBinding

    private lateinit var adapter: SurveyListAdapter

    /**
     * clear() in onDestroyView disposes the notifier subscription but keeps the container usable,
     * so the next onViewCreated can add a new one.
     */
    private val disposables = CompositeDisposable()

    /**
     * The listing's own survey view model, built by the injected factory; the lazy delegate defers
     * this until first use, after attachment.
     */
    private val viewModel by lazy { ViewModelInitializer(this, 26).invoke() as SurveyViewModel }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the value Home_BaseActivity posts a pressed FlagSet on the shared notifier. This
        // fragment's own subscription to the notifier is made later, in onViewCreated.
        arguments?.getString("coming_form")?.apply {
            if (this == "Home_BaseActivity") {
                val event = FlagSet()
                event.isPressed = true
                ValueStore.getInstance().notifier.onNext(event)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SurveyListingFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = (viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * The item is cast to Survey, so this listener must only be given survey items. The started
     * activity receives the survey id, a fixed source tag, and whatever mix_panel_source this
     * fragment was given, which may be null. Nothing starts when the fragment has no context.
     */
    override fun <T> onItemClick(item: T) {
        val survey = item as Survey
        context?.startActivity(Intent(context, PulseSurveyActivity::class.java)
                .putExtra("contentId", survey.id)
                .putExtra("coming_form", "surveysListing")
                .putExtra("mix_panel_source", arguments?.getString("mix_panel_source")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh passes true, so the no-data panel is hidden before the reload. The
        // initial load at the end of this method passes false and leaves the panel as it is.
        binding.pullRefresh.setOnRefreshListener { fetchSurveys(true) }
        adapter = SurveyListAdapter(this, 1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Only a true value reacts; it stops the refresh spinner and shows the generic retry
        // message.
        viewModel.loadError.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.pullRefresh.isRefreshing = false
                binding.txtSubtitle.text = resources.getText(R.string.something_went_wrong_try_again)
                binding.rLayoutNodataAvailable.showView()
            }
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // NO_DATA_TO_DISPLAY and unmapped error types still show the panel, but with an empty
            // subtitle.
            showError(when(SurveyViewModel.ErrorType.of(it)) {
                SurveyViewModel.ErrorType.INTERNET_ERROR -> getString(R.string.no_access)
                SurveyViewModel.ErrorType.SERVER_ERROR -> getString(R.string.error_common)
                SurveyViewModel.ErrorType.NO_DATA_TO_DISPLAY -> ""
                else -> ""
            })
        })

        // A pressed FlagSet reloads without the loader. An error in the stream is passed to
        // AppEventHandler.modelWrapperG and, as with any RxJava onError, ends this subscription.
        disposables.add(
                ValueStore.getInstance().notifier.subscribe({
                    if (it is FlagSet) {
                        if (it.isPressed) fetchSurveys(false)
                    }
                }, { AppEventHandler.modelWrapperG(it) })
        )


        fetchSurveys(false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Stops the refresh spinner and shows the no-data layout with [message] as its subtitle. */
    private fun showError(message: String) {
        binding.pullRefresh.isRefreshing = false
        binding.txtSubtitle.text = message
        binding.rLayoutNodataAvailable.showView()
    }

    /**
     * With a network, true hides the no-data panel and the flag is forwarded to loadSurveys.
     * Without a network, no request is made: the view model's isNetworkError is set and the panel
     * shows a pull-down hint instead.
     */
    fun fetchSurveys(isShowLoader: Boolean) {
        if (UiHelper.isNetworkAvailable()) {
            if (isShowLoader) binding.rLayoutNodataAvailable.hideView()
            viewModel.loadSurveys(isShowLoader)
        } else {
            viewModel.isNetworkError.value = true
            binding.rLayoutNodataAvailable.showView()
            binding.txtSubtitle.text = resources.getString(R.string.internet_fail_pull_down)
        }
    }


}
