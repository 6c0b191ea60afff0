/*
 * Shows a refreshable recycler list driven by the view model of its parent LaunchpadFragment, so
 * it shares state with that fragment. onCreateView builds the binding only when the parent is a
 * LaunchpadFragment and a context exists. It gives the adapter the parent as click listener, so
 * taps reach LaunchpadFragment.onItemClick. onViewCreated then sets up the list and its refresh
 * listener.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import adapter2.ContentAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding3.RecyclerListBinding2
import app.fragment.callbacks.FragmentCallbacks
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.BaseFragment
import launchpad.LaunchpadViewModel
import app.image3.DrawableUtils

class LinksLaunchpadFragment: BaseFragment() {
    lateinit var viewModel: LaunchpadViewModel
    private lateinit var binding: RecyclerListBinding2

    override fun onCreateView(firstInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parent: Fragment? = parentFragment
        parent?.let {
            // Using the parent as owner returns the same view model instance the parent created.
            viewModel = ViewModelProvider(it).get(LaunchpadViewModel::class.java)
            if (it is LaunchpadFragment) {
                context?.let {
                    var bind = DataBindingUtil.inflate<RecyclerListBinding2>(firstInflater, R.layout.fragment_links, container, false, null)
                    bind.lifecycleOwner = this
                    bind.setViewModel(viewModel)
                    // The cast holds because LaunchpadFragment implements
                    // AdapterView.OnItemClickListener.
                    bind.setAdapter(ContentAdapter(viewModel, parent as AdapterView.OnItemClickListener))
                    binding = bind
                }
            }
        }
        // If there is no LaunchpadFragment parent or no context, binding was never set and reading
        // it throws UninitializedPropertyAccessException.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is set by this point.
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        DrawableUtils.configureRecyclerView(binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener(FragmentCallbacks(this, 8))
    }

}
