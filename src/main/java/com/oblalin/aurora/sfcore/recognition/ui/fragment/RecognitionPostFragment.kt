/*
 * Shows the posts for a selected award. The view model's award items fill a top list scrolled to
 * the selected award, and posts from selectedAwardIds fill a feed list. The feed's FeedAdapter is
 * given the usable screen height and the page's WebView, which loads an HTML page from AppUtils.
 * onCreate reads the title, show_all, user and sfUserId arguments. onViewCreated resets the view
 * model's selection, index and loading flag, calls loadFeed(false) and observes the results;
 * pull-to-refresh calls loadFeed(true), and any userFeedEvents emission stops the spinner. When
 * the view is destroyed, every award item is unselected and either the bottom bar is hidden or the
 * title restored, based on show_all.
 */
package com.oblalin.aurora.sfcore.recognition.ui.fragment

import app.feed.adapter2.FeedAdapter
import app.feed.adapter2.PeopleAwardAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.util.AppUtils
import app.databinding2.WebPageBinding
import app.customfield.model.UserInfo
import app.core.state.AppPreferences
import app.recognition.AwardRecognitionViewModel
import app.callbacks.RecognitionItemClickListener
import kotlin.text.Charsets

class RecognitionPostFragment : BaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses depend on that.
     */
    var binding: WebPageBinding? = null

    /**
     * The field outlives the view, so when the view is recreated the setup branch is skipped and
     * only reattachment happens.
     */
    private var postAdapter: PeopleAwardAdapter? = null
    var webViewAdapter: FeedAdapter? = null
    /**
     * Position of the last award whose selected flag is true; it stays 0 when none is selected.
     */
    var selectedIndex = 0
    /**
     * Assigned only by the selectedAwardIds observer.
     */
    private lateinit var items: List<FeedPost>
    private var screenHeight = 0
    var hasLoaded = false
    private var userInfo: UserInfo? = null
    private var title: String? = null
    private var showAll: Boolean? = null
    private var user: String? = null
    /** The award's posts last delivered to the list. */
    var mitems: ArrayList<com.oblalin.aurora.sfcore.model.feed.FeedPost>? = null
    /** True from a pull-to-refresh until its posts arrive, so only that delivery ends the spinner. */
    var loadCustomStatusData = false
    /** The paging listener attached to the post list for the latest delivery. */
    var mrunner: app.pagination.PagingActionRunner? = null
    /**
     * Activity-scoped, the same type ProfileAwardFragment obtains, so award items set elsewhere in
     * this activity are visible here.
     */
    val viewModel: AwardRecognitionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AwardRecognitionViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // A missing argument gives false. With no arguments at all it is null, which onDestroyView
        // treats like true.
        showAll = arguments?.getBoolean("show_all")
        user = arguments?.getString("user")
        viewModel.previousSource = arguments?.getString("sfUserId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            WebPageBinding.inflate(layoutInflater, container, false)

        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Both navigations from ProfileAwardFragment pass false, so returning from them hides the
        // bottom bar.
        if (showAll == false) {
            (activity as NavigationDrawerActivity).bottomBar.visibility = View.GONE
        } else {
            (activity as NavigationDrawerActivity).updateTitle(title)
        }
        // Clears every selected flag so the next visit does not reopen on a stale selection.
        var selectedList = viewModel.awardItems.value
        selectedList?.forEach {
            it.selected = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no award items the top list gets no adapter.
        viewModel.awardItems.value?.let { options ->
            if (postAdapter == null) {
                postAdapter =
                    PeopleAwardAdapter(RecognitionItemClickListener(this, options))
                binding!!.listView.adapter = postAdapter

                // When several awards are selected, the last one in the list sets the scroll
                // position.
                this.updateSelectedIndex(options)

                binding!!.listView.scrollToPosition(selectedIndex)
            }
            // The binding is new on each view creation, so the existing adapter must be attached
            // again.
            binding!!.listView.adapter = postAdapter
            postAdapter?.updateItems(options)
        }

        // screenHeight is computed before the adapter is built, so the adapter receives it.
        // It starts from the display height before the bottom bar is subtracted.
        screenHeight = resources.displayMetrics.heightPixels
        // Example: a 2000 px display with a 150 px bottom bar gives 1850; a bar not yet laid out
        // has height 0 and subtracts nothing.
        if (activity is NavigationDrawerActivity) {
            (activity as NavigationDrawerActivity).bottomNavigationView?.let {
                screenHeight -= it.height
            }
        }
        webViewAdapter = FeedAdapter(screenHeight, binding!!.wbPlaceHolderWebViewForJavaScript)

        binding!!.commentsList.adapter = webViewAdapter
        binding!!.commentsList.setHasFixedSize(false)

        (activity as NavigationDrawerActivity).showHeaderTitle(user ?: "")

        // postValue delivers the empty list later on the main thread, which clears any posts the
        // adapter still holds.
        viewModel.selectedAwardIds.postValue(ArrayList())
        viewModel.currentIndex = 0
        viewModel.loading.value = false
        viewModel.loadFeed(false)

        // Each delivery replaces the adapter's contents wholesale rather than appending.
        viewModel.selectedAwardIds.observe(viewLifecycleOwner) { feedList ->
            hasLoaded = false
            if (feedList != null) {
                items = feedList
                webViewAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Any emission ends the refresh spinner, whatever its content.
        viewModel.userFeedEvents.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.isRefreshing = false
        }
        binding!!.refreshLayout.setOnRefreshListener {
            loadCustomStatusData = true
            viewModel.currentIndex = 0
            viewModel.loadFeed(true)
        }
        // Every link from the page opens in an outside app instead of inside this view; returning
        // true stops the WebView loading it. Both overloads ignore launch failures.
        binding!!.wbPlaceHolderWebViewForJavaScript.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("${request?.url}")
                    )
                    view?.context?.startActivity(intent)
                } catch (e: Exception) {
                }

                // Returning true in all cases keeps the WebView from navigating, even when no app
                // can open the link.
                return true
            }

            // The older string overload follows the same rule for callers that use it.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )

                    view?.context?.startActivity(intent)
                    true
                } catch (e: Exception) {
                    true
                }

            }

        }
        // Scripts are enabled so the page loaded below can run.
        binding!!.wbPlaceHolderWebViewForJavaScript.settings.javaScriptEnabled = true
        binding!!.wbPlaceHolderWebViewForJavaScript.loadDataWithBaseURL(
            AppPreferences.baseUrl,
            AppUtils.buildYoutubeHtmlPage(),
            "text/html",
            Charsets.UTF_8.name(),
            AppPreferences.baseUrl
        )
    }

    /**
     * indexOf returns the first equal element, so equal duplicates map to the earliest position.
     */
    fun updateSelectedIndex(items: List<AwardItem>) {
        for (i in items) {
            if (i.selected == true)
                selectedIndex = items.indexOf(i)
        }
    }


    companion object {
        /**
         * A constant in the companion object, so it is reachable without an instance.
         */
        const val DEFAULT_FLAG = 0

    }

}
