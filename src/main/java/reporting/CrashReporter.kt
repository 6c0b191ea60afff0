package reporting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.core.session.BaseRepository
import app.core.session.toNetworkError
import app.core.state.AppPreferences
import com.google.gson.Gson
import com.oblalin.aurora.commons.interfaces.DeeplinkCallback
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.feed.`FeedAdapter$FeedListener` as FeedListener
import com.simpplr.cb.arcfield.R
import org.json.JSONObject
import retrofit2.Response

/**
 * Crash breadcrumbs and handled exceptions (through app.crash.CrashReporter), plus the small feed
 * and link steps the screens report through it: like bookkeeping, profile opening and links that
 * are resolved on the device.
 */
object CrashReporter {

    @JvmStatic
    fun log(tag: String, message: String?) = app.crash.CrashReporter.log(tag, message)

    @JvmStatic
    fun logInfo(tag: String, message: String?) = app.crash.CrashReporter.log(tag, message)

    @JvmStatic
    fun logException(e: Throwable?) = app.crash.CrashReporter.report(e)

    @JvmStatic
    fun recordException(e: Throwable?) = app.crash.CrashReporter.report(e)

    @JvmStatic
    fun report(e: Throwable?) = app.crash.CrashReporter.report(e)

    /** The error key a screen shows for [error] (network, timeout, server ...). */
    @JvmStatic
    fun wrapError(error: Throwable?): Throwable = toNetworkError(error)

    /** A reply as a Resource: Success with its body, or Error with the mapped failure. */
    @JvmStatic
    fun <T> parseResponse(repository: BaseRepository?, response: Response<T>): Resource<T?> =
        BaseRepository.toResource(response, true)

    // ---- likes ----

    /** Reports a like or unlike of a post, with where the feed was opened from. */
    @JvmStatic
    fun logPostLike(event: AnalyticsEvent, postId: String?, isLike: Boolean, feedSource: Any?) {
        val arguments = JSONObject()
        arguments.put("post_id", postId ?: "")
        arguments.put("action", if (isLike) "like" else "unlike")
        if (feedSource != null) arguments.put("feed_source", feedSource.toString())
        AnalyticsTracker.track(event, arguments)
    }

    @JvmStatic
    fun sendLike(event: AnalyticsEvent, postId: String?, isLike: Boolean, feedSource: Any?) =
        logPostLike(event, postId, isLike, feedSource)

    /** The number shown in [countView] after one like is added or taken away (never below 0). */
    @JvmStatic
    fun computeLikeCount(countView: TextView, isAdd: Boolean): Int {
        val shown = countView.text?.toString()?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        return if (isAdd) shown + 1 else maxOf(0, shown - 1)
    }

    /**
     * Shows the new like state at once (icon, its tag, the count), marks the post busy so a second
     * tap sends nothing, and hands the request to the feed host.
     */
    @JvmStatic
    fun likeUnlikePost(
        position: Int,
        post: FeedPost,
        isLike: Boolean,
        feedSource: Any?,
        listener: FeedListener,
        context: Context?,
        countView: TextView,
        likeView: ImageView
    ) {
        post.setLikeUnlikeApiCallExecuting(true)
        val count = computeLikeCount(countView, isLike)
        if (context != null) {
            likeView.tag = if (isLike) "likedAdded" else "likedempty"
            likeView.setImageResource(if (isLike) R.drawable.content_liked else R.drawable.content_like)
            countView.text = count.toString()
        }
        post.setIsLiked(isLike)
        post.setLikeCount(count)
        listener.feedItemLikeClick(position, post.likeId, post.id, isLike)
    }

    // ---- profiles ----

    /** Opens the people profile screen: the own profile when [peopleId] is the signed-in user. */
    @JvmStatic
    fun openPeopleProfile(context: Context?, peopleId: String?) {
        if (context == null || peopleId.isNullOrEmpty()) return
        val intent = Intent(context, DetailActivity_All::class.java)
        intent.putExtra("comingFrom", "contentFeed")
        if (peopleId.equals(AppPreferences.sfUserId, ignoreCase = true)) {
            intent.putExtra("contentType", "SelfProfile")
        } else {
            intent.putExtra("peopleId", peopleId).putExtra("contentType", "OtherProfile")
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openProfile(activity: Activity?, peopleId: String?) = openPeopleProfile(activity, peopleId)

    @JvmStatic
    fun showUserProfile(context: Context?, userId: String?) = openPeopleProfile(context, userId)

    // ---- links resolved on the device ----

    /**
     * An internal link needs no server lookup: it is handed to [callback] as the link JSON of an
     * internal link to that address.
     */
    @JvmStatic
    fun handleInternalDeepLink(activity: Activity, uri: Uri, callback: DeeplinkCallback) {
        val link = LinkJson()
        link.linkType = "Internal"
        link.linkURL = uri.toString()
        log("DeepLink", "internal link " + uri.host)
        callback.deeplinkResponse(Gson().toJson(link))
    }

    /** A link whose resolution was deferred until the home screen was up. */
    @JvmStatic
    fun resolveDeepLink(activity: Activity, uri: Uri, callback: DeeplinkCallback) =
        handleInternalDeepLink(activity, uri, callback)
}
