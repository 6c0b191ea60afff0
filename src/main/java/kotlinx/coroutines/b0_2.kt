package kotlinx.coroutines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.core.ads.RestartApplicationModel
import app.core.ads.RestartEventBus
import app.dispatch.PostRunnable
import app.share.NetworkErrorMapper
import app.socket.SocketManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.simpplr.cb.arcfield.R
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Response

/** The app's shared helpers of the second variant: text binding, results, post bodies, media capture and logout. */
object b0_2 {

    /** Subscription of the app event bus; null until the first resume sets it up. */
    @JvmField
    var I: Disposable? = null

    /** The socket manager of the signed-in session. */
    @JvmField
    var J: SocketManager? = null

    /** True once a logout has cleared the app data. */
    @JvmField
    var G: Boolean = false

    /** True once the soft update counter was bumped in this run. */
    @JvmField
    var H: Boolean = false

    /** Where the camera writes the captured video (request 257). */
    @JvmField
    var s: Uri? = null

    /** Where the camera writes the captured photo (request 256). */
    @JvmField
    var r: Uri? = null

    @JvmStatic
    val outputVideoUri: Uri
        get() = checkNotNull(s) { "no video capture was started" }

    @JvmStatic
    val outputFileUri: Uri
        get() = checkNotNull(r) { "no photo capture was started" }

