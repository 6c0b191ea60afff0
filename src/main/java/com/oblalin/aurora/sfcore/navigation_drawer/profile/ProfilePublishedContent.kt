/*
 * Lists the published content of one profile in a RecyclerView with pull-to-refresh and scroll
 * paging. onCreate reads the profile id, starting page token, preloaded items and self-profile
 * flag from the fragment arguments. onViewCreated builds two view models, binds the adapter to the
 * preloaded items and wires the refresh, retry and scroll listeners. Refresh and retry both go
 * through loadContent, which asks AllContentsViewModel for a page; its response LiveData is
 * consumed by a LiveDataObserver. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.files.listeners.LiveDataObserver

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment

import app.ui2.ObserverCallback
import app.callbacks5.SwitchedCallback
import app.profile.ui.ContentAdapter
import app.pagination.PagingActionRunner
import app.core.state.SharedPreferencesManager
import app.dates.EventDateViewModel
import app.databinding2.RefreshListBinding
import profile.viewmodel.AllContentsViewModel

class ProfilePublishedContent : BaseFragment() {

    companion object {
        const val unsetValue = 0
    }

    /**
     * Null outside the view lifetime. Every binding!! below assumes the view exists, which holds
     * because the observers are bound to viewLifecycleOwner.
     */
    var binding: RefreshListBinding? = null

    var profileId: String? = null
    /**
     * Page index passed to loadAllContents. It is null only when the fragment had no arguments,
     * and loadContent then treats it as 0.
     */
    var nextPageToken: Int? = null
    var shouldRefresh = true
    var adapter : ContentAdapter? = null
    var contentList: ArrayList<*>? = null
    var listViewModel : AllContentsViewModel? = null
    var isSelfProfile : Boolean? = null
    var isLoadingPending : Boolean = false
    var profileViewModel : EventDateViewModel? = null
    var networkObserver: LiveDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            profileId = arguments?.getString("profile_id")
            // Bundle.getInt returns 0 for a missing key, so whenever arguments exist the token is
            // non-null; for example, no "next_page_token" gives 0.
            nextPageToken = arguments?.getInt("next_page_token")
            // as? yields null if the entry is absent or not an ArrayList, which leaves the adapter
            // with a null list.
            contentList = arguments?.getSerializable("data") as? ArrayList<*>
            isSelfProfile = arguments?.getBoolean("is_self_profile")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment and handed to the adapter; its eventDetails feeds the
        // empty-state observer below.
        profileViewModel = ViewModelProvider(this).get(EventDateViewModel::class.java)
        val repository = app.album.viewmodel.RepositoryViewModelFactory("publisedContentRepository", 0)
        listViewModel = ViewModelProvider(ProfilePublishedContent@ this,repository).get(AllContentsViewModel::class.java)
        binding!!.toolbar.setBackgroundColor(
            SharedPreferencesManager.getBrandColor()
        )
        binding!!.emptyTitle.text = getString(R.string.profile_published_content)
        binding!!.emptyState.setOnClickListener {
            onRetry()
        }
        val csl = ColorStateList.valueOf(
            SharedPreferencesManager.getBrandColor()
        )
        binding!!.progressBar.progressTintList = csl
        binding!!.progressBar.backgroundTintList = csl
        binding!!.progressBar.indeterminateTintList = csl
        binding!!.progressBar.isIndeterminate = true

        networkObserver = LiveDataObserver(this, 7)
        // Observing with viewLifecycleOwner detaches the observer in onDestroyView, so its
        // callbacks never run after the binding is nulled.
        listViewModel?.response?.observe(viewLifecycleOwner, networkObserver as Observer<in NetworkResponse<*>>)

        binding!!.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                loadContent()
            }
        })

        // RecyclerView
        val layoutManager = binding!!.recyclerView.layoutManager
        // Gets the fragment and the recycler's layout manager, which must already be set on the
        // RecyclerView by the layout, otherwise null is passed.
        val loadMoreListener = PagingActionRunner(this, layoutManager)

        binding!!.recyclerView.addOnScrollListener(loadMoreListener)

        // With arguments present, getBoolean defaults to false, so this is null only when there
        // were no arguments. In that case no adapter is created and the recycler's adapter is set
        // to null.
        if (isSelfProfile!=null){
            adapter = ContentAdapter(profileViewModel, contentList, activity, isSelfProfile!!)
        }
        binding!!.recyclerView.adapter = adapter

        // Replaces the empty-state text with the emitted value, hides the description and swaps in
        // the notification-empty icon.
        profileViewModel!!.eventDetails.observe(viewLifecycleOwner,ObserverCallback(8) { arg ->
                binding!!.emptyTitle.visibility = View.VISIBLE
                binding!!.emptyTitle.text = arg.toString()
                binding!!.emptyDescription.visibility = View.GONE
                binding!!.emptyIcon.setBackgroundResource(R.drawable.ic_notification_empty)
        })


    }

    private fun loadContent() {

        // A null token defaults to 0 and is written back, so a first load without arguments
        // requests page 0.
        nextPageToken = if(nextPageToken!=null)nextPageToken else 0

        // profileId must have come from the arguments or the !! throws. Results arrive through
        // response and networkObserver rather than as a return value.
        listViewModel!!.loadAllContents(nextPageToken!!, profileId!!)
    }

    fun onRetry(){
        loadContent()
    }
}
