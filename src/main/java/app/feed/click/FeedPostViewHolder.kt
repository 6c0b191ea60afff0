/*
 * Binds one feed post card to a recycled RecyclerView row and handles taps on its list of people
 * who received an award. bind fills the data-binding variables, then builds the header line as a
 * SpannableString. The header's form depends on which of site, originalPost, postedOn, createdSite
 * and addressedTo is set. After that it fills, in order, the award block, the collapsible body,
 * the like state, the latest-reply preview, the enabled state, the click listeners, the failed or
 * uploaded state and the embed layout. Because rows are reused, most blocks set both the shown and
 * hidden case so values from an earlier item do not remain.
 */
package app.feed.click

import app.album.listener2.ActionClickListener
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.feed.FeedComment
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface
import app.databinding3.FeedCardBinding
import util.AppUtils
import app.util2.EventNorneToHelper
import app.util2.FeedType2 as FeedType
import app.util2.HtmlTagHandler
import fonts.FontCache
import app.imageload.ColoredUrlSpan
import app.imageload.SwitchClickListener
import lists.ListUtils
import okio.v
import app.net.AppPreferences
import app.util3.CoroutineLauncher
import app.album.listeners.ClickSpan
import util.DrawableUtils
import strings.StringUtils
import viewutils.hideView
import viewutils.makeInvisible
import viewutils.showView
import viewutils.tintImageView

/**
 * Wraps one inflated FeedCardBinding. The holder passes itself as `this` into the click listeners
 * it creates, so those listeners can reach back to it.
 */
