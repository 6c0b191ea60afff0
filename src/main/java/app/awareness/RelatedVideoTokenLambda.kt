/*
 * Finishes the inline video step of content detail loading. Kind 0 receives the token request's
 * result and any other kind its failure; both update the loading visibility, bind the content and
 * post it. On success, the player URL is stored on the view model. The body's HTML is then rebuilt
 * through prepareInlineVideos with the access token and partner id before binding.
 */
package app.awareness

import android.content.Context
import app.core.session.CommonUtils
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import player.model.KeyUploadVideo

/**
 * Callbacks of the inline video token request: a token response rewrites the content body with
 * the player data before showing it, an error shows the content unchanged.
 */
class RelatedVideoTokenLambda(
    val viewModel: ContentDetailViewModel,
    val contentBody: ContentDetail,
    val context: Context,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val context = context
        val contentBody = contentBody
        val viewModel = viewModel
        return when (kind) {
            KIND_TOKEN_RESPONSE -> {
                val apiError = arg as ApiError?
                if (apiError is KeyUploadVideo) {
                    CommonUtils.logInfo("videoLog", "native_video content token api response= $apiError")
                    val keyUploadVideo = apiError as KeyUploadVideo?
                    var playerUrl = keyUploadVideo!!.result!!.playerUrl
                    viewModel.kalturaPlayerUrl = playerUrl!!
                    var accessToken = keyUploadVideo.result!!.accessToken
                    contentBody.body = viewModel.prepareInlineVideos(accessToken?.ks, keyUploadVideo.result!!.partnerId).html()
                    viewModel.updateLoadingVisibility(true)
                    viewModel.bindContent(contentBody, context)
                    viewModel.contentData.postValue(contentBody)
                }
                Unit
            }

            else -> {
                val throwable = arg as Throwable
                viewModel.updateLoadingVisibility(true)
                CommonUtils.logInfo("videoLog", "native_video content token api exception= ${throwable.message}")
                viewModel.bindContent(contentBody, context)
                viewModel.contentData.postValue(contentBody)
                Unit
            }
        }
    }

    companion object {
        const val KIND_TOKEN_RESPONSE = 0
    }
}
