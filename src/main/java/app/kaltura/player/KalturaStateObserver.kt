/*
 * Updates the video screen from one of two observed values, chosen by the mode set at
 * construction. The shared videoStatus field decides what a key response does. At 2 it fills the
 * kaltura.html asset template and loads it into the web view; otherwise it becomes a status
 * request. A ready status sets videoStatus to 2 and reloads the album, and a pending one shows the
 * footer and schedules a delayed restore.
 */
package app.kaltura.player

import android.view.GestureDetector
import androidx.lifecycle.Observer
import app.cache.MediaEntry
import app.model2.GetKeyUploadVideo
import app.net.AppPreferences
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
import java.io.File
import java.util.concurrent.TimeUnit
import params.RequestParams
import stream.StreamUtils
import theme.ThemeUtils

class KalturaStateObserver(
        private val activity: KalturaVideoActivity, private val lookingFor: Int) : Observer<Any?> {


    // Mode 0 observes the player key response, any other mode the media entry status.
    override fun onChanged(state: Any?) {
        // Neither cast is checked against the mode, so a non-null value of the other type throws
        // ClassCastException.
        when (lookingFor) {
            0 -> {
                val kalturaUploadVideo = state as GetKeyUploadVideo?
                handleUploadVideoResponse(kalturaUploadVideo)
            }

            else -> {
                val entry = state as MediaEntry?
                handleGetStatusResponse(entry)
            }
        }
    }

    private fun handleUploadVideoResponse(kalturaUploadVideo: GetKeyUploadVideo?) {
        if (activity.videoStatus == 2) {
            if (kalturaUploadVideo != null) {
                if (kalturaUploadVideo.result != null) {
                    val result = kalturaUploadVideo.result
                    // The playerWithTranscript entry wins over uiconfId, but with no uiconfIds map
                    // the id is empty even when uiconfId is set.
                    var uiConfId: String? = if(result?.uiconfIds!=null){
                        if(result.uiconfIds.containsKey("playerWithTranscript")){
                            result.uiconfIds["playerWithTranscript"].toString()
                        }else{
                            result.uiconfId
                        }
                    }else{
                        ""
                    }
                    if (uiConfId == null) {
                        uiConfId = ""
                    }
                    val entryId = activity.entryId
                    // A missing access token or ks becomes an empty string, which is still
                    // substituted into the template.
                    val kalturaSession: String = if (kalturaUploadVideo.result!!.accessToken != null && kalturaUploadVideo.result!!.accessToken.ks != null) {
                        kalturaUploadVideo.result!!.accessToken.ks
                    } else {
                        ""
                    }

                    val partnerID: Int = if (kalturaUploadVideo.result!!.partnerId != null) {
                        kalturaUploadVideo.result!!.partnerId
                    } else {
                        0
                    }
                    val keys = LinkedHashMap<String, String>()
                    // With baseUrl B, partner 123 and id 456 this yields
                    // B/123/embedPlaykitJs/uiconf_id/456, since File.separator is a slash on
                    // Android.
                    val embedPlayKitJS = activity.baseUrl + File.separator + partnerID + File.separator + "embedPlaykitJs" + File.separator + "uiconf_id" + File.separator + uiConfId
                    keys["kalturaJS-url"] = embedPlayKitJS
                    keys["kalturaVideo-id"] = entryId
                    keys["partner-id"] = partnerID.toString()
                    keys["kaltura-session"] = kalturaSession
                    keys["player-id"] = uiConfId.toString()
                    keys["theme-color"] = "#" + ThemeUtils.getPrimaryColorHex()
                    val asset = activity.assets
                    var kalturaCodeString = StreamUtils.readToString(asset.open("kaltura.html"))
                    // Fill the [placeholder] tokens of the HTML template.
                    for ((key, value) in keys) {
                        // Each key replaces every [key] token in insertion order, and tokens with
                        // no entry stay in the HTML as written.
                        kalturaCodeString = kalturaCodeString.replace("[$key]", value)
                    }
                    // The preference base URL serves as both base and history URL, so relative
                    // links in the template resolve against it.
                    activity.binding.webView.loadDataWithBaseURL(AppPreferences.getBaseUrl(), kalturaCodeString, "text/html", "utf-8", AppPreferences.getBaseUrl())
                    activity.gestureDetector = GestureDetector(activity, MultiModeGestureListener(activity.binding))
                    // Events the detector reports as handled are consumed here and never reach the
                    // web view's own touch handling.
                    activity.binding.webView.setOnTouchListener { _, event ->
                        activity.gestureDetector.onTouchEvent(event)
                    }
                }
            }
        } else {
            var accessToken: String = ""
            // Nothing is requested when the response or its result is null.
            if (kalturaUploadVideo != null) {
                if (kalturaUploadVideo.result != null) {
                    val params = RequestParams()
                    params.put("entryId", activity.entryId)
                    params.put("format", 1)
                    params.put("partnerId", kalturaUploadVideo.result?.partnerId ?: 0)
                    if (kalturaUploadVideo.result?.accessToken != null) {
                        if (kalturaUploadVideo.result?.accessToken!!.ks != null) {
                            accessToken = kalturaUploadVideo.result?.accessToken!!.ks
                        }
                    }
                    params.put("ks", accessToken)
                    activity.viewModel.fetchVideoStatus(params)
                }
            }
        }
    }

    // Status 1 is pending, 2 is ready, anything else is an error.
    private fun handleGetStatusResponse(mediaEntry: MediaEntry?) {
        // A null entry changes nothing, while an entry without a status shows the error state.
        if (mediaEntry != null) {
            val status = mediaEntry.status
            if (status != null) {
                when (status.toInt()) {
                    1 -> {
                        activity.binding.footerLayout.visibility = android.view.View.VISIBLE
                        activity.binding.actionText.visibility = android.view.View.VISIBLE
                        activity.binding.bodyLayout.visibility = android.view.View.GONE
                        // Tapping the title then runs click action 2, which reloads the album,
                        // hides the body and shows the action text.
                        activity.binding.titleText.setOnClickListener(KalturaClickListener(activity, 2))
                        // After 10 s (10000 ms), action 0 puts the body back and hides the action
                        // text again.
                        activity.binding.footerLayout.postDelayed(KalturaDelayedRunnable(activity, 0), TimeUnit.SECONDS.toMillis(10))
                    }

                    2 -> {
                        // Setting this before loadAlbum means a key response handled afterwards
                        // builds the player rather than requesting status again.
                        activity.videoStatus = 2
                        activity.viewModel.loadAlbum()
                        activity.binding.footerLayout.visibility = android.view.View.GONE
                    }

                    else ->
                        activity.showErrorState()
                }
            } else {
                activity.showErrorState()
            }
        }
    }
}
