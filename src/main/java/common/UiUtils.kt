/*
 * Feed-reply helpers, most of them one-line forwards to app.util.AppUtils with the arguments
 * passed unchanged. The HTTP client comes from CommonUtils, and version-id extraction comes from
 * util.AppUtils. Only openUrlInBrowser does its own work.
 */
package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import okhttp3.OkHttpClient

/**
 * Helpers of the feed reply list: the shared image HTTP client, density scaling, text checks,
 * opening videos and links, and tinted placeholders (the work is done by app.util.AppUtils).
 */
object UiUtils {
    /**
     * CommonUtils builds this client lazily, once, with 60-second connect and read timeouts. Every
     * call therefore returns the same instance, and callers share its connections.
     */
    @JvmStatic
    fun okHttpClient(): OkHttpClient = CommonUtils.createHttpClient()

    @JvmStatic
    fun densityScaleDp(dp: Float): Int = app.util.AppUtils.densityScaleDp(dp)

    @JvmStatic
    fun openStreamVideo(context: Context, videoUrl: String?) = app.util.AppUtils.openStreamVideo(context, videoUrl)

    @JvmStatic
    fun isValidText(text: String?): Boolean = app.util.AppUtils.isValidText(text)

    @JvmStatic
    fun isNonEmpty(text: String?): Boolean = app.util.AppUtils.isNonEmpty(text)

    @JvmStatic
    fun extractIframeSrc(html: String?): String? = app.util.AppUtils.extractIframeSrc(html)

    @JvmStatic
    fun tintDrawableSystemGrey2(resId: Int, context: Context) = app.util.AppUtils.tintDrawableSystemGrey2(resId, context)

    @JvmStatic
    fun tintDrawableBlackAlpha(resId: Int, context: Context) = app.util.AppUtils.tintDrawableBlackAlpha(resId, context)

    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String?) {
        // Null or blank addresses are ignored. Any other address is used as given, with no
        // trimming and no added scheme, unlike ViewUtils.fixUrlPrefix.
        if (url.isNullOrBlank()) return
        // The new-task flag lets a context that is not an activity, such as the application, start
        // the viewer.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun buildFileContentUrl(fileId: String?, versionId: String?): String? = app.util.AppUtils.buildFileContentUrl(fileId, versionId)

    // The file version id carried in a thumbnail address.
    @JvmStatic
    fun extractVersionId(url: String?): String? = util.AppUtils.extractVersionId(url)

    @JvmStatic
    fun dpToPxContext(dp: Float, context: Context): Float = app.util.AppUtils.dpToPxContext(dp, context)

    @JvmStatic
    fun formatDateTimeWithLabel(context: Context, isoDate: String?, addAtString: Boolean): String? =
        app.util.AppUtils.formatDateTimeWithLabel(context, isoDate, addAtString)

    /**
     * imageCache may be null and is forwarded as it is.
     */
    @JvmStatic
    fun loadProfilePicture(imageUrl: String?, context: Context, imageView: ImageView, imageCache: com.squareup.picasso.Picasso?) =
        app.util.AppUtils.loadProfilePicture(imageUrl, context, imageView, imageCache)

    @JvmStatic
    fun normalizeSecureUrl(url: String?): String? = app.util.AppUtils.normalizeSecureUrl(url)
}
