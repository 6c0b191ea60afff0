/*
 * Lists feed types in a RecyclerView and passes clicks on them to the host. The host Context is
 * cast to the callback in onAttach. The site id and name are read from the arguments in onCreate.
 * Both are passed to the list builder in onCreateView, and again when a click rebuilds the list.
 * onAttach and onCreate run before onCreateView, so both values are set by the time the list is
 * first built.
 */
package com.oblalin.aurora.commons.recognition_hub.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.recognition_hub.callback.IFeedSelectionTypeCallback
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.album.listener2.RecognitionFeedAdapter
import app.databinding4.TitleListBindingBase
import kotlinx.coroutines.b0_2

/**
 * A fragment to choose feed type.
 */
class FeedTypeSelectionFragment : BaseCommonFragment(), IRecyclerViewClickListener<FeedType> {
    private var binding: TitleListBindingBase? = null
    private var siteId: String? = null
    private var siteName: String? = null
    private var feedAdapter: RecognitionFeedAdapter? = null
    private var callback: IFeedSelectionTypeCallback? = null
    private val itemMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Context must implement IFeedSelectionTypeCallback; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callback = context as IFeedSelectionTypeCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, siteId and siteName stay null and are passed on as null.
        if (arguments != null) {
            siteId = arguments!!.getString("siteId")
            siteName = arguments!!.getString("sitename")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_type_selection, container, false, null)
        binding!!.lifecycleOwner = viewLifecycleOwner
        val context = context
        // With no Context the adapter is never created, so the list stays empty and feedAdapter
        // stays null. Later rebuilds in onItemClick are then skipped.
        if (context != null) {
            val feedList = b0_2.s(context, siteId, siteName)
            feedAdapter = RecognitionFeedAdapter(feedList, this)
            binding!!.recyclerView.adapter = feedAdapter
        }
        binding!!.titleText.setOnClickListener { onClickOnDone() }
        return binding!!.root
    }

    private fun onClickOnDone() {
    }

    /**
     * Only FeedType items act, and the home feed is ignored. A type with no site id opens site
     * selection and then rebuilds the list from this fragment's site id and name. A type with a
     * site id opens site selection only when isOpenSiteFlow is set, and does not rebuild the list.
     */
    override fun <T> onItemClick(data: T) {
        if (data is FeedType) {
            if (!data.isHomeFeed) {
                if (data.siteId.isNullOrEmpty()) {
                    callback?.openSiteSelectionScreen(data)
                    val context = context
                    if (context != null) {
                        feedAdapter?.updateItems(b0_2.s(context, siteId, siteName))
                    }
                } else if (data.isOpenSiteFlow) {
                    callback?.openSiteSelectionScreen(data)
                }
            }
        }
    }

    override fun clearPendingRequests() {
        itemMap.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /** The host told of the chosen feed type, and the list that remembers the selected row. */
    val feedSelectionCallback: IFeedSelectionTypeCallback? get() = callback
    val selectionHolder: RecognitionFeedAdapter? get() = feedAdapter
}
