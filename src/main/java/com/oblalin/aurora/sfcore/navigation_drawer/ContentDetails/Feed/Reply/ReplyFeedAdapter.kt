/*
 * Binds a list of FeedPost2 replies to RecyclerView rows. A position holding a reply gets a full
 * row with author, comment text, link preview, image grid, file list and like state; any other
 * view type gets a progress row. Link previews load lazily: when a reply has links but no
 * externalLink, the bind stamps an id on the model and asks the fragment's linkPresenter to load
 * the embed, and a later bind draws the result. Like toggles end in updateLikeState, which edits
 * the row's views when its holder is on screen and otherwise changes only the model, so the next
 * bind shows it. Images load through a Picasso instance built in the constructor and a Glide
 * RequestManager, and their callbacks receive this adapter together with the holder.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import app.util.ExpandableTextHelper
import common.UiUtils
import base.AppContext
import drawables.DrawableUtils
import glidemodel.GlideModels as ImageModels
import app.feed.model.FeedItem
import logging.ErrorLogger
import app.core.state.AppPreferences
import app.holder.ProgressViewHolder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.model.feed.FeedPost2
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface

import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.Objects

/**
 * The activity is used to start screens, read colors and strings, and load profile pictures. The
 * fragment supplies linkPresenter, and recyclerView is used to find on-screen holders in
 * updateLikeState. The display gives the screen width and density used to size image tiles, and
 * highlightEnabled controls the border highlight. The adapter also implements the links click
 * interface, so links in expandable text come back to clickedLink.
 */