    @JvmStatic
    fun T(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun U(view: TextView, after: TextViewBindingAdapter.AfterTextChanged?, textAttrChanged: InverseBindingListener?) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, after, textAttrChanged)
    }

    /** Runs block as one database transaction. */
    @JvmStatic
    suspend fun <R> c0(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)

    /** Maps a failure to the error key shown to the user. */
    @JvmStatic
    fun E(throwable: Throwable?): Throwable = NetworkErrorMapper.mapThrowable(throwable)

    /** A 2xx reply with a body whose status is not "error" is a success; anything else an error. */
    @JvmStatic
    fun <T> P(response: Response<T>): Resource<T?> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val base = body as com.oblalin.aurora.commons.model.base.BaseResponse<*>
            val status = base.status
            return if (status != null && !status.equals("error", true)) {
                Resource.Success(body, null)
            } else {
                Resource.Error(body, base.message, NetworkErrorMapper.mapErrorCode(base.message), response.code())
            }
        }
        return Resource.Error(null, "error", NetworkErrorMapper.mapResponseError(response))
    }

    private fun iso(date: String): Date {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return parser.parse(date) ?: Date()
    }

    /** The cycle an award opens: "MMMM, yyyy" for a monthly one, "MMM-MMM, yyyy" for a quarter, the year otherwise. */
    @JvmStatic
    fun C(opensAt: String, frequency: String): String {
        val start = iso(opensAt)
        val locale = Locale.getDefault()
        return when {
            frequency.equals("MONTHLY", true) -> SimpleDateFormat("MMMM, yyyy", locale).format(start)
            frequency.equals("QUARTERLY", true) -> {
                val cal = Calendar.getInstance()
                cal.time = start
                cal.add(Calendar.MONTH, 2)
                val end = cal.time
                val month = SimpleDateFormat("MMM", locale)
                val year = SimpleDateFormat("yyyy", locale)
                if (year.format(start) == year.format(end)) {
                    month.format(start) + "-" + month.format(end) + ", " + year.format(end)
                } else {
                    val yy = SimpleDateFormat("yy", locale)
                    month.format(start) + "-" + month.format(end) + ", " + yy.format(start) + "/" + yy.format(end)
                }
            }
            else -> SimpleDateFormat("yyyy", locale).format(start)
        }
    }

    /** "Opening in N days" text, singular for one day. */
    @JvmStatic
    fun B(days: Int, context: Context): String =
        if (days == 1) context.getString(R.string.recognition_hub_opening_in_day)
        else context.getString(R.string.recognition_hub_opening_in_days, days.toString())

    /** The recipients' names, comma separated. */
    @JvmStatic
    fun F(context: Context, people: List<PeopleItem?>?): String =
        people.orEmpty().mapNotNull { it?.name }.filter { it.isNotEmpty() }.joinToString(", ")

    /** The feeds a recognition can be posted to: the home feed and the site feed. */
    @JvmStatic
    fun s(context: Context, siteId: String?, siteName: String?): ArrayList<Any> {
        val inSite = !siteId.isNullOrEmpty()
        return arrayListOf(
            FeedType(true, context.getString(R.string.home_feed), isSelected = !inSite),
            FeedType(false, context.getString(R.string.site_feed), siteName, siteId, isSelected = inSite, isOpenSiteFlow = inSite),
        )
    }

    private fun captureUri(context: Context, suffix: String): Uri {
        val file = File(context.externalCacheDir ?: context.cacheDir, System.currentTimeMillis().toString() + suffix)
        return FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
    }

    /** Camera intent for a photo; the photo goes to [outputFileUri]. */
    @JvmStatic
    fun q(activity: Activity): Intent {
        val uri = captureUri(activity, ".png")
        r = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Camera intent for a video; the video goes to [outputVideoUri]. */
    @JvmStatic
    fun r(activity: Activity): Intent {
        val uri = captureUri(activity, ".mp4")
        s = uri
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Suppress("DEPRECATION")
    private fun start(activity: Activity, fragment: Fragment?, intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    private fun pickIntent(multiple: Boolean, types: Array<String>?): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (types == null) {
            intent.type = "image/*"
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    /** Picks photos (request 234). */
    @JvmStatic
    fun R(activity: Activity, fragment: Fragment?, multiple: Boolean) =
        start(activity, fragment, pickIntent(multiple, null), 234)

    /** Picks photos and videos (request 234). */
    @JvmStatic
    fun S(activity: Activity, fragment: Fragment?, multiple: Boolean) =
        start(activity, fragment, pickIntent(multiple, arrayOf("image/*", "video/*")), 234)

    /** Takes a photo (request 256). */
    @JvmStatic
    fun Y(activity: Activity, fragment: Fragment?) = start(activity, fragment, q(activity), 256)

    /** Records a video (request 257). */
    @JvmStatic
    fun Z(activity: Activity, fragment: Fragment?) = start(activity, fragment, r(activity), 257)

    /** Deletes a file or a directory with everything in it. */
    @JvmStatic
    fun o(file: File?): Boolean = file != null && file.deleteRecursively()

    /** Logs out: the session's data is cleared on the main thread and the app restarts at login. */
    @JvmStatic
    fun e(restart: Boolean) {
        if (restart) G = false
        Handler(Looper.getMainLooper()).post(PostRunnable(9))
    }

    /** Clears the app data after the permission was removed, then restarts the app. */
    @JvmStatic
    fun L(isFromPushNotification: Boolean, appUpdate: Boolean) {
        Handler(Looper.getMainLooper()).post(PostRunnable(9))
        if (isFromPushNotification) {
            RestartEventBus.instance?.post(RestartApplicationModel("logout", appUpdate))
        }
    }

    private fun postBody(
        awards: List<*>?, people: List<*>?, text: String?, contentId: String?, siteId: String?,
        toxicity: ToxicityResult?, isRecognition: Boolean, isShare: Boolean, mentions: Map<*, *>?,
        talteVan: TalteVan?, extra: Any?,
    ): String {
        val gson = Gson()
        val body = JsonObject()
        body.addProperty("textBody", text ?: "")
        if (contentId != null) body.addProperty("contentId", contentId)
        if (siteId != null) body.addProperty("siteId", siteId)
        if (awards != null) body.add("awards", gson.toJsonTree(awards))
        if (people != null) body.add("recipients", gson.toJsonTree(people))
        if (mentions != null) body.add("listOfMentions", gson.toJsonTree(mentions))
        if (toxicity != null) body.add("toxicity", gson.toJsonTree(toxicity))
        if (talteVan != null) body.add("award", gson.toJsonTree(talteVan))
        if (extra != null) body.add("extra", gson.toJsonTree(extra))
        body.addProperty("isRecognition", isRecognition)
        body.addProperty("isShare", isShare)
        return gson.toJson(body)
    }

    /** Post body for the newer endpoint; its callers pass the flags in [k]'s order (share, then recognition). */
    @JvmStatic
    fun l(
        awards: List<*>?, people: List<*>?, text: String?, contentId: String?, toxicity: ToxicityResult?,
        isShare: Boolean, isRecognition: Boolean, mentions: Map<*, *>?, talteVan: TalteVan?, extra: Any?,
    ): String = postBody(awards, people, text, contentId, null, toxicity, isRecognition, isShare, mentions, talteVan, extra)

    /** Post body for the older endpoint, which also takes the chatter group's site id. */
    @JvmStatic
    fun k(
        awards: List<*>?, people: List<*>?, isShare: Boolean, text: String?, contentId: String?, siteId: String?,
        toxicity: ToxicityResult?, isRecognition: Boolean, mentions: Map<*, *>?, talteVan: TalteVan?, extra: Any?,
    ): String = postBody(awards, people, text, contentId, siteId, toxicity, isRecognition, isShare, mentions, talteVan, extra)
}
