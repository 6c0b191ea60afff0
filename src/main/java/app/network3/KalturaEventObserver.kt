/*
 * Watches two data streams of the video screen, and mode picks which one. Mode 0 takes a
 * KeyUploadVideo. If activity.videoStatus is already 2, it fills the kaltura.html asset template
 * and loads it into the web view. Otherwise it asks the view model for the video status. The other
 * mode takes that MediaEntry status. Status 2 stores videoStatus = 2 and calls loadAlbums, so any
 * mode-0 value that arrives afterwards takes the player branch. Status 1 shows retry views, and
 * any other status shows the error state. A null value does nothing in either mode.
 */
package app.network3

import android.view.GestureDetector
import android.view.View
import androidx.lifecycle.Observer
import app.core.state.AppPreferences
import app.cache.MediaEntry
import com.google.android.material.search.d_2
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import player.model.KeyUploadVideo
import request.RequestParams
import stream.StreamUtils

class KalturaEventObserver(
    private val activity: KalturaVideoActivity,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { // loads the player page for a ready video, otherwise requests the video status
                // Null passes this cast; a non-null value of another type throws
                // ClassCastException.
                value as KeyUploadVideo?
                // status 2 marks a ready video
                if (activity.videoStatus == 2) {
                    val result = value?.result
                    if (result != null) {
                        val uiconfIds = result.uiconfIds
                        // The "playerWithTranscript" entry wins when present, then
                        // result.uiconfId, then "". Example: {"playerWithTranscript": 55} gives
                        // "55".
                        val uiConfigId = if (uiconfIds != null) {
                            (if (uiconfIds.containsKey("playerWithTranscript")) uiconfIds["playerWithTranscript"].toString() else result.uiconfId) ?: ""
                        } else ""
                        val videoId = activity.entryId
                        val ks = result.accessToken?.ks ?: ""
                        val partnerId = result.partnerId ?: 0
                        // Insertion order is kept, so the placeholders are replaced in the order
                        // written below.
                        val replacements: MutableMap<String, String> = LinkedHashMap()
                        // File.separator is "/" on Android. Example: partnerId 101 and uiConfigId
                        // "55" give base + "/101/embedPlaykitJs/uiconf_id/55".
                        replacements["kalturaJS-url"] =
                            activity.kalturaBaseUrl + File.separator + partnerId + File.separator + "embedPlaykitJs" + File.separator + "uiconf_id" + File.separator + uiConfigId
                        replacements["kalturaVideo-id"] = videoId
                        replacements["partner-id"] = partnerId.toString()
                        replacements["kaltura-session"] = ks
                        replacements["player-id"] = uiConfigId
                        replacements["theme-color"] = "#" + AppPreferences.themeColor
                        val sourceText =
                            StreamUtils.readText(activity.assets.open("kaltura.html"))
                        var data: String = sourceText
                        // fill the [key] placeholders of the template
                        for ((key, replacement) in replacements) {
                            // Every occurrence is replaced. Text inserted by an earlier key is
                            // still scanned by later keys.
                            data = data.replace("[$key]", replacement)
                        }
                        // The same URL serves as both the base and the history URL, so relative
                        // references in the template resolve against it.
                        activity.binding.webView.loadDataWithBaseURL(
                            AppPreferences.baseUrl,
                            data,
                            "text/html",
                            "utf-8",
                            AppPreferences.baseUrl
                        )
                        val gestureListener = MultiModeGestureListener(activity.binding)
                        // The detector is stored on the activity before the touch listener is
                        // attached to the web view.
                        activity.gestureDetector = GestureDetector(activity, gestureListener)
                        activity.binding.webView.setOnTouchListener(d_2(activity, 7))
                    }
                } else {
                    val result = value?.result
                    if (result != null) {
                        // Status request. A missing partnerId is sent as 0 and a missing session
                        // as "".
                        val kalturaDetailCall = RequestParams()
                        kalturaDetailCall.put("entryId", activity.entryId)
                        kalturaDetailCall.put("format", 1)
                        kalturaDetailCall.put("partnerId", result.partnerId ?: 0)
                        kalturaDetailCall.put("ks", result.accessToken?.ks ?: "")
                        activity.viewModel.fetchKalturaVideoStatus(kalturaDetailCall)
                    }
                }
            }

            else -> {
                // Same cast rule as mode 0: null passes, and any other type throws.
                value as MediaEntry?
                if (value != null) {
                    if (value.status != null) {
                        when (val intValue = value.status!!.toInt()) {
                            // The title click retries through KalturaClickListener mode 1. After
                            // 10 s (10000 ms), KalturaDelayedTask mode 0 hides the action view and
                            // shows the footer again.
                            1 -> { // not ready yet: show the retry views and check again later
                                activity.binding.contentContainer.visibility = View.VISIBLE
                                activity.binding.actionView.visibility = View.VISIBLE
                                activity.binding.footerContainer.visibility = View.GONE
                                activity.binding.titleView.setOnClickListener(KalturaClickListener(activity, 1))
                                activity.binding.contentContainer.postDelayed(
                                    KalturaDelayedTask(activity, 0),
                                    TimeUnit.SECONDS.toMillis(10)
                                )
                            }
                            2 -> {
                                // Storing 2 here is what lets the next KeyUploadVideo build the
                                // player page instead of asking for the status again.
                                activity.videoStatus = intValue
                                activity.viewModel.loadAlbums()
                                activity.binding.contentContainer.visibility = View.GONE
                            }
                            else -> activity.showErrorState()
                        }
                    } else {
                        activity.showErrorState()
                    }
                }
            }
        }
    }
}
