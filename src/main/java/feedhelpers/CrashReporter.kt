package feedhelpers

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.album.listeners.ClickSpan
import app.databinding2.FeedItemBinding
import app.util.NavigationTab
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.feed.AlbumOpenClickListener
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan
import com.simpplr.cb.arcfield.R
import fonts.FontCache
import linkspan.LinkSpans
import logging.LogUtils
import navigation.ProfileNavigator
import org.json.JSONObject

/**
 * Binding steps shared by the core feed rows: the author header line, the post body text, the
 * media tiles of a post, like counts, and the profile and analytics actions started from a row.
 */
object CrashReporter {

    private const val NAME_FONT = "Roboto-Medium.ttf"

    /**
     * Writes the header line of [item] into [textView]: the author's name, followed by the site
     * it was posted in or the author of the post it shares. Each name opens its profile or site
     * through [callBack]. Recognition posts and posts coming from the content engine show only
     * the author, and so does a post in a site feed, where the site is already on screen.
     */
    @JvmStatic
    fun bindAuthor(
        item: FeedPost,
        textView: TextView,
        isPostFromEngine: Boolean,
        feedComingFrom: NavigationTab?,
        callBack: SharedPostSpan.SharedSpanClickInterface,
        isRecognitionPost: Boolean
    ) {
        val author = item.authoredBy
        val authorName = author?.name
        textView.contentDescription = null
        if (authorName.isNullOrBlank()) {
            textView.text = ""
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        val context = textView.context
        val color = ContextCompat.getColor(context, R.color.black_90)
        val typeface = FontCache.get(context).getFont(NAME_FONT)
        val plainAuthor = isRecognitionPost || isPostFromEngine

        val site = item.site
        val original = item.originalPost
        val originalName = original?.authoredBy?.name
        val text: String = when {
            !plainAuthor && site != null && !site.name.isNullOrBlank() && feedComingFrom != NavigationTab.SITE ->
                authorName + context.getString(R.string.feed_posted_in_site, site.name)
            !plainAuthor && original != null && !originalName.isNullOrBlank() ->
                authorName + context.getString(R.string.feed_shared_post, originalName)
            else -> authorName
        }
        val spannable = SpannableString(text)
        LinkSpans.applySpan(
            ClickSpan(LinkSpans.forProfile(author.userId), callBack, color, 1),
            spannable, 0, authorName.length, color, typeface
        )
        if (text.length > authorName.length) {
            if (site != null && text.endsWith(context.getString(R.string.feed_posted_in_site, site.name))) {
                val start = text.indexOf(site.name, authorName.length)
                LinkSpans.applySpan(
                    ClickSpan(LinkSpans.forSite(site.name, site.id), callBack, color, 1),
                    spannable, start, start + site.name.length, color, typeface
                )
            } else if (originalName != null) {
                // Searching after the author's name finds the original author even when both
                // people have the same name.
                val start = text.indexOf(originalName, authorName.length)
                LinkSpans.applySpan(
                    ClickSpan(LinkSpans.forProfile(original.authoredBy.userId), callBack, color, 1),
                    spannable, start, start + originalName.length, color, typeface
                )
            }
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Same header line for the feed list rows. */
    @JvmStatic
    fun bindUserName(
        item: FeedPost,
        textView: TextView,
        isPostFromEngine: Boolean,
        feedComingFrom: NavigationTab?,
        callBack: SharedPostSpan.SharedSpanClickInterface,
        isRecognitionPost: Boolean
    ) = bindAuthor(item, textView, isPostFromEngine, feedComingFrom, callBack, isRecognitionPost)

    /**
     * The HTML shown as the body of [item]. A link that has a type keeps the body as written,
     * except that an empty paragraph becomes empty text; a link with only a URL gets an anchor
     * to it appended after the body.
     */
    @JvmStatic
    fun getPostBodyText(item: FeedPost): String? {
        val link = item.link
        if (link != null && link.type != null) {
            return if (item.body.equals("<p></p>", ignoreCase = true)) "" else item.body
        }
        if (link != null && link.url != null) {
            return (item.body ?: "") + "<p></p><a href='" + link.url + "'>" + (link.title ?: link.url) + "</a>"
        }
        return item.body
    }

    /**
     * Enables or disables every media tile of the row. A post that failed to upload keeps its
     * tiles disabled until the upload succeeds.
     */
    @JvmStatic
    fun setCommentStatus(binding: FeedItemBinding, enabled: Boolean) {
        val images = binding.imagesParentLayout
        images.singleImageView.isEnabled = enabled
        images.firstImage.isEnabled = enabled
        images.firstImageofthree.isEnabled = enabled
        images.secondImage.isEnabled = enabled
        images.secondImageofthree.isEnabled = enabled
        images.thirdImage.isEnabled = enabled
    }

    /** Makes the tile [imageView] open the album viewer on [images] at [index]. */
    @JvmStatic
    fun loadImageAt(imageView: ImageView, index: Int, images: ArrayList<*>) {
        imageView.setOnClickListener(AlbumOpenClickListener(imageView, images, index, 0))
    }

    /** Same as [loadImageAt], for the feed list rows. */
    @JvmStatic
    fun writeCroppedImageOnDisk(imageView: ImageView, index: Int, images: ArrayList<*>) =
        loadImageAt(imageView, index, images)

    /** Shows [html] in [textView] as formatted text. */
    @JvmStatic
    fun setHtmlText(textView: TextView, html: String?) {
        val source = html ?: ""
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }

    /** Opens the profile of [userId]: the user's own profile or another person's. */
    @JvmStatic
    fun openProfile(context: Context, userId: String?) = ProfileNavigator.openProfile(context, userId)

    @JvmStatic
    fun openPeopleProfile(context: Context, peopleId: String?) = openProfile(context, peopleId)

    /**
     * The like count after a like ([liked] true) or an unlike, read from the count shown in
     * [likeCount]. Empty or unreadable text counts as 0, and the count never goes below 0.
     */
    @JvmStatic
    fun updateLikeCount(likeCount: TextView, liked: Boolean): Int {
        val shown = likeCount.text?.toString()?.trim().orEmpty()
        if (shown.isEmpty()) return if (liked) 1 else 0
        return try {
            val count = shown.toInt()
            if (liked) count + 1 else maxOf(count - 1, 0)
        } catch (e: NumberFormatException) {
            LogUtils.logException(e)
            if (liked) 1 else 0
        }
    }

    /**
     * Records a like or favorite of the post [postId] as [event], with the new state [enabled].
     * Entries of a content feed are comments; every other feed holds posts.
     */
    @JvmStatic
    fun trackFavorite(event: Enum<*>, postId: String?, enabled: Boolean, feedType: NavigationTab?) {
        val props = JSONObject()
        try {
            props.put("post_id", postId)
            props.put("post_type", if (feedType == NavigationTab.CONTENT) "comment" else "post")
            val action = when (event.name) {
                "postLike" -> if (enabled) "like" else "unlike"
                "postFavorite" -> if (enabled) "favorite" else "unfavorite"
                else -> ""
            }
            props.put("action", action)
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
        LogUtils.logEvent(event, props)
    }

    /**
     * The names of the recognised people in [list]: "A", "A and B", "A, B and C", and for more
     * than three the first three names with the count of the others.
     */
    @JvmStatic
    fun getTagsText(context: Context, list: List<*>?): String {
        val names = list.orEmpty().filterIsInstance<RecognitionAwardedTo>().map { it.name ?: "" }
        val and = context.getString(R.string.common_and)
        return when (names.size) {
            0 -> ""
            1 -> names[0]
            2 -> names[0] + " " + and + " " + names[1]
            3 -> names[0] + ", " + names[1] + " " + and + " " + names[2]
            else -> context.getString(
                R.string.recognition_other_plural,
                names[0] + ", " + names[1] + ", " + names[2] + " " + and + " " + (names.size - 3)
            )
        }
    }
}
