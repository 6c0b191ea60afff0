/*
 * Shows video search results in a list backed by VideoSearchViewModel and opens a clicked video in
 * LanleTecActivity. onCreateView binds the layout, view model and adapter, and must run before
 * onViewCreated, which reads binding. onViewCreated seeds cards and nextPageToken from the
 * fragment arguments, wires pull-to-refresh and a scroll listener, and starts a refreshing fetch.
 * fetchSearchResults builds a JSON body, sends it on the IO dispatcher, updates cards on the main
 * thread and posts every outcome to errors. The view model's loading flag is shared by all
 * fetches, so only one request runs at a time.
 */
package com.oblalin.aurora.sfcore.videosearch.view

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem
import commonutils.CommonUtils
import databinding.SfFragmentVideoSearchBinding
import io.reactivex.disposables.CompositeDisposable
import json.JsonConverter
import maps.MapUtils
import app.core.state.AppPreferences
import app.videosearch.GlobalSearchVideoScrollListener
import app.recognition.hub.ScreenActionLambda
import app.gallery.ContentAdapter as VideoSearchAdapter
import viewmodel.VideoSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalSearchVideoFragment : BaseFragment(), AdapterView.OnItemClickListener {

    val viewModel: VideoSearchViewModel by lazy { ViewModelProvider(this)[VideoSearchViewModel::class.java] }
    /**
     * Set in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: SfFragmentVideoSearchBinding
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SfFragmentVideoSearchBinding>(inflater, R.layout.sf_fragment_video_search, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setAdapter(VideoSearchAdapter(requireActivity(), this))
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes cards directly, so it must stay in step with what the list shows; a
        // null entry or item launches nothing.
        val clickedItem = viewModel.cards[position]?.item
        var photoArrayList:MutableList<AlbumMedia>? = null

        if (clickedItem != null){
            photoArrayList = mutableListOf()
            val photo = AlbumMedia()
            photo.videoProvider = clickedItem.provider
            photo.videoStatus= 1

            val map = mutableMapOf<String, String>()
            val url = clickedItem.downloadUrl
            if (url != null && url.contains("?")) {
                // Only the part after "?" is parsed as the query.
                val query = url.substring(url.indexOf("?") + 1)
                for (param in query.split("&")){
                    // The value is the part between the first and second "=", so "a=b=c" stores
                    // "b" under "a".
                    val pair = param.split("=")
                    // A parameter without "=" is skipped; a repeated key keeps the last
                    // value.
                    if (pair.size > 1) map[pair[0]] = pair[1]
                }
            }

            // A fileId in the download URL wins over file_id; for example "...?fileId=42&t=1"
            // gives videoId "42".
            if (map.containsKey("fileId")){
                photo.videoId = map.get("fileId")
            }else{
                photo.videoId = clickedItem.file_id
            }
            photo.isVideo = true

            photoArrayList.add(photo)
        }

        // Non-null only when the clicked card had an item.
        if (photoArrayList != null){
            val intent = Intent(context, LanleTecActivity::class.java)
            // The JSON always holds exactly one AlbumMedia, which is why position is 0.
            val convertString = JsonConverter().toJson(photoArrayList)

            intent.putExtra(  "IS_SCREEN_FILE", false)
            intent.putExtra("myjsons", convertString)
            intent.putExtra("toShowApproveReject", false)
            intent.putExtra("isApproved", true)
            intent.putExtra( "position", 0)
            intent.putExtra( "comingFrom", "search")
            intent.putExtra( "author_people_id", "")
            context?.startActivity(intent)

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set some properties
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator= DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.clear()
        //subscribingToErrors Live Data
        viewModel.errors.observe(this.viewLifecycleOwner) { ScreenActionLambda(this, 7).invoke(viewModel.cards) }
        val arguments = arguments
        if (arguments != null) {
            // With no "searchList" the list is empty, and a missing "searchNextPageToken" reads as
            // 0.
            val list: MutableList<VideoSearchListOfItem> = arguments.getParcelableArrayList("searchList") ?: mutableListOf()
            val nextPageToken= arguments.getInt("searchNextPageToken")
            with(viewModel){
                cards= list
                this.nextPageToken= nextPageToken
                // Makes the errors observer run once with the seeded cards.
                errors.postValue(list)
            }
        }

        binding.refreshLayout.setOnRefreshListener { fetchSearchResults(true) }
        binding.recyclerView.addOnScrollListener(GlobalSearchVideoScrollListener(this, 1))
        AnalyticsTracker.getInstance().trackEvent(activity, "event_menu_norneto", null)
        // Resets the token, so the seeded cards stay visible until this first-page response clears
        // them.
        fetchSearchResults(true)
    }

    fun fetchSearchResults(isRefresh: Boolean){
        // Returns without fetching when the fragment is detached.
        val context = context?:return
        with(viewModel){
            val searchString = arguments?.getString("searchString", "") ?: ""
            val pageLimitSize = AppPreferences.getPageLimitSize()
            // A call made while a request is in flight is dropped, not queued.
            if (loading){
                return
            }
            if (isRefresh){
                // -1 fails the > 0 check below, so no token is sent and the first page is
                // requested.
                nextPageToken = -1
            }
            loading = true
            val parameters = MapUtils.weakHashMapOf(
                "term", searchString,
                "section", "NativeVideo")
            parameters["searchSite"] = false
            parameters["isCorrectionEnabled"] = true
            if (nextPageToken > 0){
                parameters["nextPageToken"] = nextPageToken.toString()
            }
            parameters["size"] = pageLimitSize
            // The body carries term, section, searchSite, isCorrectionEnabled, size and, when
            // positive, nextPageToken.
            val body = CommonUtils.toJsonString(parameters)
            viewModelScope.launch(Dispatchers.IO){
                try {
                    // The request runs on the IO dispatcher; cards is mutated on the main thread.
                    val result = api.fetchSearchResultList(context, body)
                    withContext(Dispatchers.Main) {
                    cards.run {
                        if (isRefresh) {
                            // The clear happens only after a response arrives, so the old cards
                            // stay visible during the request and after a failed one.
                            clear()

                            // Only a missing videos object sets isNoDataFound; an empty item list
                            // does not.
                            if (result.videos == null){
                                isNoDataFound.postValue(true)
                            }
                        }

                        // A page with no items leaves both cards and nextPageToken unchanged.
                        if (!result.videos?.listOfItems.isNullOrEmpty()){
                            addAll(result.videos?.listOfItems!!)
                            // A null token throws here, and the catch block posts that exception.
                            nextPageToken = result.videos?.nextPageToken!!
                        }
                    }
                    }
                    errors.postValue(true)
                }catch (e: Exception) {
                    // Failures go to the same LiveData as successes, so one observer handles both.
                    errors.postValue(e)
                }finally {
                    // Runs after success or failure, so the next fetch is never left blocked.
                    loading = false
                    isRefreshing.postValue(false)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        const val DEFAULT_PAGE = 0
    }
}