class ReplyFeedAdapter(context: FragmentActivity, @JvmField val fragment: ReplyFragment,
                        @JvmField val replyList: ArrayList<FeedPost2>?,
                       val recyclerView: RecyclerView,
                       @JvmField val display: Display,
                        val origin: String,
                        val linkClickListener: `ReplyAdapter$LinkClicked`,
                        val highlightEnabled: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ExpandCollapseTextViewLinksClickInterface {

    /**
     * Built once per adapter and used for profile pictures and Picasso-loaded link thumbnails in
     * every bind. The same cache object goes into the stats, the dispatcher and the final
     * constructor, so they all share one memory cache.
     */
    @JvmField val picasso: com.squareup.picasso.c0_2 = run {
        val cache = app.core.BitmapCache(AppContext.instance, 2)
        val stats = com.squareup.picasso.k0_2(cache)
        val downloader = com.squareup.picasso.x(UiUtils.okHttpClient())
        val dispatcher = com.squareup.picasso.k_2(AppContext.instance, com.squareup.picasso.f0_2(), com.squareup.picasso.c0_2.m, downloader, cache, stats)
        com.squareup.picasso.c0_2(AppContext.instance, dispatcher, cache, null, Picasso.RequestTransformer.IDENTITY, stats)
    }
    /**
     * One drawable is shared by all highlighted rows. Each highlighted bind changes and assigns
     * this same instance, so a change to its stroke or corners shows on every row that currently
     * uses it.
     */
    val background = GradientDrawable()
    /**
     * Empty means no id-based highlight. Otherwise it is matched against each reply's id without
     * regard to case.
     */
    var highlightedId: String = ""
    /**
     * The elvis operator keeps the same list reference when replyList is non-null. getItemCount
     * and the bind code read replyList, not this field.
     */
    @JvmField val items: ArrayList<FeedPost2> = replyList ?: ArrayList()
    /**
     * Both values are converted from dp to pixels once, at construction, and are used only for the
     * highlight border's stroke and corner radii.
     */
    val strokeWidth = UiUtils.densityScaleDp(1f)
    val roundRadius = UiUtils.densityScaleDp(10f)
    @JvmField val activity: Activity = context
    /**
     * Bound to the application context, so the Glide loads started here follow the application's
     * lifecycle, not the activity's.
     */
    val requestManager: RequestManager = Glide.with(AppContext.instance)

    val expandableTextHelper: ExpandableTextHelper
    init {
        // Passing this adapter makes it the helper's link callback. The 3 is the collapsed line
        // count, and onBindViewHolder passes the same count and "see more" label again on each
        // render.
        this.expandableTextHelper = ExpandableTextHelper(this, 3, AppContext.instance.getResources().getString(R.string.common_see_more))
    }
    companion object{

        @JvmStatic
        fun updateVideoOverlay(link: FeedItem, holder: ReplyViewHolder?) {
            if (link.type.equals("video", ignoreCase = true)) {
                val context = AppContext.instance

                // Set color filter overlay
                val overlayColor = ContextCompat.getColor(context, R.color.black_20)
                val colorFilter = PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP)
                holder!!.linkImagePreviewImage.colorFilter = colorFilter

                // Show play button overlay
                holder.videoPlayButton.visibility = View.VISIBLE

                // Hide default placeholder (video-specific logic)
                holder.placeholderLinkPreview.visibility = View.GONE
            } else {
                holder!!.videoPlayButton.visibility = View.GONE
            }
        }

        @JvmStatic
        fun openAuthorProfile(adapter: ReplyFeedAdapter, position: Int) {
            if (adapter.replyList!!.get(position).getAuthoredBy().getUserId().equals(AppPreferences
                    .getSfUserId(), ignoreCase = true)) {
                adapter.activity.startActivity(
                    Intent(adapter.activity, DetailActivity_All::class.java)
                        .putExtra("comingFrom", "contentFeed")
                        .putExtra("contentType", "SelfProfile")
                )
            } else {
                adapter.activity.startActivity(
                    Intent(adapter.activity, DetailActivity_All::class.java)
                        .putExtra("comingFrom", "contentFeed")
                        .putExtra("peopleId", adapter.replyList.get(position).getAuthoredBy().getUserId())
                        .putExtra("contentType", "OtherProfile")
                )
            }
        }

        @JvmStatic
        fun setActionsEnabled(
            holder: ReplyViewHolder, enabled: Boolean
        ) {
            holder.singleImageView.isEnabled = enabled
            holder.firstImage.isEnabled = enabled
            holder.firstImageOfThree.isEnabled = enabled
            holder.secondImage.isEnabled = enabled
            holder.secondImageOfThree.isEnabled = enabled
            holder.thirdImage.isEnabled = enabled
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks for view types or binds.
        return replyList?.size ?: 0
    }

    /**
     * Returns 0 for a position holding a reply, which is the only type onBindViewHolder binds. A
     * null element or a null list gives 1, and an index that throws gives -1 after logging.
     * onCreateViewHolder makes a progress row for both non-zero values.
     */
    override fun getItemViewType(position: Int): Int {
        if (replyList != null) {
            try {
                // The size check runs before indexing. An out-of-range position still throws here
                // and is caught below.
                if (replyList.size > 0 && replyList[position] != null) {
                    return 0
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                e.printStackTrace()
                return -1
            }
        }
        return 1
    }


    /**
     * Gets the new count from the count TextView's current text, not from the model. Liking gives
     * text plus one. Unliking gives text minus one, but only while the text is above zero.
     * Example: "4" liked gives 5, "4" unliked gives 3, "0" unliked gives 0. A null view, empty
     * text or unparsable text also gives 0.
     */
    fun adjustLikeCount(likeCount: TextView?, state: Boolean): Int {
        var updatedLikeCount = 0
        if (likeCount != null && likeCount.text.length > 0) {
            updatedLikeCount = try {
                // The text is trimmed first. Non-numeric text throws NumberFormatException, which
                // the catch below logs before returning 0.
                var currentCount = Integer.parseInt(likeCount.text.toString().trim())
                if (state) {
                    currentCount += 1
                } else if (currentCount > 0) {
                    currentCount -= 1
                } else {
                    // Returns from the whole function with 0, so an unlike at zero never produces
                    // -1.
                    return updatedLikeCount
                }
                currentCount
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                return updatedLikeCount
            }
        }
        return updatedLikeCount
    }

    /**
     * Picks the handler in a fixed order. The first provider name opens through
     * UiUtils.openStreamVideo, and the second, checked only when the provider text is valid, opens
     * in the browser. Any link with html then opens the in-app viewer with the iframe src taken
     * from that html. Only after that is the third provider's dedicated video URL tried, and the
     * rest open the plain url. Because of this order, a third-provider link that carries html uses
     * its iframe src. A null link throws at the !!.
     */
    fun openExternalLink(link: FeedItem?) {
        if (link!!.providerName.equals("microsoftstream", ignoreCase = true)) {
            UiUtils.openStreamVideo(
                activity,
                link.url
            )
        } else if (UiUtils.isValidText(link.providerName) && link.providerName.equals("Panopto", ignoreCase = true)) {
            UiUtils.openUrlInBrowser(activity, link.url)
        } else if (UiUtils.isValidText(link.html)) {
            activity.startActivity(
                Intent(activity, LinkVideosViewActivity::class.java)
                    .putExtra("comingFrom", "reply")
                    .putExtra("url", UiUtils.extractIframeSrc(link.html))
            )
        } else if (link.providerName.equals("vbrick", ignoreCase = true)) {
            activity.startActivity(
                Intent(activity, LinkVideosViewActivity::class.java)
                    .putExtra("comingFrom", "reply")
                    .putExtra("url", link.getvBrickVideoUrl())
            )
        } else {
            activity.startActivity(
                Intent(activity, LinkVideosViewActivity::class.java)
                    .putExtra("comingFrom", "reply")
                    .putExtra("url", link.url)
            )
        }
    }

    /**
     * Opens the reply's own video link directly only when all three hold: the reply has an
     * externalLink, its type is "video", and the tapped url equals that link's url without regard
     * to case. Any other tap, including a non-video preview url, goes to linkClickListener with
     * the same url and position.
     */
    override fun clickedLink(url: String?, position: Int) {
        if (replyList!![position].externalLink != null && replyList[position].externalLink.type.equals("video", ignoreCase =
                true) && url.equals(replyList[position].externalLink.url, ignoreCase = true)
             ) {
            openExternalLink(replyList[position].externalLink)
        } else {
            linkClickListener.handleLinkClick(url, position)
        }
    }

    fun updateLikeState(postIndex: Int, liked: Boolean) {
        // The in-flight flag is cleared first, so it is reset on every path below, including the
        // off-screen early return.
        replyList!![postIndex].setLikeUnlikeApiCallExecuting(false)
        val context: Context? = activity
        if (context != null) {
            // The holder is looked up by adapter position.
            val holder = recyclerView.findViewHolderForAdapterPosition(postIndex)
            if (holder == null) {
                // The row is not on screen: update the model only, and the next bind shows it.
                val count = replyList[postIndex].likeCount ?: 0
                replyList[postIndex].isLiked = liked
                replyList[postIndex].setLikeCount(if (liked) count + 1 else Math.max(0, count - 1))
                return
            }
            // The on-screen path reads the displayed count through adjustLikeCount instead of the
            // model, then writes that result back to the model at the end. The view text is
            // therefore what both stay in step with.
            val likeView: TextView = holder.itemView.findViewById<TextView>(R.id.likeTextView)
            val likeCount: TextView = holder.itemView.findViewById(R.id.likeCount)
            var updatedLikeCount = 0
            if (liked) {
                likeView.setTextColor(AppPreferences.getBrandColorInt())
                // These tag and color values are the same ones onBindViewHolder sets, so a row
                // looks the same whether it was updated here or rebound.
                likeView.tag = "likedAdded"
                updatedLikeCount = adjustLikeCount(likeCount, true)
                replyList[postIndex].isLiked = true
            } else {
                likeView.tag = "likedempty"
                likeView.setTextColor(context.getColor(R.color.black_60))
                updatedLikeCount = adjustLikeCount(likeCount, false)
                replyList[postIndex].isLiked = false
            }
            // A count of zero hides the view but still writes "0" as its text, so the next
            // adjustLikeCount can parse it.
            if (updatedLikeCount > 0) {
                likeCount.text = updatedLikeCount.toString()
                likeCount.visibility = View.VISIBLE
            } else {
                likeCount.text = updatedLikeCount.toString()
                likeCount.visibility = View.GONE
            }
            replyList[postIndex].setLikeCount(updatedLikeCount)
        }
    }

    /**
     * Only type 0 inflates a reply row. Types 1 and -1 from getItemViewType both get the progress
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType != 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
            return ProgressViewHolder(v)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.sf_reply_feed_adapter, parent, false)
            return ReplyViewHolder(this, view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val viewHolder = holder as ReplyViewHolder
            val context: Context = activity
            UiUtils.tintDrawableSystemGrey2(R.drawable.more_dots, context)
            // The !! assumes replyList is non-null, which holds whenever there are rows to bind,
            // since getItemCount returns 0 for a null list.
            val itemData = replyList!![position]

            UiUtils.tintDrawableSystemGrey2(R.drawable.link_placeholder_feed, context)
            UiUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)

            // Show or hide "more" button based on moderation settings and content ownership
            if (AppPreferences.isShowContentModeration() || (replyList.get(position)
                    .getAuthoredBy()?.getUserId()) == AppPreferences.getSfUserId()
            ) {
                viewHolder.moreButton.visibility = View.VISIBLE
            } else {
                viewHolder.moreButton.visibility = View.GONE
            }

            val authoredBy = itemData.authoredBy

            // A row is highlighted only when highlightEnabled is true and either the reply's own
            // highlight flag is set or highlightedId is non-empty and equals the reply id without
            // regard to case. Example: highlightedId "ab12" matches id "AB12".
            if (highlightEnabled && (itemData.highlight || highlightedId.isNotEmpty() && itemData.id != null && highlightedId.equals(itemData.id, ignoreCase = true))) {
                background.gradientType = GradientDrawable.LINEAR_GRADIENT
                background.setStroke(strokeWidth, AppPreferences.getBrandColorInt())
                background.shape = GradientDrawable.RECTANGLE
                background.cornerRadii = floatArrayOf(
                    roundRadius.toFloat(), roundRadius.toFloat(),
                    roundRadius.toFloat(), roundRadius.toFloat(),
                    roundRadius.toFloat(), roundRadius.toFloat(),
                    roundRadius.toFloat(), roundRadius.toFloat()
                )
                viewHolder.linearLayoutBorder.background = background
                // After 5000 ms the posted runnable puts back the normal reply background. It runs
                // on the view, so if the holder is rebound to another row within that time, the
                // reset still applies to that row.
                viewHolder.linearLayoutBorder.postDelayed({
                    viewHolder.linearLayoutBorder.background =
                        DrawableUtils.getDrawable(
                            activity,
                            R.drawable.reply_background
                        )
                }, 5000)
            } else {
                viewHolder.linearLayoutBorder.background =
                    DrawableUtils.getDrawable(
                        activity,
                        R.drawable.reply_background
                    )
            }

            //set author user profile picture
            val profileImageView: ImageView = viewHolder.imageUserProfile
            // The fallback picture is loaded when there is no author or no image value. Removed
            // posts load it again further down.
            if (authoredBy != null && UiUtils.isNonEmpty(authoredBy.img)) {
                UiUtils.loadProfilePicture(
                    authoredBy.img,
                    activity,
                    profileImageView,
                    picasso
                )
            } else {
                UiUtils.loadProfilePicture(
                    "https://avatar.example",
                            activity,
                    profileImageView,
                    picasso
                )
            }

            // Filling comment text view
            val commentCopy: String? = itemData.body

            val commentTextView = viewHolder.commentTextView
            // The comment is shown only when the body is non-null and non-empty. Otherwise the
            // whole comment view is hidden.
            if (commentCopy != null && !itemData.body.isEmpty()) {
                commentTextView.visibility = View.VISIBLE
                commentTextView.linksClickable = true
                commentTextView.tag = position

                // Render comment text with expandable helper
                val replyBody: String?

                if (itemData.postType != null && itemData.postType.equals("link")) {
                    // Link posts get an anchor for the link added straight after the body with no
                    // separator. Example: body "See", url "u" and title "T" give "See<a
                    // href='u'>T</a> ". The result then goes to the expandable renderer.
                    replyBody = itemData.body + "<a href='" + itemData.link.url + "'>" + itemData.link.title + "</a> "
                } else {
                    replyBody = itemData.body
                }
                expandableTextHelper.renderText(activity, commentTextView, 3, AppContext.instance.resources.getString(R.string.common_see_more), true, replyBody)
                // LinkMovementMethod makes the rendered anchors respond to taps. Without it the
                // links would show but not open.
                commentTextView.movementMethod = LinkMovementMethod.getInstance()

            } else {
                commentTextView.visibility = View.GONE
            }

            /* For url preview
            *
            * */
            if (itemData.listOfLinks != null && itemData.listOfLinks.size > 0 && UiUtils.isValidText(
                    itemData.listOfLinks.get(0))) {
                // Only the first entry of listOfLinks is used for the preview, and it must pass
                // isValidText.
                val firstLink = itemData.listOfLinks.get(0)
                var link: FeedItem? =  null
                var urlLink: TextView? = null

                // While the reply has no externalLink, the preview stays hidden for this bind. A
                // millisecond timestamp is stored on the model as its external link id, and the
                // fragment's presenter is asked to load the embed for this position. link stays
                // null, so the drawing block below is skipped. Every bind while externalLink is
                // still null sends a new request with a new id.
                if (itemData.externalLink == null) {
                    viewHolder.linkPreview.visibility = View.GONE
                    val externalId = "${Date().time}"
                    replyList[position].setExternalLinkUniqueId("$externalId")
                    fragment.linkPresenter.loadEmbed(position, firstLink, externalId)
                    urlLink= viewHolder.linkUrl
                    urlLink.tag = firstLink
                }else{
                    link = replyList[position].externalLink
                }

                // link is non-null only when itemData.externalLink was already set, so this block
                // draws a preview that has already loaded.
                if (link != null) {
                    urlLink = viewHolder.linkUrl
                    if (Objects.nonNull(itemData.externalLink)) {
                        val finalLink = Objects.requireNonNull(itemData.externalLink)

                        // A loaded link whose type is "UNSUPPORTED" (any case) hides the preview
                        // entirely.
                        if (UiUtils.isValidText(finalLink.type)
                            && finalLink.type.equals("UNSUPPORTED", ignoreCase = true)
                        ) {
                            viewHolder.linkPreview.visibility = View.GONE
                        } else {
                            viewHolder.linkPreview.visibility = View.VISIBLE

                            // Extract domain name from URL
                            try {
                                val urlString = finalLink.url
                                val url = URL(urlString)
                                val domain = url.host.replace(Regex("(?i)^www\\."), "")
                                urlLink!!.text = domain
                            } catch (e: Exception) {
                                ErrorLogger.logException(e)
                                e.printStackTrace()
                            }

                            urlLink!!.tag = finalLink.url
                            // The click listener gets this adapter, the loaded link and the
                            // holder, and is replaced on every bind so it always points at the
                            // current reply's link.
                            viewHolder.linkPreview.setOnClickListener(
                                ReplyClickListener(
                                    1,
                                    this,
                                    finalLink,
                                    viewHolder
                                )
                            )
                            val linkTitle = viewHolder.linkTitle

                            // Set link title
                            if (UiUtils.isValidText(finalLink.title)) {
                                linkTitle.text = finalLink.title
                                linkTitle.visibility = View.VISIBLE
                                // The title and url layout is shown in both branches. Only the
                                // title itself is hidden when the link has no valid title.
                                viewHolder.linearLayoutTitleUrl.visibility = View.VISIBLE
                            } else {
                                viewHolder.linearLayoutTitleUrl.visibility = View.VISIBLE
                                linkTitle.visibility = View.GONE
                            }

                            // Handle link image preview
                            val singleImageUrl: String?
                            val isVideoFile = finalLink.type.equals("video", ignoreCase = true)
                            val linkImagePreviewLayout = viewHolder.completeLinkLayout
                            val singleImageLayout = viewHolder.singleImageLayout
                            // True only for non-video links that have a thumbnail or a title. With
                            // a thumbnail, Picasso loads it into the preview. With only a title,
                            // the placeholder shows. Videos, and links with neither, use the
                            // single-image layout through Glide.
                            val isPreviewAndTitleAvailable = !isVideoFile && (UiUtils.isValidText(
                                finalLink.thumbnailUrl
                            ) || UiUtils.isValidText(finalLink.title))

                            if (isPreviewAndTitleAvailable) {
                                singleImageLayout.visibility = View.GONE
                                linkImagePreviewLayout.visibility = View.VISIBLE
                                val linkImagePreview = viewHolder.linkImagePreview

                                if (UiUtils.isValidText(finalLink.thumbnailUrl)) {
                                    // fit() sizes the decode to the view's measured bounds, and
                                    // centerCrop fills it. The callback gets the adapter, holder
                                    // and link so it can act once the image loads or fails.
                                    picasso.load(UiUtils.normalizeSecureUrl(finalLink.thumbnailUrl)).fit().centerCrop()
                                        .into(linkImagePreview, HolderLoadCallback(
                                        this, viewHolder, finalLink, 0
                                    ))
                                } else {
                                    linkImagePreview.visibility = View.GONE
                                    viewHolder.placeholderLinkPreview.visibility = View.VISIBLE
                                    // Links reaching this branch are never videos, because
                                    // isPreviewAndTitleAvailable excludes them, so this call only
                                    // hides the play button.
                                    updateVideoOverlay(finalLink, viewHolder)
                                }
                            } else {
                                // A video uses its thumbnail. A non-video reaches here only when
                                // it has neither a thumbnail nor a title, and then its url itself
                                // is used as the image source.
                                singleImageUrl = if (finalLink.type.equals("video", ignoreCase = true)) {
                                    finalLink.thumbnailUrl
                                } else {
                                    finalLink.url
                                }
                                linkImagePreviewLayout.visibility = View.GONE
                                singleImageLayout.visibility = View.VISIBLE
                                if (UiUtils.isValidText(singleImageUrl)) {
                                    // width is 0 while the preview has not been laid out, as it
                                    // may not be since it was just made visible. In that case
                                    // targetWidth is only the 20dp converted to pixels.
                                    val imgWidth = viewHolder.linkPreview.width
                                    val targetWidth =
                                        UiUtils.dpToPxContext(20.0f, context) + imgWidth

                                    val requestBuilder = requestManager.load(
                                        UiUtils.normalizeSecureUrl(singleImageUrl)
                                    ).centerCrop()

                                    // The listener and the ImageSizeTarget both get the adapter,
                                    // holder and link, so the load result can size the image and
                                    // apply the video overlay.
                                    requestBuilder.listener(
                                        ImageLoadListener(
                                            this, viewHolder, finalLink, 0
                                        ) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>
                                    )

                                    requestBuilder
                                        .into(
                                            ImageSizeTarget(
                                                this,
                                                viewHolder,
                                                targetWidth,
                                                finalLink,
                                                0
                                            )
                                        )

                                } else {
                                    // With no image url, only the video overlay state is applied:
                                    // the play button and darkened preview for videos, a hidden
                                    // play button otherwise.
                                    updateVideoOverlay(finalLink, viewHolder)
                                }
                            }
                        }
                    }
                }
            }
            else {
                // A reply with no valid first link hides the preview, so a recycled row keeps no
                // preview from the last reply bound to it.
                viewHolder.linkPreview.visibility = View.GONE
            }


            /**
             * User name
             */
            val tvUserName: TextView = viewHolder.textViewUserName
            if (authoredBy != null && UiUtils.isNonEmpty(authoredBy.name)) {
                tvUserName.visibility = View.VISIBLE
                // The name is read again from replyList[position], which is the same element as
                // itemData.
                tvUserName.text = replyList[position].authoredBy.name
            } else {
                tvUserName.visibility = View.GONE
            }

            /**
             * Created date
             */
            val createdAt: String? = itemData.createdAt
            val textViewCreatedAt: TextView = viewHolder.textViewUserDate
            if (UiUtils.isNonEmpty(createdAt)) {
                textViewCreatedAt.visibility = View.VISIBLE
                // The third argument, true, asks the formatter for its labelled form of the
                // created date.
                textViewCreatedAt.text =
                    UiUtils.formatDateTimeWithLabel(
                        context, createdAt, true
                    )
            } else {
                textViewCreatedAt.visibility = View.GONE
            }


            val commentId: String? = itemData.id
            val postingComment: View = viewHolder.postingComment
            val commentFailed: View = viewHolder.layoutCommentFailed
            val likeMainLayout: View = viewHolder.likeParentLayoutWithDate
            var commentPosted: Boolean

            // A reply with a valid id counts as posted and its like area is enabled. One without
            // an id disables the like area. The posting indicator is hidden either way.
            if (UiUtils.isValidText(commentId)) {
                likeMainLayout.isEnabled = true
                postingComment.visibility = View.GONE
                commentPosted = true
            } else {
                likeMainLayout.isEnabled = false
                postingComment.visibility = View.GONE
                commentPosted = false
            }
            // A failed post has an empty, non-null id and postType "postfailed". It shows the
            // failure layout, disables image taps and is treated as not posted. postType
            // "uploaded" re-enables image taps and counts as posted. Any other reply only hides
            // the failure layout and keeps the flag from the id check above.
            if (itemData.id != null && itemData.id.isEmpty() && itemData.postType != null && itemData.postType.equals("postfailed", ignoreCase = true)) {
                commentFailed.visibility = View.VISIBLE
                postingComment.visibility = View.GONE
                setActionsEnabled(viewHolder, false)
                commentPosted = false
            } else if (itemData.postType != null && itemData.postType.equals("uploaded", ignoreCase = true)) {
                setActionsEnabled(viewHolder, true)
                commentFailed.visibility = View.GONE
                commentPosted = true
            } else {
                commentFailed.visibility = View.GONE
            }
            /*
             * File and folder details
             *
             * */
            // Get file data from the current item
            val fileData: List<FeedFile>? = replyList[position].listOfFiles
            val twoImagesParentView: View = viewHolder.twoImagesParentView
            val threeImagesParentView: View = viewHolder.threeImagesParentView
            val singleImageView: ImageView = viewHolder.singleImageView
            val imagesParentLayout: View = viewHolder.imagePostView
            val filesParentLayout: View = viewHolder.fileParentLayout
            // Check if there are files attached
            if (fileData != null && replyList[position].listOfFiles.size > 0) {

                val imageURLs = ArrayList<FeedFile>()
                val fileURLs = ArrayList<FeedFile>()

                // Separate image and file URLs
                for (i in 0 until replyList[position].listOfFiles.size) {
                    // Files flagged isImage, and files whose context is "native_video", go to the
                    // image grid. Everything else goes to the file list. Example: a picture, a
                    // video clip and a document give two grid items and one file row.
                    if (replyList[position].listOfFiles[i].isImage ||
                        UiUtils.isValidText(replyList[position].listOfFiles[i].context) &&
                        replyList[position].listOfFiles[i].context.equals("native_video", ignoreCase = true)
                    ) {
                        imageURLs.add(replyList[position].listOfFiles[i])
                    } else {
                        fileURLs.add(replyList[position].listOfFiles[i])
                    }
                }

                UiUtils.tintDrawableSystemGrey2(R.drawable.album_detail_place_empty, context)

                // Load and display images
                if (imageURLs.size > 0) {
                    val size = Point()
                    var screenWidth = 0
                    // The raw screen width in pixels sets the tile sizes below, and densityDpi is
                    // passed to ImageSizeTarget2 for the single image.
                    display.getSize(size)
                    screenWidth = size.x
                    val metrics = DisplayMetrics()
                    display.getMetrics(metrics)
                    val density: Int = metrics.densityDpi
                    AppPreferences.getAccessToken()
                    imagesParentLayout.visibility = View.VISIBLE

                    // This is the full image list, not a copy cut to three. Only its first three
                    // entries are drawn, and the rest feed the "+N" label.
                    val firstThreeImages = imageURLs

                    val numOfImg = firstThreeImages.size
                    val secondImage: ImageView = viewHolder.secondImage
                    val firstImage: ImageView = viewHolder.firstImage
                    val thirdImage: ImageView = viewHolder.thirdImage
                    val secondImageOfThree: ImageView = viewHolder.secondImageOfThree
                    val firstImageOfThree: ImageView = viewHolder.firstImageOfThree

                    // A single image first shows the decoded placeholder bitmap, which the Glide
                    // load then replaces. A native video shows the play icon and loads its
                    // thumbnail. Without a thumbnail url is null, no load starts and the
                    // placeholder stays.
                    if (numOfImg == 1) {
                        singleImageView.visibility = View.VISIBLE
                        singleImageView.setImageBitmap(
                            BitmapFactory
                                .decodeResource(
                                    context
                                        .resources, R.drawable.album_detail_place_empty
                                )
                        )
                        threeImagesParentView.visibility = View.GONE
                        twoImagesParentView.visibility = View.GONE

                        val singleImageViewPlay = viewHolder.singleImageViewPlay


                        val url: Any?

                        if (UiUtils.isValidText(
                                firstThreeImages[0]
                                    .context
                            ) && firstThreeImages[0].context
                                .equals(
                                    "native_video", ignoreCase = true
                                )
                        ) {
                            singleImageViewPlay.visibility = View.VISIBLE
                            if (Objects.nonNull(firstThreeImages[0].thumbnail)) {
                                url =
                                    ImageModels.fromUrl(firstThreeImages[0].thumbnail)
                            } else {
                                url = null
                            }
                        } else {
                            singleImageViewPlay.visibility = View.GONE
                            // Non-video images load from a file content URL built from the file id
                            // and the version id taken from its thumbnail value.
                            url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                                firstThreeImages[0].id,
                                UiUtils.extractVersionId(
                                    firstThreeImages[0].thumbnail
                                )
                            ))
                        }
                        if (Objects.nonNull(url)) {
                            requestManager.load(url).centerCrop()
                                .dontAnimate()
                                .disallowHardwareConfig().into(ImageSizeTarget2(this, viewHolder, density, 0))
                        }
                    } else if (numOfImg == 2) {
                        // Two tiles share the width minus 25dp. Example: a 1080 px screen at
                        // density 2.75 gives 25dp = 68.75, truncated to 68, so (1080 - 68) / 2 =
                        // 506 px each.
                        val eachImgWidth =
                            (screenWidth - UiUtils.dpToPxContext(25f, context)
                                .toInt()) / 2
                        singleImageView.visibility = View.GONE
                        twoImagesParentView.visibility = View.VISIBLE
                        threeImagesParentView.visibility = View.GONE
                        firstImage.visibility = View.VISIBLE
                        firstImage.background =
                            DrawableUtils.getDrawable(
                                context,
                                R.drawable.album_detail_place_empty
                            )
                        // Equal min and max width and height force each tile into an eachImgWidth
                        // square, and CENTER_CROP fills it.
                        firstImage.maxWidth = eachImgWidth
                        firstImage.minimumWidth = eachImgWidth
                        firstImage.maxHeight = eachImgWidth
                        firstImage.minimumHeight = eachImgWidth
                        firstImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        secondImage.maxWidth = eachImgWidth
                        secondImage.minimumWidth = eachImgWidth
                        secondImage.maxHeight = eachImgWidth
                        secondImage.minimumHeight = eachImgWidth
                        secondImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        var url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                            firstThreeImages[0].id, UiUtils.extractVersionId(
                                firstThreeImages[0].thumbnail
                            )
                        ))
                        requestManager.load(url).centerCrop().disallowHardwareConfig().into(firstImage)
                        secondImage.visibility = View.VISIBLE
                        secondImage.background =
                            DrawableUtils.getDrawable(
                                context,
                                R.drawable.album_detail_place_empty
                            )
                        url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                            firstThreeImages[1].id, UiUtils.extractVersionId(
                                firstThreeImages[0].thumbnail
                            )
                        ))
                        requestManager.load(url).centerCrop()
                            .disallowHardwareConfig().into(secondImage)
                    } else {
                            // Three or more images use the three-tile row, where each tile gets a
                            // third of the width minus 30dp. Example: 1080 px at density 2.75
                            // gives 82.5 truncated to 82, so (1080 - 82) / 3 = 332 px.
                            singleImageView.visibility = View.GONE
                            threeImagesParentView.visibility = View.VISIBLE
                            twoImagesParentView.visibility = View.GONE
                            val eachImgWidth =
                                (screenWidth - UiUtils.dpToPxContext(30f, context)
                                    .toInt()) / 3
                            firstImageOfThree.visibility = View.VISIBLE
                            firstImageOfThree.background =
                                DrawableUtils.getDrawable(
                                    context,
                                    R.drawable.album_detail_place_empty
                                )
                            firstImageOfThree.maxWidth = eachImgWidth
                            firstImageOfThree.minimumWidth = eachImgWidth
                            firstImageOfThree.maxHeight = eachImgWidth
                            firstImageOfThree.minimumHeight = eachImgWidth
                            firstImageOfThree.scaleType = ImageView.ScaleType.CENTER_CROP
                            secondImageOfThree.maxWidth = eachImgWidth
                            secondImageOfThree.minimumWidth = eachImgWidth
                            secondImageOfThree.maxHeight = eachImgWidth
                            secondImageOfThree.minimumHeight = eachImgWidth
                            secondImageOfThree.scaleType = ImageView.ScaleType.CENTER_CROP
                            thirdImage.maxWidth = eachImgWidth
                            thirdImage.minimumWidth = eachImgWidth
                            thirdImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            thirdImage.maxHeight = eachImgWidth
                            thirdImage.minimumHeight = eachImgWidth
                            var url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                                firstThreeImages[0].id, UiUtils.extractVersionId(
                                    firstThreeImages[0].thumbnail
                                )
                            ))

                            requestManager.load(url).centerCrop().dontAnimate()
                                .disallowHardwareConfig().into(firstImageOfThree)
                            secondImageOfThree.visibility = View.VISIBLE
                            secondImageOfThree.background =
                                DrawableUtils.getDrawable(
                                    context,
                                    R.drawable.album_detail_place_empty
                                )
                            url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                                firstThreeImages[1].id,
                                UiUtils.extractVersionId(firstThreeImages[0].thumbnail)
                            ))

                            requestManager.load(url).centerCrop().dontAnimate()
                                .disallowHardwareConfig().into(secondImageOfThree)
                            thirdImage.visibility = View.VISIBLE

                            thirdImage.background =
                                DrawableUtils.getDrawable(
                                    context,
                                    R.drawable.album_detail_place_empty
                                )
                            url = ImageModels.fromUrl(UiUtils.buildFileContentUrl(
                                firstThreeImages[2].id, UiUtils.extractVersionId(
                                    firstThreeImages[0].thumbnail
                                )
                            ))

                            requestManager.load(url).centerCrop().dontAnimate()
                                .disallowHardwareConfig().into(thirdImage)
                            val remainingImageInfo: TextView = viewHolder.imageCount
                            // Shows how many images did not fit. Example: five images show "+2".
                            // Exactly three hides the label.
                            if (imageURLs.size > 3) {
                                remainingImageInfo.visibility = View.VISIBLE
                                remainingImageInfo.text = "+" + (imageURLs.size - 3).toString()
                            } else {
                                remainingImageInfo.visibility = View.GONE
                            }
                    }
                    val finalImageUrls = imageURLs

                    // Listeners are set on all six views whatever layout is showing. The index 0,
                    // 1 or 2 points into the full image list, so a tap on any tile opens the
                    // viewer at that image. Hidden views receive no taps.
                    setImageClickListener(singleImageView, 0, finalImageUrls)
                    setImageClickListener(firstImage, 0, finalImageUrls)
                    setImageClickListener(firstImageOfThree, 0, finalImageUrls)

                    setImageClickListener(secondImage, 1, finalImageUrls)
                    setImageClickListener(secondImageOfThree, 1, finalImageUrls)

                    setImageClickListener(thirdImage, 2, finalImageUrls)
                } else {
                    imagesParentLayout.visibility = View.GONE
                    singleImageView.visibility = View.GONE
                    threeImagesParentView.visibility = View.GONE
                    twoImagesParentView.visibility = View.GONE
                }

                if (fileURLs.size > 0) {
                    filesParentLayout.visibility = View.VISIBLE
                    // A new nested adapter is built on every bind with only the non-image files,
                    // and commentPosted tells it whether the reply was posted.
                    val adapter = ReplyFilesAdapter(fileURLs, commentPosted)
                    val recyclerView: RecyclerView = viewHolder.filesRecyclerView
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setLayoutManager(LinearLayoutManager(AppContext.instance, RecyclerView.VERTICAL, false))
                    recyclerView.setItemAnimator(DefaultItemAnimator())
                    recyclerView.setAdapter(adapter)
                } else {
                    filesParentLayout.visibility = View.GONE
                }
            } else {
                // With no files at all, every image and file container is hidden so a recycled row
                // shows none of the last row's attachments.
                filesParentLayout.visibility = View.GONE
                imagesParentLayout.visibility = View.GONE
                singleImageView.visibility = View.GONE
                threeImagesParentView.visibility = View.GONE
                twoImagesParentView.visibility = View.GONE
            }
            /*
            * Like count and its value
            * */
            val likeCount: String = replyList[position].likeCount.toString()
            val likeCountView: TextView = viewHolder.likeCount
            likeCountView.text = likeCount
            val likeCountInt = replyList[position].likeCount
            if (likeCountInt > 0) {
                likeCountView.visibility = View.VISIBLE
            } else {
                likeCountView.visibility = View.GONE
            }
            // The tag and color set here match the ones updateLikeState sets for the same state.
            val liked: Boolean = replyList[position].isLiked
            val likeView: TextView = viewHolder.likeTextView
            if (liked) {
                likeView.setTextColor(AppPreferences.getBrandColorInt())
                likeView.tag = "likedAdded"
            } else {
                likeView.tag = "likedempty"
                likeView.setTextColor(context.getColor(R.color.black_60))
            }

         // A reply counts as removed only when moderationResult exists and its status is exactly
         // "removed". This test is case-sensitive, unlike the other string checks in this bind.
         val isPostRemoved =   replyList[position].moderationResult?.moderationStatus == "removed"
            var postRemovedTextView = viewHolder.removePostLayout
            val replyLayout = viewHolder.replyLayout
            val removePostlayout = viewHolder.removedView

            if (isPostRemoved){
                replyLayout.visibility = View.GONE
                postRemovedTextView.visibility = View.VISIBLE
                val reply = activity.getString(R.string.moderators_reply)
                // The removal notice is a formatted string resource that gets the moderators'
                // reply label as its argument.
                val postRemoved = activity.getString(R.string.offensive_text_removed,reply)
                viewHolder.postRemovedTextView.text = postRemoved
                // The like and date area is hidden for removed replies and shown again in the else
                // branch below.
                likeMainLayout.visibility = View.GONE

                // Show removePostlayout only for the last item
                if (position == replyList.size - 1) {
                    removePostlayout.visibility = View.VISIBLE
                } else {
                    removePostlayout.visibility = View.GONE
                }

                // Load default profile picture for removed posts
                UiUtils.loadProfilePicture("https://avatar.example",activity,profileImageView,picasso)
            }else{
                removePostlayout.visibility = View.GONE
                replyLayout.visibility = View.VISIBLE
                postRemovedTextView.visibility = View.GONE
                likeMainLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Each tap listener gets this adapter, the full image list and the index of the image to open.
     * The trailing 0 is passed as given.
     */
    fun setImageClickListener(view: ImageView, index: Int, images: ArrayList<FeedFile>) {
        view.setOnClickListener(ReplyActionClickListener(this, images, index, 0))
    }

}
