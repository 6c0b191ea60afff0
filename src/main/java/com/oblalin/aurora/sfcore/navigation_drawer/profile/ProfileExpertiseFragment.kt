/*
 * Fragment that lists a user's endorsements and sends add or remove requests for them. newInstance
 * stores the user id and the endorsements as JSON in the arguments, and the getters read them back
 * through requireArguments, so the fragment must be created with arguments. onCreateView builds
 * the list and a ProfileBaseViewModel scoped to this fragment, and observes the model's result for
 * as long as the view lives. updateEndorsement fills the model's request and posts it to that same
 * result, so it works only after onCreateView has run.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Context
import util.AppUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.album.viewmodel.RepositoryViewModelFactory
import app.attending.PeopleTabAdapter
import app.clicks.ClickDispatcher
import app.core.state.AppPreferences
import app.home2.ViewUtils
import app.recognition.hub.DispatchingCallback
import app.recognition.hub.RefreshCallback

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LiveDataObserver
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import base.AppContext
import com.google.gson.reflect.TypeToken
import endorse.model.Endorsement
import json.JsonParser

import profile.viewmodel.ProfileBaseViewModel

import okio.v

import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ProfileExpertiseFragment : BaseFragment() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * The expertise screen of the user [sfUserId], listing [userEndorsementData]; both go in the
         * arguments, which the framework gives back when it re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(sfUserId: String, userEndorsementData: List<Any>): ProfileExpertiseFragment =
            ProfileExpertiseFragment().apply { arguments = Bundle().apply { putString("sfUserId", sfUserId); putString("endorsements", JsonParser().toJson(userEndorsementData)) } }
    }

    /**
     * Read from the arguments on every access; a missing key throws at the !!.
     */
    private val sfUserId: String get() = requireArguments().getString("sfUserId")!!
    /**
     * Parsed once, on first use, as an ArrayList of Endorsement through a Gson TypeToken, then
     * kept as a List<Any>.
     */
    private val userEndorsementData: List<Any> by lazy { JsonParser().fromJson<ArrayList<Any>>(requireArguments().getString("endorsements"), object : TypeToken<ArrayList<Endorsement>>() {}.type) }

    /**
     * Map of pending requests, emptied by clearPendingRequests; nothing in this class adds to it.
     */
    val entries = mutableMapOf<Any, Any>()
    private var viewRef: WeakReference<View>? = null
    private var recyclerView: RecyclerView? = null
    lateinit var swipeRefreshLayout: PullRefreshLayout
    /**
     * Null until onCreateView. updateEndorsement dereferences it with !!, so calling it earlier
     * throws.
     */
    var viewModel: ProfileBaseViewModel? = null
    private var endorsementObserver: LiveDataObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewRef = WeakReference(inflater?.inflate(R.layout.sf_profile_publish_content, null))

        val toolbar = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())

        var heading_name = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.textviewHeader) as TextView
        heading_name.text = getString(R.string.profile_expertise)
        var backarrow = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.backbutton_action) as RelativeLayout
        backarrow.setOnClickListener(ClickDispatcher(this, 13))

        recyclerView = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.recycler_view) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(getContext())
        recyclerView?.setLayoutManager(linearLayoutManager)
        // The cast holds because the lazy value is the ArrayList that fromJson returns.
        val adapter = PeopleTabAdapter(this, getContext(), userEndorsementData as ArrayList<Any>)
        recyclerView?.setAdapter(adapter)

        swipeRefreshLayout = viewRef?.get()?.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(RefreshCallback(this, 28))


        val aViewModel = RepositoryViewModelFactory("endorsementlikeUnlikeViewModel", 0)
        val model = ViewModelProvider(viewModelStore, aViewModel).get(ProfileBaseViewModel::class.java)
        viewModel = model
        endorsementObserver = LiveDataObserver(5)
        // Observation is tied to viewLifecycleOwner, so it ends with the view.
        v.T(model.result, DispatchingCallback(model, 15))
                .observe(viewLifecycleOwner, endorsementObserver!!)


        return viewRef!!.get()
    }

    /**
     * Any host other than the two drawer activities throws ClassCastException.
     */
    override fun onResume() {
        // The host is either variant's drawer activity (both variants' profiles open this screen).
        val host = getActivity()
        if (host is NavigationDrawerActivity) host.refreshDrawer() else (host as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity).refreshNavigationDrawer()
        super.onResume()
    }


    /**
     * When isLiked is true the action is addEndorsement, and when false it is removeEndorsement.
     * The id goes in as topicId only when isFlagEnabled is false for both stored expertise
     * settings; otherwise it goes in as expertiseId. For example, if the manager-controlled
     * setting is enabled and the create setting is not, the body is {sfUserId, expertiseId}.
     */
    fun updateEndorsement(topicID: String, isLiked: Boolean) {
        var action = ""
        if (isLiked) {
            action = "addEndorsement"
        } else {
            action = "removeEndorsement"
        }
        val model = viewModel!!
        val params = WeakHashMap<String, String>()
        val body = WeakHashMap<String, String>()
        body["sfUserId"] = sfUserId
        params["action"] = action
        // The id key depends on the manager-controlled expertise settings
        if (!AppUtils.isFlagEnabled(AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                        .getString("expertiseControlledByManager", null))
                && !AppUtils.isFlagEnabled(AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                        .getString("expertiseCreateControlledByManager", null))) {
            body["topicId"] = topicID
        } else {
            body["expertiseId"] = topicID
        }
        // The model's single request object is changed in place and then posted. postValue
        // delivers later on the main thread, so two calls made before delivery leave only the last
        // url and tags.
        val request = model.request
        // The skill's id is the path's endorsement id and the rest go as query values; a like sends
        // {action=addEndorsement, sfUserId, topicId or expertiseId}.
        request.url = topicID
        params.putAll(body)
        request.requestTags = params
        model.result.postValue(request)

    }

    override fun clearPendingRequests() {
        entries.clear()
    }

    /**
     * Clears pending entries after the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }
}
