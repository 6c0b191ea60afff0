/*
 * Picasso callback for a PicassoImageRequest: success is forwarded to the holder's callbacks. A
 * failure is reported in mode 0, while other modes first retry once against a derived content URL.
 */
package app.imageload

import strings.StringUtils
import com.squareup.picasso.Callback
import java.util.regex.Pattern

class PicassoCallback(private val holder: PicassoImageRequest, private val mode: Int) : Callback {

    override fun onSuccess() {
        if (holder.callbacks != null) {
            holder.callbacks!!.success()
        }
    }

    override fun onError(e: Exception) {
        when (mode) {
            0 -> {
                // An errorResId of 0 means no error background is set.
                if (holder.errorResId != 0) {
                    holder.imageView!!.setBackgroundResource(holder.errorResId)
                }
                if (holder.callbacks != null) {
                    holder.callbacks!!.error(e)
                }
            }
            else -> {
                // Retry with the content URL when a rendition could not be loaded
                var retryUrl: String? = null

                val url = holder.url
                // holder.url is force-unwrapped, so a null URL throws here.
                if (url!!.contains("rendition?type=")) {
                    var start = -1
                    val matcher = Pattern.compile("rendition").matcher(url)
                    if (matcher.find()) {
                        start = matcher.start()
                    }
                    if (start != -1) {
                        // The URL is cut at the first "rendition" and "content" is appended, e.g.
                        // .../doc/rendition?type=THUMB becomes .../doc/content.
                        retryUrl = url.subSequence(0, start).toString() + "content"
                    }
                }
                if (StringUtils.isNotEmpty(retryUrl)) {
                    val retryRequest = holder.load(retryUrl)
                    retryRequest.fit()
                    retryRequest.centerCrop()
                    // The retry uses a mode 0 callback, so a second failure is reported instead of
                    // being retried again.
                    retryRequest.into(holder.imageView!!, PicassoCallback(holder, 0))
                } else {
                    // Without a retry URL, report the failure as mode 0 does.
                    PicassoCallback(holder, 0).onError(e)
                }
            }
        }
    }
}