class FeedPostViewHolder(val binding: FeedCardBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Taken from the root view and used for resources, colors and fonts. onRecognitionPeopleClick
     * casts it to AppCompatActivity, so the card must be inflated with an activity context.
     */
    val context = binding.root.context

    /**
     * Called on every rebind. position is stored as the body view's tag, handed to the
     * expand/collapse helper and used to hide the top divider of the first embedded row.
     * feedComingFrom equal to CONTENT suppresses the "posted on" header and switches the failure
     * message. isEmbed hides the reply preview and swaps the view groups at the end.
     */
    fun bind(
        position: Int,
        feedItem: FeedItem,
        expandCollapseTextView: EventNorneToHelper,
        picasso: Picasso,
        callBack: SharedSpanClickInterface,
        feedCallback: FeedListener,
        postCallback: FeedPostOptionAction,
        feedComingFrom: FeedType,
        viewType: Int,
        isEmbed: Boolean
    ) {
        // These binding variables are what the layout's own expressions read, so they are set
        // before anything else.
        binding.feedItem = feedItem
        binding.feedListener = feedCallback
        binding.picasso = picasso
        // dateText shows the post body. LinkMovementMethod is required for the ClickableSpans and
        // links in it to receive taps.
        binding.dateText.linksClickable = true
        binding.dateText.tag = position
        binding.dateText.movementMethod = LinkMovementMethod.getInstance()

        binding.rewardLayout.imgEdit.tintImageView(ContextCompat.getColor(context, R.color.white))

        val textViewUserName = binding.textViewUserName
        val authoredBy = feedItem.authoredBy
        // Clearing the description means accessibility services fall back to the visible text, not
        // a description left from the previous item.
        textViewUserName.contentDescription = null

        // This plain name is only a first pass. Most header branches below replace it with a
        // spannable version. Those branches set text but never call showView, so a row hidden here
        // stays hidden even if a branch later sets its text.
        if (authoredBy != null && AppUtils.isNonEmpty(authoredBy.name)) {
            textViewUserName.showView()
            textViewUserName.text = feedItem.authoredBy.name
        } else {
            textViewUserName.hideView()
        }

        // Header line: author name plus site / shared post / target, each part clickable
        if (feedItem.site != null) {
            // Promotion header. The sentence depends on link.type, compared without case: for
            // example "Album" and "album" both pick the album string. The page, album and event
            // types format a resource with the site name as the argument and the author name in
            // the builder. The blogpost type appends a resource string to the author name. Any
            // other or blank type yields an empty string.
            if (feedItem.link != null && feedItem.link.isFromPromoteModal) {
                val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
                val siteEvent = DrawableUtils.siteClickEvent(feedItem.site.name, feedItem.site.id)
                val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val siteSpan = ClickSpan(siteEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val text = if (AppUtils.isNotBlank(feedItem.link.type)) {
                    if (feedItem.link.type.equals("page", ignoreCase = true)) {
                        androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_promoted_page,
                            arrayOf<Any?>(feedItem.site.name), StringBuilder().append(feedItem.authoredBy.name))
                    } else if (feedItem.link.type.equals("album", ignoreCase = true)) {
                        androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_promoted_album,
                            arrayOf<Any?>(feedItem.site.name), StringBuilder().append(feedItem.authoredBy.name))
                    } else if (feedItem.link.type.equals("event", ignoreCase = true)) {
                        androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_promoted_event,
                            arrayOf<Any?>(feedItem.site.name), StringBuilder().append(feedItem.authoredBy.name))
                    } else if (feedItem.link.type.equals("blogpost", ignoreCase = true)) {
                        feedItem.authoredBy.name + textViewUserName.context.getString(R.string.feed_promoted_blogpost)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // Both spans are placed by searching the built text with indexOf, so they follow
                // wherever a translation puts the names. Each span covers the first occurrence of
                // its name.
                val spannable = SpannableString(text)
                DrawableUtils.applyClickableSpan(
                    authorSpan, spannable,
                    text.indexOf(feedItem.authoredBy.name),
                    text.indexOf(feedItem.authoredBy.name) + feedItem.authoredBy.name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                DrawableUtils.applyClickableSpan(
                    siteSpan, spannable,
                    text.indexOf(feedItem.site.name),
                    text.indexOf(feedItem.site.name) + feedItem.site.name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            } else if (feedItem.authoredBy != null && feedItem.site != null) {
                val text = androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_posted_in_site,
                    arrayOf<Any?>(feedItem.site.name), StringBuilder().append(feedItem.authoredBy.name))
                val spannable = SpannableString(text)
                if (feedItem.authoredBy != null && feedItem.authoredBy.name != null) {
                    val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
                    DrawableUtils.applyClickableSpan(
                        ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3),
                        spannable, 0, feedItem.authoredBy.name.length,
                        ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                        FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                    )
                }
                // The site span is added only when the site has a name. Otherwise the text is
                // shown with just the author span.
                if (feedItem.site != null && feedItem.site.name != null) {
                    val siteEvent = DrawableUtils.siteClickEvent(feedItem.site.name, feedItem.site.id)
                    val siteSpan = ClickSpan(siteEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                    DrawableUtils.applyClickableSpan(
                        siteSpan, spannable,
                        text.indexOf(feedItem.site.name),
                        text.indexOf(feedItem.site.name) + feedItem.site.name.length,
                        ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                        FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                    )
                }
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (feedItem.originalPost != null) {
            // Shared post header. It has three spans: the sharer, the original author and the
            // shared post itself. The whole block is skipped if either author is missing, leaving
            // the plain name set earlier.
            if (feedItem.authoredBy != null && feedItem.originalPost.authoredBy != null) {
                val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
                val originalAuthorEvent = DrawableUtils.userClickEvent(feedItem.originalPost.authoredBy.userId)
                val postEvent = DrawableUtils.postClickEvent(feedItem.originalPost.id)
                val originalAuthorSpan = ClickSpan(originalAuthorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val userName = feedItem.authoredBy.name
                val userSharedPostName = feedItem.originalPost.authoredBy.name
                val postSpan = ClickSpan(postEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val text = androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_shared_post,
                    arrayOf<Any?>(userSharedPostName), StringBuilder().append(userName))
                // The first match of the original author's name is where the second span goes.
                // When sharer and original author share a name, the match at 0 is the sharer.
                // Searching from index 1 then finds the later occurrence: if the text were "Ann
                // shared a post by Ann", indexOf gives 0, and from index 1 it gives 21.
                var index = text.indexOf(userSharedPostName)
                // Sharing one's own post: skip the leading author name
                if (userName == userSharedPostName) {
                    index = text.indexOf(userSharedPostName, 1)
                }
                val spannable = SpannableString(text)
                DrawableUtils.applyClickableSpan(
                    authorSpan, spannable, 0, userName.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                DrawableUtils.applyClickableSpan(
                    originalAuthorSpan, spannable, index, userSharedPostName.length + index,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                // The post span runs from the original author's name to the end of the text, so it
                // overlaps the original-author span. The whole tail of the sentence is tappable as
                // the post.
                DrawableUtils.applyClickableSpan(
                    postSpan, spannable, index, spannable.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (feedItem.postedOn != null && feedComingFrom != FeedType.CONTENT) {
            if (feedItem.authoredBy != null && feedItem.postedOn != null) {
                val postedOnEvent = DrawableUtils.postedOnClickEvent(
                    feedItem.postedOn.title, feedItem.postedOn.id,
                    feedItem.postedOn.type, feedItem.postedOn.url
                )
                val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
                val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val postedOnSpan = ClickSpan(postedOnEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val text = androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_posted_on,
                    arrayOf<Any?>(feedItem.postedOn.title), StringBuilder().append(feedItem.authoredBy.name))
                val spannable = SpannableString(text)
                DrawableUtils.applyClickableSpan(
                    authorSpan, spannable, 0, feedItem.authoredBy.name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                DrawableUtils.applyClickableSpan(
                    postedOnSpan, spannable,
                    text.indexOf(feedItem.postedOn.title),
                    text.indexOf(feedItem.postedOn.title) + feedItem.postedOn.title.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (feedItem.createdSite == null) {
            if (feedItem.addressedTo != null) {
                val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
                val addresseeEvent = DrawableUtils.userClickEvent(feedItem.addressedTo.id)
                val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val addresseeSpan = ClickSpan(addresseeEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val text = androidx.fragment.app.r_2.e(textViewUserName.context, R.string.feed_to_person,
                    arrayOf<Any?>(feedItem.addressedTo.name), StringBuilder().append(feedItem.authoredBy.name))
                val spannable = SpannableString(text)
                DrawableUtils.applyClickableSpan(
                    authorSpan, spannable, 0, feedItem.authoredBy.name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                DrawableUtils.applyClickableSpan(
                    addresseeSpan, spannable,
                    text.indexOf(feedItem.addressedTo.name),
                    text.indexOf(feedItem.addressedTo.name) + feedItem.addressedTo.name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Author-only header. With no author or no name, the text is empty and the span
                // covers 0..0, so the view shows nothing tappable.
                val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy?.userId)
                val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
                val name = if (feedItem.authoredBy != null && feedItem.authoredBy.name != null) {
                    feedItem.authoredBy.name
                } else {
                    ""
                }
                val spannable = SpannableString(name)
                DrawableUtils.applyClickableSpan(
                    authorSpan, spannable, 0, name.length,
                    ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                    FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
                )
                textViewUserName.text = spannable
                textViewUserName.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // A site was created. The author's name is directly concatenated with a resource
            // formatted with the site name. The author span covers the first name.length
            // characters, and the site span is found by searching.
            val authorEvent = DrawableUtils.userClickEvent(feedItem.authoredBy.userId)
            val siteEvent = DrawableUtils.siteClickEvent(feedItem.createdSite.name, feedItem.createdSite.id)
            val authorSpan = ClickSpan(authorEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
            val siteSpan = ClickSpan(siteEvent, callBack, ContextCompat.getColor(textViewUserName.context, R.color.black_90), 3)
            val text = feedItem.authoredBy.name +
                AppContext.instance.getString(R.string.feed_added_site, feedItem.createdSite.name)
            val spannable = SpannableString(text)
            DrawableUtils.applyClickableSpan(
                authorSpan, spannable, 0, feedItem.authoredBy.name.length,
                ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
            )
            DrawableUtils.applyClickableSpan(
                siteSpan, spannable,
                text.indexOf(feedItem.createdSite.name),
                text.indexOf(feedItem.createdSite.name) + feedItem.createdSite.name.length,
                ContextCompat.getColor(textViewUserName.context, R.color.black_90),
                FontCache.get(textViewUserName.context).getFont("Roboto-Medium.ttf")
            )
            textViewUserName.text = spannable
            textViewUserName.movementMethod = LinkMovementMethod.getInstance()
        }

        // Without an award, the shimmer is shown and the recognition layout is made invisible.
        // With one, the shimmer is hidden and the layout filled.
        if (feedItem.metadata.award == null) {
            binding.shimmer.showView()
            binding.rewardLayout.recognitionLayout.makeInvisible()
        } else {
            binding.shimmer.hideView()
            binding.rewardLayout.recognitionLayout.showView()

            binding.rewardLayout.setTalteVan(feedItem.metadata.award)

            if (StringUtils.hasText(feedItem.metadata.award?.awardName)) {
                // Localization keys are resolved to string resources
                if (feedItem.metadata.award?.awardName?.contains("rti18n") == true) {
                    val id = feedItem.metadata.award?.awardName?.replace(".", "_")?.replace(":", "_")

                    binding.rewardLayout.txtRecognitionName.text = context?.let {
                        try {
                            it.getString(it.resources.getIdentifier(id, "string", it.packageName))
                        } catch (ex: RuntimeException) {
                            id ?: ""
                        }
                    }
                } else {
                    binding.rewardLayout.txtRecognitionName.text = feedItem.metadata.award?.awardName
                }
            } else {
                // A blank or null name is written as is, which clears text from an earlier
                // binding.
                binding.rewardLayout.txtRecognitionName.text = feedItem.metadata.award?.awardName
            }

            // The description follows the same key lookup as the award name. Unlike the name, the
            // description view is hidden when the description has no text.
            if (StringUtils.hasText(feedItem.metadata.award?.description)) {
                if (feedItem.metadata.award?.description?.contains("rti18n") == true) {
                    val id = feedItem.metadata.award?.description?.replace(".", "_")?.replace(":", "_")

                    binding.rewardLayout.txtRecognitionDesc.text = context?.let {
                        try {
                            it.getString(it.resources.getIdentifier(id, "string", it.packageName))
                        } catch (ex: RuntimeException) {
                            id ?: ""
                        }
                    }
                } else {
                    binding.rewardLayout.txtRecognitionDesc.text = feedItem.metadata.award?.description
                }

                binding.rewardLayout.txtRecognitionDesc.showView()
            } else {
                binding.rewardLayout.txtRecognitionDesc.hideView()
            }
        }
        // Runs on every bind, including items without an award, with the possibly null list of
        // people who received it.
        CoroutineLauncher.showAwardedPeople(
            binding.rewardLayout.peopleContainer,
            feedItem.metadata?.recognitionAwardedTo,
            picasso,
            context
        )

        // An item with a blank body clears the body text view, so no text from an earlier binding
        // of this recycled holder remains.
        if (StringUtils.hasText(feedItem.body)) {
            // When the item asks for "see more", the helper gets the row position first. The body
            // is then collapsed to 4 lines with the "see more" label. Otherwise the full text is
            // set through the same helper.
            if (feedItem.isShowMoreShowing) {
                val seeMore = context.resources.getString(R.string.common_see_more)
                val spannableString = v.w(feedItem)
                expandCollapseTextView.itemPosition = position
                expandCollapseTextView.setCollapsedText(context, binding.dateText, 4, seeMore, true, spannableString)
            } else {
                expandCollapseTextView.setFullText(binding.dateText, v.w(feedItem))
            }
        } else {
            // A blank body clears the view, so a recycled row shows no earlier text.
            binding.dateText.text = ""
        }

        // The profile image shown is that of the person who gave the recognition. Without one, or
        // with an empty image, the fixed address in the else branch is loaded.
        if (feedItem.recognitionAwardedBy != null && AppUtils.isNonEmpty(feedItem.recognitionAwardedBy.img)) {
            AppUtils.loadProfileImage(feedItem.recognitionAwardedBy.img, context, binding.profileImage, picasso)
        } else {
            AppUtils.loadProfileImage("https://intranet.example", context, binding.profileImage, picasso)
        }

        // The tag records which like icon is currently set, "likedAdded" or "likedempty", next to
        // the drawable chosen.
        if (feedItem.isLiked) {
            AppUtils.tintLikedIcon(context)
            binding.likeIcon.setImageResource(R.drawable.content_liked)
            binding.likeIcon.tag = "likedAdded"
        } else {
            binding.likeIcon.tag = "likedempty"
            binding.likeIcon.setImageResource(R.drawable.content_like)
            AppUtils.setBlackIconDimmed(R.drawable.content_like, context)
        }

        // The count text is always set, but shown only when above 0. Its accessibility description
        // is emptied when hidden, so a zero count is neither seen nor read.
        binding.likeCount.text = feedItem.likeCount.toString()

        if (feedItem.likeCount > 0) {
            binding.likeCount.showView()
            binding.likeCount.contentDescription = context.getString(R.string.accessibility_like_count, feedItem.likeCount.toString())
        } else {
            binding.likeCount.hideView()
            binding.likeCount.contentDescription = ""
        }

        // The reply preview needs a positive total and a non-empty list. The last entry in the
        // list is the one previewed. Embedded cards keep the group hidden but still fill its
        // views.
        if (feedItem.recentComments != null && feedItem.recentComments.total > 0 && feedItem.recentComments.listOfRecentComments.size > 0) {
            if (isEmbed) {
                binding.groupLastComment.hideView()
            } else {
                binding.groupLastComment.showView()
            }
            val recentComment: FeedComment = feedItem.recentComments.listOfRecentComments[feedItem.recentComments.listOfRecentComments.size - 1]
            // The replier's image is loaded only with a network connection and a non-empty image.
            // Otherwise the fixed address is used.
            if (AppUtils.isNetworkAvailable() && recentComment.authoredBy != null && AppUtils.isNonEmpty(recentComment.authoredBy.img)) {
                AppUtils.loadProfileImage(recentComment.authoredBy.img, context, binding.lastUserImage, picasso)
            } else {
                AppUtils.loadProfileImage("https://intranet.example", context, binding.lastUserImage, picasso)
            }

            val totalComments: String

            // The count is capped at 999: a total of 1500 shows "999" with the plural word, 2
            // shows "2" plural, and 1 shows "1" singular. Zero cannot reach here because the
            // branch requires total > 0.
            val recentCommentCount = if (feedItem.recentComments.total < 999) feedItem.recentComments.total else 999

            totalComments = if (recentCommentCount > 1) recentCommentCount.toString() + " " + context.resources.getString(R.string.common_feed_reply_plural) else recentCommentCount.toString() + " " + context.resources.getString(R.string.common_feed_reply_singular)

            binding.totalReplies.text = totalComments
            // The trailing space separates the replier's name from the comment text shown next to
            // it.
            binding.lastUserName.text = (recentComment.authoredBy?.name ?: "") + " "
            if (recentComment.body != null && recentComment.body.isNotEmpty()) {
                // Images are not shown in the comment preview
                val html = Regex("<img.+?>").replace(recentComment.body, "")
                val html2 = HtmlTagHandler.overrideTags(html)
                // On API 24 and above the helper call is used; below it, the Html.fromHtml
                // overload that takes an image getter and a tag handler. HtmlTagHandler handles
                // tags in both paths.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                    kotlin.streams.jdk8.a_2.e(html2, HtmlTagHandler())
                } else {
                    Html.fromHtml(html2, null, HtmlTagHandler())
                }
                // Whitespace is trimmed from the parsed result, and a mutable builder is made so
                // spans can be swapped.
                val sequence = StringUtils.trimSpanned(spanned)
                val s1 = SpannableStringBuilder(sequence)

                // Each URLSpan is replaced in place by a ColoredUrlSpan with the same URL, start,
                // end and flags, tinted with the brand color. The old span is then removed.
                val urls = s1.getSpans(0, spanned.length, URLSpan::class.java)
                for (span in urls) {
                    val start = s1.getSpanStart(span)
                    val end = s1.getSpanEnd(span)
                    val flags = s1.getSpanFlags(span)
                    val url = span.url
                    s1.setSpan(ColoredUrlSpan(url, AppPreferences.getBrandColor()), start, end, flags)
                    s1.removeSpan(span)
                }
                binding.lastComment.text = s1
                binding.lastComment.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // A reply with an empty body shows a fixed "replied" message instead.
                binding.lastComment.text = context.resources.getString(R.string.feed_replied_message)
            }
        } else {
            binding.groupLastComment.hideView()
        }

        // Actions are enabled only when the post has an id. A post not yet saved, such as a failed
        // upload, gets the action row, share and body disabled.
        val isEnabled: Boolean
        if (StringUtils.isPresent(feedItem.id)) {
            binding.actionLayout.isEnabled = true
            binding.shareImage.isEnabled = true
            binding.bodyText.isEnabled = true
            isEnabled = true
        } else {
            binding.actionLayout.isEnabled = false
            binding.shareImage.isEnabled = false
            binding.bodyText.isEnabled = false
            isEnabled = false
        }
        // Embedded cards skip this step. Otherwise the enabled flag and view type are passed along
        // with the binding.
        if (!isEmbed) {
            v.x(binding, isEnabled, feedItem, viewType)
        }

        // Listeners are recreated on every bind so each captures the current feedItem, not the
        // item this row showed before. Each gets its own integer code: 5 and 23 here.
        binding.shareImage.setOnClickListener(SwitchClickListener(5, this, feedItem, feedComingFrom, feedCallback))
        binding.iconMore.setOnClickListener(ActionClickListener(23, feedItem, this, postCallback))
        // The edit button, the people container and "view details" share one listener type. It
        // gets this holder and the item, plus the code 0, 1 or 2 respectively.
        binding.rewardLayout.btnEditReward.setOnClickListener(
            FeedItemClickListener(
                this,
                feedItem,
                0
            )
        )
        binding.rewardLayout.peopleContainer.setOnClickListener(
            FeedItemClickListener(
                this,
                feedItem,
                1
            )
        )
        binding.txtViewDetails.setOnClickListener(
            FeedItemClickListener(
                this,
                feedItem,
                2
            )
        )

        // A failed post has no id and the status "postfailed", compared without case. The failure
        // banner is shown, and the subtitle says "comment" in the CONTENT feed and "post"
        // elsewhere.
        if (feedItem.id.isNullOrEmpty() && feedItem.postStatus != null && feedItem.postStatus.equals("postfailed", ignoreCase = true)) {
            binding.layoutCommentFailed.showView()
            v.m(binding, false)
            binding.subtitleText.text = if (feedComingFrom == FeedType.CONTENT) {
                binding.root.context.resources.getString(
                    R.string.feed_composed_comment_failed
                )
            } else {
                binding.root.context.resources.getString(R.string.feed_composed_post_failed)
            }
        } else if (feedItem.postStatus != null && feedItem.postStatus.equals("uploaded", ignoreCase = true)) {
            v.m(binding, true)
            binding.layoutCommentFailed.hideView()
        } else {
            binding.layoutCommentFailed.hideView()
        }

        // This runs last on purpose: in embedded mode it hides the reply preview, its pieces and
        // the failure banner even if earlier steps showed them. Only the first row (position 0)
        // hides viewGroup3.
        if (isEmbed) {
            binding.viewGroup1.hideView()
            binding.viewGroup2.showView()
            if (position == 0) {
                binding.viewGroup3.hideView()
            } else {
                binding.viewGroup3.showView()
            }
            binding.layoutCommentFailed.hideView()
            binding.lastReplyLine.hideView()
            binding.lastUserImage.hideView()
            binding.lastUserName.hideView()
            binding.lastComment.hideView()
            binding.totalReplies.hideView()
            binding.space.hideView()
        } else {
            // Outside embed mode only viewGroup2 is hidden; viewGroup1 and viewGroup3 are not
            // shown again here.
            binding.viewGroup2.hideView()
        }
    }

    /**
     * With more than one recipient, it opens a bottom sheet. The sheet gets the award under
     * "award_detail" and the recipient ids under "data", with null ids stored as "". The method
     * returns after showing it. The context cast requires an AppCompatActivity.
     */
    fun onRecognitionPeopleClick(item: FeedItem) {
        if (ListUtils.isNonEmptyList(item.metadata?.recognitionAwardedTo)) {
            if (item.metadata?.recognitionAwardedTo!!.size > 1) {
                var idList: ArrayList<String?> = arrayListOf()
                item.metadata?.recognitionAwardedTo?.forEach { idList.add(it.id ?: "") }
                var recognitionPeopleList = RecognitionPeopleListBottomSheetDialog()
                var bundle = Bundle()
                bundle.putParcelable("award_detail", item.metadata.award)
                bundle.putStringArrayList("data", idList)
                recognitionPeopleList.arguments = bundle
                recognitionPeopleList.show((context as AppCompatActivity).supportFragmentManager, "RecognitionPeopleListBottomSheetDialog")
                return
            }
        }
        // Reached for a single recipient or an empty or null list. Only exactly one recipient
        // leads to a call with that id (or "" if null); otherwise nothing happens.
        if ((item.metadata?.recognitionAwardedTo != null) && item.metadata?.recognitionAwardedTo!!.size == 1) {
            v.y(context, item.metadata?.recognitionAwardedTo!![0].id ?: "")
        }
    }

    companion object {
        /**
         * Compile-time constant with value 0, reachable without an instance.
         */
        const val DEFAULT_INDEX = 0
    }
}
