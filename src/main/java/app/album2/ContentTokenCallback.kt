/*
 * Receives the outcome of the inline video fetch for one content record. Kind 0 takes a
 * GetKeyUploadVideo, stores its playerUrl as videoBaseUrl and rewrites the record's HTML through
 * replaceInlineVideos. That rewrite uses the access token's ks, or an empty string when there is
 * no token, together with partnerId. Any other kind logs the Throwable and keeps the unmodified
 * body. Both paths end with the same visibility, bind and errorLive calls, so the content is shown
 * either way.
 */
package app.album2

import android.content.Context
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import app.model2.AccessToken
import app.model2.GetKeyUploadVideo
import logging.CrashReporter

class ContentTokenCallback(private val viewModel: ContentDetailViewModel, private val body: ContentDetailRecord, private val context: Context, private val kind: Int) : Function1<Any?, Unit> {

    private fun onError(t: Throwable) {
        viewModel.updateContentVisibility(true)
        CrashReporter.log("videoLog", "native_video content token api exception= " + t.message)
        viewModel.bindContentDetail(body, context)
        viewModel.errorLive.postValue(body)
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val response = obj
                // A success object of another type returns without binding, leaving the content
                // unshown.
                if (response !is GetKeyUploadVideo) {
                    return
                }
                CrashReporter.log("videoLog", "native_video content token api response= $response")
                // A null result or playerUrl throws NullPointerException here, before anything is
                // bound.
                val playerUrl: String? = response.result!!.playerUrl
                viewModel.videoBaseUrl = playerUrl!!
                val accessToken: AccessToken? = response.result!!.accessToken
                // The record passed in is changed in place, so the bind below uses the rewritten
                // HTML.
                body.body = ContentDetailViewModel.replaceInlineVideos(viewModel, accessToken?.ks.orEmpty(), response.result!!.partnerId).html()
                viewModel.updateContentVisibility(true)
                viewModel.bindContentDetail(body, context)
                viewModel.errorLive.postValue(body)
            }
            else -> {
                onError(obj as Throwable)
            }
        }
    }
}
