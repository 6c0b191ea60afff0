/*
 * Shows one person's published content in a pull-to-refresh list, seeded with a first page that
 * arrives as JSON in the fragment arguments. newInstance packs the profile id, the self-profile
 * flag, the next page token and the JSON into a Bundle. onCreate reads them back and parses the
 * JSON into publishedContent, which onViewCreated hands to the adapter, so onCreate must have run
 * first. onViewCreated also builds both view models, paints the toolbar and progress bar in the
 * brand colour, and registers the response observer, refresh listener, scroll listener and event
 * observer. The paging fields stay public and mutable, and each of those callback objects is
 * constructed with a reference to this fragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.s_2

import app.recognition.hub.ScreenActionLambda
import app.profile.listeners.ContentAdapter
import app.profile.listeners.ItemListTypeToken
import app.content3.ContentItem
import app.fragment.callbacks.FragmentCallbacks
import app.databinding3.RefreshRecyclerBinding
import app.dates.EventDateViewModel as EventStandardViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.profile.PeopleFeedViewModel
import json.JsonParser
import app.files.listeners.LiveDataObserver
import app.net.AppPreferences as SharedPreferencesManager
import wrappers.ObserverWrapper

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.utils.BaseFragment

class ProfilePublishedContent : BaseFragment() {
    lateinit var binding: RefreshRecyclerBinding
    var profileId : String? = null
    var nextPageToken : Int? = null
    var publishedContent : ArrayList<ContentItem>? = null
    private var isSelfProfile: Boolean? = null
    var adapter: ContentAdapter? = null
    var isPageLoading = false
    var isLastPage: Boolean = false
    /**
     * isLastPage already compiles to a JVM setter named setLastPage, and so would this property's
     * setter; renaming it avoids the clash while both names read and write the same flag.
     */
    @set:JvmName("setLastPageValue")
    var lastPage: Boolean
        get() = isLastPage
        set(value) { isLastPage = value }
    lateinit var viewModel: PeopleFeedViewModel
    var responseObserver : LiveDataObserver? = null
    private var profileViewModel : EventStandardViewModel? = null
    companion object {
        const val defaultValue = 0

        // A person's published content list, starting from the first page already fetched (data
        // is that page as JSON).
        @JvmStatic
        fun newInstance(profileId: String?, isSelfProfile: Boolean, nextPageToken: Int, data: String?): ProfilePublishedContent {
            val fragment = ProfilePublishedContent()
            fragment.arguments = Bundle().apply {
                putString("profile_id", profileId)
                putBoolean("is_self_profile", isSelfProfile)
                putInt("next_page_token", nextPageToken)
                putString("data", data)
            }
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            profileId = it.getString("profile_id")
            // getInt returns 0 when the key is missing, so after onCreate this is null only if the
            // fragment had no arguments at all.
            nextPageToken = it.getInt("next_page_token")
            // Parsed with the list type token so the adapter gets ContentItem objects rather than
            // raw JSON; this runs on every onCreate, replacing any list held before.
            publishedContent = JsonParser().fromJson(it.getString("data"), ItemListTypeToken().type)
            isSelfProfile = it.getBoolean("is_self_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshRecyclerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        // ViewModelProvider returns the existing PeopleFeedViewModel if one survives recreation,
        // so the factory only builds the first instance.
        val factory = RepositoryViewModelFactory("publisedContentRepository", 2)
        viewModel = ViewModelProvider(this, factory).get(PeopleFeedViewModel::class.java)
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.titleText.setText(getString(R.string.profile_published_content))
        // Setting any click listener makes the container clickable, so it swallows taps that would
        // otherwise reach views beneath the overlay.
        binding.progressContainer.setOnClickListener {
            // Do not pass any click other than progressBar
        }
        val progressBarColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBar.progressTintList = progressBarColor
        binding.progressBar.backgroundTintList = progressBarColor
        binding.progressBar.indeterminateTintList = progressBarColor
        binding.progressBar.isIndeterminate = true
        responseObserver = LiveDataObserver(this,15)
        // Observed with viewLifecycleOwner, so deliveries stop when the view is destroyed and a
        // recreated view registers afresh.
        okio.v.T(viewModel.live, TaggedDispatcher(viewModel,13)).observe(viewLifecycleOwner,responseObserver!!)
        binding.refreshLayout.setOnRefreshListener(FragmentCallbacks(this,18))
        setupScrollListener()
        // isSelfProfile is non-null only once onCreate has read the arguments; without arguments
        // no adapter is built and the list stays empty.
        adapter = isSelfProfile?.let { ContentAdapter(publishedContent,activity, it) }
        binding.recyclerView.setAdapter(adapter)
        profileViewModel?.run {
            eventDetails.observe(viewLifecycleOwner, ObserverWrapper(14, ScreenActionLambda(this@ProfilePublishedContent,21)))
        }
    }



    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(s_2(this,19))
    }

    /** Set by the pull-to-refresh listener; the next page reply replaces the list instead of appending. */
    var isRefresh = false
}
