/*
 * Sends live-data updates to album, content-detail and profile screens through one Observer type.
 * The selector set at construction decides how target, source and extra are cast and what is done
 * with the emitted value. Video-status updates go to MediaPagerAdapter, related-content lists
 * rebuild a carousel, and built dates are bound to profile content adapters. All three constructor
 * arguments are untyped, so a mismatch between the selector and the arguments only shows up as a
 * ClassCastException when a value arrives.
 */
package app.album.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.ImageViewerModel
import app.dates.EventDetailDateModel
import app.model2.GetKeyUploadVideo
import app.databinding2.MediaViewBinding
import app.databinding3.PreviewBinding
import app.profile.ui.ContentAdapter
import app.ui.holders.FeedTimelineAdapter
import app.util.ListHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.utils.PreLoadingLinearLayoutManager
import kotlin.jvm.internal.Ref
import model.content.ContentListResponse
import player.model.KeyUploadVideo

/**
 * selector is fixed for each instance. Values 0 to 5 each have their own branch, and every other
 * value falls into the last one.
 */
class DispatchObserver(
    val selector: Int,
    val target: Any,
    val source: Any,
    val extra: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                val pager = target as MediaPagerAdapter
                val ref = source as Ref.ObjectRef<*>
                val adapterBinding = extra as MediaViewBinding
                val keyUpload = value as KeyUploadVideo
                val element = ref.element as ImageViewerModel
                // The status passed is the one already stored on the element, read from the ref at
                // emission time, together with the newly emitted upload key.
                pager.applyLegacyVideoStatus(keyUpload, element, adapterBinding, element.videoStatus)
            }
            1 -> {
                // Related content changed: rebuild the carousel layout and refresh its adapter
                val fragment = target as EventDetailFragment
                val snapHelper = source as ListHolder
                val relatedAdapter = extra as FeedTimelineAdapter
                // This cast only checks the emission: null passes and a non-list throws. The list
                // itself is not used, because the carousel reads its size from the view model.
                value as ArrayList<*>?
                val recyclerView = fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView
                // A new layout manager is built on every emission, sized from relatedContents; for
                // example, three related items give PreLoadingLinearLayoutManager(3).
                recyclerView.layoutManager = PreLoadingLinearLayoutManager(fragment.viewModel.relatedContents.size)
                // The snap helper is attached again to the same recycler view after its layout
                // manager has been replaced.
                snapHelper.attachToRecyclerView(fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView)
                relatedAdapter.notifyDataSetChanged()
            }
            2 -> {
                val fragment = target as PageDetailFragment
                val snapHelper = source as ListHolder
                val relatedAdapter = extra as FeedTimelineAdapter
                value as ArrayList<*>?
                val recyclerView = fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView
                // Same rebuild as selector 1, but sized from selectedFileList rather than
                // relatedContents.
                recyclerView.layoutManager = PreLoadingLinearLayoutManager(fragment.viewModel.selectedFileList.size)
                snapHelper.attachToRecyclerView(fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView)
                relatedAdapter.notifyDataSetChanged()
            }
            3 -> {
                val fragment = target as ProfileFragmentNew
                val contentResult = source as ContentListResponse
                val adapter = extra as ContentAdapter
                val result = value as EventDetailDateModel
                // The binding is posted to contentView's queue rather than done inline.
                // contentView!! throws if the fragment has no view at that moment.
                fragment.contentView!!.post { adapter.bindContent(contentResult, result) }
            }
            4 -> {
                val pager = target as MediaPagerAdapter
                val ref = source as Ref.ObjectRef<*>
                val adapterBinding = extra as PreviewBinding
                val keyUpload = value as GetKeyUploadVideo
                val element = ref.element as app.content4.ImageViewerModel
                // Selector 4 mirrors selector 0 for the second model and binding types, and calls
                // applyVideoStatus instead of the legacy variant.
                pager.applyVideoStatus(keyUpload, element, adapterBinding, element.videoStatus)
            }
            5 -> {
                val fragment = target as com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
                val snapHelper = source as app.util.ListHolder
                val relatedAdapter = extra as FeedTimelineAdapter
                value as ArrayList<*>?
                val recyclerView = fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView
                // Same as selector 2, but with the second package's fragment and layout manager.
                recyclerView.layoutManager = com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager(fragment.viewModel.selectedFileList.size)
                snapHelper.attachToRecyclerView(fragment.findCachedViewById(R.id.relatedContentRecyclerview) as RecyclerView)
                relatedAdapter.notifyDataSetChanged()
            }
            else -> {
                // The published-content card's adapter (ProfileUpdateHandler kind 1) keeps its own
                // rows, so the built date goes to the row at its position. The content list's own
                // replies, posted on the same live data, are drawn by that handler and pass by here
                // (a failed cast would leave the live data stuck, so a reload never showed).
                val fragment = target as com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
                val adapter = extra as app.profile.listeners.ContentAdapter
                // The safe cast returns early for any other emission, null included, so nothing is
                // bound for it.
                val result = value as? event.EventDetailDateModel ?: return
                fragment.contentView!!.post { adapter.bindContent(result) }
            }
        }
    }
}
