/*
 * Shows the links tab of the launchpad and shares the parent LaunchpadFragment's FeedPresenter, as
 * the apps tab does. onCreateView binds that presenter together with a MultiViewAdapter built from
 * the presenter and the parent. onViewCreated adds item animations, a divider and a
 * pull-to-refresh listener to the inflated list.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding2.RecyclerRefreshBaseBinding
import app.databinding2.RefreshableListBinding
import app.adapter.view.MultiViewAdapter
import app.recognition.hub.RefreshCallback
import helpers.AppHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import launchpad2.FeedPresenter

class LinksLaunchpadFragment : BaseFragment() {


    private lateinit var binding: RecyclerRefreshBaseBinding
    lateinit var viewModel: FeedPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment = parentFragment
        if (fragment != null) {
            // Scoping to the parent fetches the instance the parent created with its repository
            // factory, so both tabs share loaded data.
            viewModel = ViewModelProvider(fragment).get<FeedPresenter>(FeedPresenter::class.java!!)
            if (fragment is LaunchpadFragment && context != null) {
                binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.sf_fragment_links, container, false, null) as RecyclerRefreshBaseBinding
                binding.setLifecycleOwner(this)
                (binding as RefreshableListBinding).setPresenter(viewModel)
                // The parent fragment, an AdapterView.OnItemClickListener, is handed to the
                // adapter with the presenter.
                binding.setFeedModel(MultiViewAdapter(viewModel, fragment))
            }
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DefaultItemAnimator animates row inserts, removals and changes when the list updates.
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        // The divider is added through AppHelper before the refresh listener is attached.
        AppHelper.addRecyclerDivider(binding.recyclerView)

        binding.refreshLayout.setOnRefreshListener (RefreshCallback(this,19))


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
