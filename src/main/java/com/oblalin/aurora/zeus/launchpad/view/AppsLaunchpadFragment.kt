/*
 * Shows the launchpad apps list inside a parent LaunchpadFragment and shares that parent's
 * LaunchpadViewModel through a ViewModelProvider scoped to the parent. onCreateView inflates the
 * binding and wires in the view model and an AppsAdapter that reports clicks to the parent. Later
 * callbacks rely on both lateinit fields set there. Configuration changes recompute the grid from
 * the new resources and refresh the list, and destroying the view empties viewCache.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import adapter2.AppsAdapter
import app.databinding3.RecyclerRefreshBinding as FragmentAppsBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.BaseFragment
import launchpad.LaunchpadViewModel

class AppsLaunchpadFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView when a parent fragment exists; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LaunchpadViewModel
    private lateinit var binding: FragmentAppsBinding
    private val viewCache = mutableMapOf<Any, Any>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        context?.let { ctx ->
            viewModel.updateGridLayout(ctx.resources)
            binding.listViewModel?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parentFragment?.let {
            viewModel = ViewModelProvider(it).get(LaunchpadViewModel::class.java)
            if (it is LaunchpadFragment) {
                (context)?.let { ctx ->
                    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false, null)
                    binding.setLifecycleOwner(this)
                    binding.viewModel = viewModel
                    // The parent is cast to AdapterView.OnItemClickListener, so LaunchpadFragment
                    // must implement it or this throws ClassCastException.
                    binding.setViewModel(AppsAdapter(ctx, viewModel, it as AdapterView.OnItemClickListener))
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            refreshLayout.setOnRefreshListener {
            }
        }
    }

    override fun clearPendingRequests() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }
}
