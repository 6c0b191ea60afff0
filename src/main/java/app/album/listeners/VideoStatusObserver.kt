/*
 * Reacts to status updates for one pager page's video. The `MediaEntry` state is checked against
 * the video id of the model held in `data`. Type 0 works on `MediaViewBinding` with the sfcore
 * `LanleTecActivity`, and any other type on `PreviewBinding` with the zeus one. Status 2 marks the
 * model ready, loads the video frame through `pagerAdapter` and tracks success. Status 1 shows a
 * retry layout, wires a click listener, posts a runnable after 10 seconds and tracks "processing".
 * Any other status shows a generic error and tracks the state's own message and code.
 */
package app.album.listeners

import analytics2.AnalyticsEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.album.listener.ContentClickListener
import app.clicks2.ClickActionListener
import app.content.model2.ImageViewerModel
import app.core.session.SessionUtils
import app.databinding2.MediaViewBinding
import app.databinding3.PreviewBinding
import app.logging.LogUtils
import app.cache.MediaEntry
import app.sitecontent.ActionRunnable
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import kotlin.jvm.internal.Ref

/**
 * `data` is a `Ref.ObjectRef` so each change reads the page's current model through
 * `data.element`. That element must be the `ImageViewerModel` class matching `type`, and `binding`
 * and `activity` must match it too, or the casts throw.
 */
class VideoStatusObserver(private val binding : ViewDataBinding, private val data: Ref.ObjectRef<Any>, private val pagerAdapter: MediaPagerAdapter, private val activity: BasePermissionActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(v: Any?) {
        when (type) {
            0 -> {
                val binding = this.binding as MediaViewBinding
                val pagerAdapter = this.pagerAdapter as MediaPagerAdapter
                val activity = this.activity as LanleTecActivity
                // A value that is neither null nor a `MediaEntry` throws here.
                val state: MediaEntry? = v as MediaEntry?

                binding.progressBar.visibility = View.GONE
                // For type 0, a null state or one for a different video id stops here with no
                // further UI change.
                if (null != state && state.id == (data.element as ImageViewerModel).videoId) {
                    // A null status fails both checks and lands in the generic error branch.
                    if (state.status != null && state.status == 2) {
                        (data.element as ImageViewerModel).videoStatus = 2
                        val fileId = state.id
                        // Only status 2 marks `videoStatus` and loads the frame, using the state's
                        // id as the file id.
                        pagerAdapter.loadVideoIframe(binding, fileId)
                        LanleTecActivity.trackVideoStatus(activity, AnalyticsEvent.videoPlayStatus, data.element as ImageViewerModel, "yes", "", "")
                    } else if (state.status == 1) {
                        SessionUtils.logInfo( "videoLog", "native_video status 1 showing retry layout data= ${data.element}")

                        binding.overlayLayout.visibility = View.VISIBLE
                        binding.actionText.visibility = View.VISIBLE
                        binding.bottomLayout.visibility = View.GONE
                        binding.titleText.setOnClickListener(ContentClickListener(4, activity, binding))

                        // The delay is 10 × 1000 = 10 000 ms, run on the overlay view's queue.
                        binding.overlayLayout.postDelayed(androidx.activity.a_2(binding, 17), 10 * 1000L)
                        LanleTecActivity.trackVideoStatus(activity, AnalyticsEvent.videoPlayStatus, data.element as ImageViewerModel, "no", "processing", "1")
                    } else {
                        binding.titleText.visibility = View.GONE
                        binding.dividerView.visibility = View.GONE

                        val errorMsg = activity.getString(R.string.error_something_went_wrong)
                        binding.descriptionText.text = errorMsg

                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.actionText.visibility = View.GONE
                        binding.overlayLayout.visibility = View.VISIBLE

                        // The state's `message` and `code` are passed to tracking unchanged.
                        LanleTecActivity.trackVideoStatus(activity, AnalyticsEvent.videoPlayStatus, data.element as ImageViewerModel, "no", state.message, state.code)
                    }
                }
            }
            else -> {
                val binding = this.binding as PreviewBinding
                val pagerAdapter = this.pagerAdapter as MediaPagerAdapter
                val activity = this.activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                val state : app.cache.MediaEntry? = v as app.cache.MediaEntry?

                binding.progressBar.visibility = View.GONE
                // Same checks as type 0, but against the other `ImageViewerModel` class.
                if (null != state && state.id == (data.element as app.content4.ImageViewerModel).videoId) {
                    if (state.status != null && state.status == 2){
                        (data.element as app.content4.ImageViewerModel).videoStatus = 2
                        val fileId = state.id
                        pagerAdapter.loadLegacyVideoIframe(binding, fileId)
                        activity.trackVideoStatus(AnalyticsEvent.videoPlayStatus, data.element as app.content4.ImageViewerModel, "yes", "", "")
                    }
                    else if (state.status == 1){
                        LogUtils.logInfo( "videoLog", "native_video status 1 showing retry layout data= ${data.element}")
                        binding.errorLayout.visibility = View.VISIBLE
                        binding.titleView.visibility  = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                        binding.errorText.setOnClickListener(ClickActionListener(17, activity, binding))

                        // The same 10 000 ms delay as type 0, posted on `errorLayout`.
                        binding.errorLayout.postDelayed(ActionRunnable(binding, 9), 10*1000L)
                        activity.trackVideoStatus(AnalyticsEvent.videoPlayStatus, data.element as app.content4.ImageViewerModel, "no", "processing", "1")
                    }
                    else{
                        binding.errorText.visibility = View.GONE
                        binding.overlay.visibility = View.GONE

                        val errorMsg = activity.getString(R.string.error_something_went_wrong)
                        binding.captionView.text = errorMsg

                        binding.contentLayout.visibility = View.VISIBLE
                        binding.titleView.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE

                        activity.trackVideoStatus(AnalyticsEvent.videoPlayStatus, data.element as app.content4.ImageViewerModel, "no", state.message, state.code)
                    }
                }
                else{
                    binding.errorText.visibility = View.GONE
                    binding.overlay.visibility = View.GONE

                    val errorMsg = activity.getString(R.string.error_something_went_wrong)
                    binding.captionView.text = errorMsg

                    binding.contentLayout.visibility = View.VISIBLE
                    binding.titleView.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
