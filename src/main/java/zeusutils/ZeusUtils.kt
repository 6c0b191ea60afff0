package zeusutils

import android.content.Context
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import okhttp3.OkHttpClient

/** The second app variant's view, file and network helpers (the shared ones of util.AppUtils). */
object ZeusUtils {

    const val TAG: String = util.AppUtils.TAG

    /** The HTTP client the file thumbnails are downloaded with. */
    @JvmStatic fun getHttpClient(): OkHttpClient = app.image2.ViewUtils.createHttpClient()

    @JvmStatic fun formatFileSizeShort(sizeInBytes: Long): String? = util.AppUtils.formatFileSizeShort(sizeInBytes)
    @JvmStatic fun resumeWebView(webView: AdvancedWebView?) = util.AppUtils.resumeWebView(webView)
    @JvmStatic fun isValidString(text: String?): Boolean = util.AppUtils.isValidString(text)
    @JvmStatic fun isNetworkAvailable(): Boolean = util.AppUtils.isNetworkAvailable()
    @JvmStatic fun tintGray1Icon(resId: Int, context: Context?) = util.AppUtils.tintGray1Icon(resId, context)
}
