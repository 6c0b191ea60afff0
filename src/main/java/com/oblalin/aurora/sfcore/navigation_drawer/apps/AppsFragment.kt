/*
 * Shows a pull-to-refresh list of apps backed by a Koin-injected LaunchpadViewModel. onCreateView
 * inflates and stores the data binding, and onViewCreated then relies on it. onViewCreated sets up
 * the adapter, the refresh handler and two observers. It then either fetches apps for the module
 * named in the "data" argument, or pushes a ready-made "apps" list from the arguments straight
 * into the view model's LiveData. Each refresh repeats the same fetch.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import app.adapter.view.MultiViewAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AppListBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.core.WebViewBridge
import app.launchpad3.AppLinkClickListener
import app.launchpad3.AppsResultHandler
import app.launchpad3.LaunchpadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppsFragment : BaseFragment() {

    companion object {

        const val DEFAULT_POSITION = 0
    }

    internal val viewModel: LaunchpadViewModel by viewModel()

    var binding: AppListBinding? = null

    var adapter: MultiViewAdapter? = null

    var listHelper: WebViewBridge? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is stored in the field before returning, because onViewCreated dereferences
        // it with !! and would crash if it were still null.
        val binding = DataBindingUtil.inflate<AppListBinding>(inflater, R.layout.sf_apps_fragment, container, false)

        // Using the view's lifecycle makes bound LiveData stop updating the layout once the view
        // is torn down, even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(this.viewModel)
        this.binding = binding
        return this.binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerList.layoutManager = layoutManager
        adapter = MultiViewAdapter(AppLinkClickListener(this))
        binding!!.recyclerList.adapter = adapter
        // A pull-to-refresh reruns the same module fetch, using whatever "data" argument the
        // fragment was created with.
        binding!!.refreshLayout.setOnRefreshListener {
            loadApps()
        }

        viewModel.appsLiveData.observe(viewLifecycleOwner, AppsResultHandler(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, AppsResultHandler(this, 1))
        // A missing "apps" list is the only case that triggers a network fetch; a list that is
        // present but empty is still posted as is.
        if (arguments?.getParcelableArrayList<ListOfApp>("apps") == null) {
            loadApps()
        } else {
            // Apps were handed over in the arguments, so no loading is needed
            viewModel.loading.postValue(false)
            viewModel.pendingAction.postValue(false)
            viewModel.appsLiveData.postValue(arguments?.getParcelableArrayList("apps"))
        }

        listHelper = WebViewBridge(2)
    }

    fun loadApps() {
        // Without a "data" argument, an empty module string is passed to the view model.
        viewModel.loadAppsBasedOnModule(arguments?.getString("data") ?: "")
    }
}
