/*
 * Shows the apps tab of the launchpad inside the parent LaunchpadFragment and shares that parent's
 * FeedPresenter, so both tabs read the same loaded data. onCreateView takes the presenter from the
 * parent's ViewModel store and inflates the layout. It then binds the presenter and an AppsAdapter
 * built with the parent fragment. onViewCreated adds pull-to-refresh, and a configuration change
 * recomputes layout metrics before the list is redrawn.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.recognition.hub.RefreshCallback
import app.databinding2.RefreshListBinding3
import app.databinding2.RefreshableListBinding3
import app.adapter.view.AppsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import launchpad2.FeedPresenter

class AppsLaunchpadFragment : BaseFragment() {
    lateinit var viewModel: FeedPresenter
    private lateinit var binding: RefreshListBinding3

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        context?.let {
            viewModel.updateLayoutMetrics(it.resources)
            // updateLayoutMetrics has just read the new resources, so the adapter is told to
            // rebind and existing rows pick up the new metrics.
            if (binding.viewModel != null) {
                binding.viewModel!!.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment = parentFragment
        if (fragment != null) {
            // Scoping to the parent returns the instance the parent already stored through its
            // factory, which is why no factory is passed here.
            viewModel = ViewModelProvider(fragment).get<FeedPresenter>(FeedPresenter::class.java)
            if (fragment is LaunchpadFragment && context != null) {
                binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.sf_fragment_apps, container, false, null) as RefreshListBinding3
                binding.setLifecycleOwner(this)
                binding.mPageModel = viewModel
                // The parent implements AdapterView.OnItemClickListener and is handed to the
                // adapter together with the shared presenter.
                binding.setViewModel(AppsAdapter(requireContext(), viewModel, fragment))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this,18))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
