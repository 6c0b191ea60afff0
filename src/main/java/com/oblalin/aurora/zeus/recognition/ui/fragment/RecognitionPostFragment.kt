/*
 * Shows a horizontal strip of awards and, below it, a feed of recognition posts, both driven by
 * RecognitionViewModel. onCreate reads the title, show_all, user and sfUserId arguments and
 * requests the award system message data. onViewCreated fills the award adapter from
 * viewModel.awards and sizes the feed adapter to the screen height minus the toolbar. It then
 * resets the feed state, calls loadFeed, observes awardsListState and eventBus, and loads an HTML
 * shell into the placeholder WebView. onDestroyView clears the binding, restores the toolbar
 * according to show_all and resets the award selection flags.
 */
package com.oblalin.aurora.zeus.recognition.ui.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.awards.AwardAdapter
import app.awards.FeedAdapter
import app.fragment.callbacks.FragmentCallbacks
import app.fragment.callbacks.RecognitionItemClickListener
import app.fragment.callbacks.RecognitionPostUpdateHandler
import app.recognition3.RecognitionViewModel
import app.files.paging.FilesListingScrollListener
import app.files.paging.FragmentViewModelProvider
import app.databinding3.AwardsListBinding
import app.imageload.SwitchingWebViewClient
import utils.AppUtils
import app.net.AppPreferences
import kotlin.text.Charsets

class RecognitionPostFragment : BaseFragment() {
    var binding: AwardsListBinding? = null
    private var awardAdapter: AwardAdapter? = null
    var webAdapter: FeedAdapter? = null
    /**
     * Index of the selected award, used for the initial scroll; it stays 0 when nothing is
     * selected.
     */
    var selectedPosition = 0
    /** The loaded feed posts (the view model's awardsListState); a received award is set on each. */
    var awardList: List<com.oblalin.aurora.zeus.model.feed.FeedPost>? = null
    private var listHeight = 0
    var isLoaded = false
    var paginator: FilesListingScrollListener? = null
    private var title : String? = null
    val viewModel: RecognitionViewModel by lazy { FragmentViewModelProvider(this, 8).invoke() as RecognitionViewModel }
    private var showAll: Boolean? = null
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // When there are no arguments, showAll is null rather than false, which onDestroyView
        // treats like true.
        showAll = arguments?.getBoolean("show_all")
        userId = arguments?.getString("user")
        // The request is issued in onCreate, so it runs once per fragment instance rather than
        // each time the view is recreated.
        viewModel.getAwardSystemMessageData(arguments?.getString("sfUserId"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AwardsListBinding.inflate(layoutInflater, container, false)
        // The binding receives the view model so the layout's expressions can read it directly.
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Only an explicit false hides the toolbar; null or true restore the stored title instead.
        if (showAll == false) {
            (activity as NavigationDrawerActivity).toolbar.visibility = View.GONE
        } else {
            (activity as NavigationDrawerActivity).showTitle(title)
        }

        // Clears selection flags on the shared award list so the next open does not start with
        // stale selections.
        viewModel.awards.value?.forEach {
            it.selected = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If awards has no value yet, the award strip gets no adapter at all.
        viewModel.awards.value?.let {
            // The adapter outlives the view, so it is created and scrolled once and then
            // reattached to each new RecyclerView on the following line.
            if (awardAdapter == null) {
                awardAdapter = AwardAdapter(RecognitionItemClickListener(this, it))
                binding!!.awardRecycler.adapter = awardAdapter
                updateSelectedPosition(it)
                binding!!.awardRecycler.scrollToPosition(selectedPosition)
            }

            binding!!.awardRecycler.adapter = awardAdapter
            awardAdapter?.updateItems(it)
        }

        // listHeight is computed before the feed adapter is built, so the adapter receives it.
        // It starts from the display height before the title bar is subtracted.
        listHeight = resources.displayMetrics.heightPixels

        if (activity is NavigationDrawerActivity) {
            (activity as NavigationDrawerActivity).toolbar?.let {
                // For example, a 2000 px display with a 150 px toolbar leaves listHeight at 1850.
                listHeight -= it.height
            }
        }
        webAdapter = FeedAdapter(listHeight, binding!!.wbPlaceHolderWebViewForJavaScript)
        binding!!.postRecycler.adapter = webAdapter
        binding!!.postRecycler.setHasFixedSize(false)
        (activity as NavigationDrawerActivity).showTitle(userId)
        // The list and post index are reset before loadFeed(false) and before the observer is
        // registered, so the first value the observer receives is the fresh empty list.
        viewModel.apply {
            awardsListState.value = ArrayList()
            currentPostIndex = 0
            loadFeed(false)
        }

        viewModel.awardsListState.observe(viewLifecycleOwner,
            RecognitionPostUpdateHandler(this, 0)
        )
        viewModel.eventBus.observe(viewLifecycleOwner,
            RecognitionPostUpdateHandler(this, 1)
        )
        binding!!.swipeRefresh.setOnRefreshListener(FragmentCallbacks (this,24))

        // JavaScript is enabled and the base URL is passed as both base and history URL, so
        // relative references in the shell resolve against the app's server.
        binding!!.wbPlaceHolderWebViewForJavaScript.webViewClient = SwitchingWebViewClient(16)
        binding!!.wbPlaceHolderWebViewForJavaScript.settings.javaScriptEnabled = true
        binding!!.wbPlaceHolderWebViewForJavaScript.loadDataWithBaseURL(
            AppPreferences.getBaseUrl(),
            AppUtils.buildMobileContentHtmlShell(),
            "text/html",
            Charsets.UTF_8.name(),
            AppPreferences.getBaseUrl()
             )
    }

    /**
     * If several items are selected the last one wins. indexOf returns the first equal element, so
     * equal duplicates resolve to the earlier index; a selection at index 2 gives selectedPosition
     * 2.
     */
    fun updateSelectedPosition(list : List<AwardItem>) {
        for (item in list) {
            if (item.selected == true) {
                selectedPosition = list.indexOf(item)
            }
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
