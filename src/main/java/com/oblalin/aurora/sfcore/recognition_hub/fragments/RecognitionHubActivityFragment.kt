/*
 * Shows the recognition activity feed from the activity-scoped RecognitionComposeViewModel in a
 * paged RecyclerView, and serves as the list's callback. onCreateView wires the adapter, the
 * paging scroll listener and pull-to-refresh, observes loadingState and peopleState, and starts
 * the first load. Comment taps open PeerTalteVanActivity through detailLauncher. The returned item
 * replaces the row at the returned position in peopleState, and the value is re-set so that
 * observers resubmit. Topic links open a search detail; other links go to a JavaScript function on
 * the page loaded into the web view.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface

import java.net.URL

import app.album.listener2.RecognitionFeedAdapter
import base.AppContext
import app.databinding2.RecognitionHubListBinding as RecognitionHubActivityBinding
import app.util.AppUtils
import app.util.ExpandableTextHelper
import reporting.CrashReporter
import app.pagination.PagingActionRunner
import app.core.state.AppPreferences
import app.recognition.hub2.RecognitionComposeViewModel
import app.imageload.SwitchingWebViewClient

class RecognitionHubActivityFragment : BaseFragment(),  IActivityListCallback,
    LinksClickInterface {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecognitionHubActivityBinding
    val viewModel : RecognitionComposeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RecognitionComposeViewModel::class.java]
    }
    var adapter: RecognitionFeedAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecognitionHubActivityBinding.inflate(inflater, container, false)
        binding.brandColor = AppPreferences.getBrandColorInt()
        binding.lifecycleOwner = this
        binding.itemModel = viewModel
        binding.callback = this
        val expandCallback = ExpandableTextHelper(this, 3,
            AppContext.instance.resources.getString(R.string.common_see_more)
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = RecognitionFeedAdapter(this, expandCallback)
        binding.recyclerView.adapter = adapter
        binding.itemModel = viewModel

        val scrollListener = PagingActionRunner(linearLayoutManager, this, 18)
        binding.recyclerView.addOnScrollListener(scrollListener)

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh asks for a hard refresh; pullToRefresh keeps its false default.
            refreshActivities(true)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // The spinner shows only while refreshing holds View.VISIBLE; a null value counts as
            // not refreshing.
            binding.refreshLayout.isRefreshing =  viewModel.refreshing.value == View.VISIBLE

            // The full-screen loader needs both loading and a known-empty list; a null list gives
            // false, so the loader stays hidden.
            binding.activityLoader.isVisible = it && (viewModel.peopleState.value?.isEmpty() ?: false)
            adapter?.setLoadingState(viewModel.nextPageLoadingVisibility.value ?: View.GONE)
        }
        viewModel.peopleState.observe(viewLifecycleOwner) {
            // A new list instance is submitted each time, because handleDetailResult changes the
            // held list in place and would otherwise hand over the same object again.
            adapter?.submitList(it.toMutableList())
            // Only an empty list shows the placeholder; a null list hides it.
            binding.placeholder.isVisible = it?.isEmpty() ?: false
        }
        // The first load uses both flags false.
        refreshActivities()
        binding.webView.webViewClient = SwitchingWebViewClient(0)
        // JavaScript is enabled because clickedLink calls a function defined by the loaded page.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadDataWithBaseURL(AppPreferences.getBaseUrl(),
            AppUtils.buildYoutubeHtmlPage(), "text/html", "utf-8", AppPreferences.getBaseUrl())

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? Home_BaseActivity)?.refreshMenu()
    }

    fun refreshActivities(hardRefresh: Boolean = false, pullToRefresh: Boolean = false) {
        viewModel.refreshActivities(hardRefresh, pullToRefresh)
    }

    override fun cheer( activityItem: ActivityItem, isSelected: Boolean ) {
        viewModel.updateCheer(activityItem.id, isSelected)
    }
    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun giveRecognition() {
        val activityIntent = Intent(activity, GiveRecognitionActivity::class.java)
        activityIntent.putExtra("isRecognitionHub", true)
        activity?.startActivity(activityIntent)
    }

    override fun comment(activityItem: ActivityItem) {
        // The item's position goes to the detail screen and is read back from its result, so
        // handleDetailResult knows which row to replace.
        val intent = Intent(requireContext(), PeerTalteVanActivity::class.java)
        intent.putExtra("peerAwardId", activityItem.id)
        intent.putExtra("position", activityItem.position)
        intent.putExtra("coming_form", "RecognitionActivity")
        detailLauncher.launch(intent)
    }

    override fun openProfileScreen(peopleId: String) {
        CrashReporter.openProfile(activity, peopleId)
    }

    override fun clickedLink(url: String?, position: Int) {
        if (url != null) {
            // For a topic link whose query is term=abc, splitting on '=' gives [term, abc], so abc
            // becomes the search id.
            if (url.contains("topic?term=")) {
                val queryString = URL(url).query
                val stringArray = queryString.split("=")
                val id = stringArray[1]
                AppUtils.openSearchDetail(
                    context,
                    id
                )
                return
            }
            val webUrl = AppPreferences.getBaseUrl()
            var subString = webUrl.orEmpty().replace("(^https?://)".toRegex(), "")
            subString = subString.replace("/$", "")
            // The link is placed inside a single-quoted JavaScript string literal
            val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
            // The page function gets the escaped link, a single-space string and the host part;
            // its returned value is ignored.
            binding.webView.evaluateJavascript("window.simpplrConvertHrefToJson('" + escapedUrl + "', "
                    + "' ', '" + subString + "');"
            ) {
            }
        }
    }
    override fun showMoreComments() {

    }

    override fun commentLikeClick(commentItem: CommentItem, position: Int) {

    }

    override fun showMoreOptions(commentItem: CommentItem, position: Int) {

    }

    fun handleDetailResult(it: ActivityResult) {
        val data = it.data
        if (data != null && data.hasExtra("position")) {
            var result: ActivityItem? = null
            // The typed getParcelableExtra exists from API 33. Older versions use the untyped call
            // with a safe cast, so an extra of the wrong type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                result = data.getParcelableExtra("activityItem", ActivityItem::class.java)
            } else {
                result = data.getParcelableExtra<Parcelable>("activityItem") as? ActivityItem
            }
            // A missing item leaves the list unchanged.
            if(result != null) {
                val position = data.getIntExtra("position", DEFAULT_INDEX)
                // The position comes from the launching intent, so it must still be within
                // the activity list, otherwise set throws.
                viewModel.peopleState.value?.set(position, result)
                // set changed the list without notifying observers, so re-assigning the same list
                // makes peopleState emit and the observer resubmits a copy.
                viewModel.peopleState.value = viewModel.peopleState.value
            }
        }



    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleDetailResult(it)
    }
}
