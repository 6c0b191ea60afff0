/*
 * Builds one feed post row: it looks up the row's child views once, styles a few of them, and
 * sends taps on them to the adapter, its fragment or new activities. The init block first copies
 * the row's context into the shared adapter.context, which the tint calls, onClick and applyLike
 * all read afterwards. onClick turns the tap into the holder's bindingAdapterPosition, indexes
 * adapter.posts with it and dispatches on the tapped view's id. Like taps end in applyLike, which
 * updates the icon, count and post model at once and then passes the request to the fragment. The
 * like state of a row is kept in likeImage's tag, where "likedempty" means not liked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import utils.AppUtils
import app.util.NavigationTab
import app.analytics.AnalyticsTracker
import app.common.CommonUtils
import logging.ExceptionLogger
import app.core.state.AppPreferences
import app.home2.ViewUtils
import analytics2.AnalyticsEvent
import reporting.CrashReporter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener

/**
 * Holds the views of one post row and is also the only click listener for its tappable children.
 * To make a new view tappable, register it in init and add a branch for its id in onClick. The
 * adapter reference gives access to posts, context, feedType, fragment and activity.
 */
class FeedViewHolder(val adapter: FeedAdapter, view: View) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Play-icon overlays for the single-image, two-image and three-image thumbnail slots, which
     * match the thumbnail fields declared further down.
     */
    val singleImagePlay: ImageView
    val firstImagePlay: ImageView
    val secondImagePlay: ImageView
    val firstImageOfThreePlay: ImageView
    val secondImageOfThreePlay: ImageView
    val thirdImagePlay: ImageView

    /**
     * Views for the link preview: URL and title text, the preview container, its image and its
     * placeholder.
     */
    val linkUrl: TextView
    val linkTitle: TextView
    val linkPreview: View
    @JvmField val linkImagePreview: RoundedImageView
    @JvmField val linkImagePreviewImage: ImageView
    /**
     * Its tap goes to the video branch of onClick, which does nothing when the post has no
     * externalLink.
     */
    val videoPlayButton: ImageView
    @JvmField val singleImageLayout: RelativeLayout
    @JvmField val placeholderLinkPreview: RelativeLayout
    @JvmField val completeLinkLayout: LinearLayout
    val linearLayoutTitleUrl: LinearLayout
    val videoLayout: RelativeLayout
    val lastCommentLayout: RelativeLayout
    /**
     * Containers and "has shared" indicators for the three social networks.
     */
    val twitterLayout: View
    val facebookLayout: View
    val linkedinLayout: View
    val hasSharedLinkedin: ImageView
    val hasSharedTwitter: ImageView
    val hasSharedFacebook: ImageView
    /**
     * Campaign variant of the link preview. init gives shareCampaignButton an outlined brand-color
     * background and gives noImageCampaignParent a filled one.
     */
    val linkPreviewCampaign: View
    val shareCampaignButton: TextView
    val linkUrlCampaign: TextView
    val linkTitleCampaign: TextView
    @JvmField val linkImagePreviewCampaign: RoundedImageView
    @JvmField val placeholderLinkPreviewCampaign: RelativeLayout
    val noImageCampaignParent: LinearLayout
    val linkLayoutCampaignParent: LinearLayout
    /**
     * Text of the post body, the author line, the reply summary and the counters. lastCommentText
     * and totalRepliesText are tappable and open the reply screen.
     */
    val commentTextView: TextView
    val userNameText: TextView
    val userDateText: TextView
    val totalRepliesText: TextView
    val lastCommentText: TextView
    val lastUserNameText: TextView
    val likeCountText: TextView
    val imageCountText: TextView
    val pollNotSupported: LinearLayout
    val sharedPost: View
    val bottomLine: View
    val dateLayout: View
    val dayText: TextView
    val monthText: TextView
    /**
     * Three separate "post removed" texts. Each one sits inside the matching removePostLayout,
     * removePostLayout2 or removePostLayout3.
     */
    val postRemovedText: TextView
    val postRemovedText2: TextView
    val postRemovedText3: TextView
    val commentFailedText: TextView
    val lastReplyLine: View
    val sharedPostView: ImageView
    val sharedPostViewPlaceholder: ImageView
    val sharedPostType: TextView
    val sharedPostCategoryAndDate: TextView
    val sharedPostTitle: TextView
    /**
     * Besides its image, its tag holds the row's like state: "likedempty" for not liked and
     * "likedAdded" after a like. onClick reads the tag to choose between adding and removing a
     * like, and applyLike writes it.
     */
    val likeImage: ImageView
    /**
     * Opens the post options sheet. Posts of type "postfailed" are skipped.
     */
    val moreButton: ImageView
    val profilePicImageLayout: RelativeLayout
    /** The post header's picture (the author/site avatar block), hidden for content-item posts. */
    val headerImage: RelativeLayout get() = profilePicImageLayout
    /**
     * A tap on the user image opens the author's profile. A tap on the site image opens the site
     * detail screen.
     */
    val userProfileImage: ImageView
    val userProfileSiteImage: ImageView
    @JvmField val singleImageView: ImageView
    val firstImage: ImageView
    val secondImage: ImageView
    val firstImageOfThree: ImageView
    val secondImageOfThree: ImageView
    val thirdImage: ImageView
    val lastUserImage: ImageView
    /**
     * Only favoriteLayout is tappable, and a tap hands the toggle to adapter.toggleFavorite.
     */
    val favoriteParentLayout: RelativeLayout
    val favoriteLayout: RelativeLayout
    val userLayout: RelativeLayout
    /**
     * Of these three, only removePostLayout2 gets a click listener. Its tap opens the reply screen
     * with the composer flag set to true.
     */
    val removePostLayout: RelativeLayout
    val removePostLayout2: RelativeLayout
    val removePostLayout3: RelativeLayout
    val lastReplyParentLayout: RelativeLayout
    val twoImagesParentView: LinearLayout
    val likeParentLayout: LinearLayout
    val postingComment: LinearLayout
    val bottomLines: LinearLayout
    val threeImagesParentView: LinearLayout
    /**
     * A tap on this layout opens the retry dialog built in onClick.
     */
    val layoutCommentFailed: LinearLayout

    // Media
    val imagesParentLayout: View
    /**
     * Media area for attached files, which are listed in their own RecyclerView.
     */
    val fileParentLayout: View
    val contentGroupSeparator: View
    val filesRecyclerView: RecyclerView

    /**
     * Field assignment order matters in one place only: adapter.context must be set before the
     * tint calls, because they read it.
     */
    init {
        // Every new holder overwrites the context that the whole adapter uses. It therefore always
        // reflects the most recently created row's context.
        adapter.context = view.context
        singleImagePlay = view.findViewById(R.id.singleImageViewPlay)
        firstImagePlay = view.findViewById(R.id.firstImagePlay)
        secondImagePlay = view.findViewById(R.id.secondImagePlay)
        firstImageOfThreePlay = view.findViewById(R.id.firstImageofthreePlay)
        secondImageOfThreePlay = view.findViewById(R.id.secondImageofthreePlay)
        thirdImagePlay = view.findViewById(R.id.thirdImagePlay)
        val eventfromtodate: TextView = view.findViewById(R.id.eventFromToDate)
        val eventfromtotime: TextView = view.findViewById(R.id.eventFromToTime)
        val textViewDescription: TextView = view.findViewById(R.id.textViewDescription)
        val eventTimeDateLayout: RelativeLayout = view.findViewById(R.id.eventTimeDateUI)
        linkUrl = view.findViewById(R.id.linkUrl)
        linkTitle = view.findViewById(R.id.linkTitle)
        linkPreview = view.findViewById(R.id.linkPreview)
        linkImagePreview = view.findViewById(R.id.linkImagePreview)
        linkImagePreviewImage = view.findViewById(R.id.linkImagePreviewImage)
        videoPlayButton = view.findViewById(R.id.videoplay_button)
        singleImageLayout = view.findViewById(R.id.singleImageLayout)
        placeholderLinkPreview = view.findViewById(R.id.placeholderlinkPreview)
        completeLinkLayout = view.findViewById(R.id.completeLinkLayout)
        linearLayoutTitleUrl = view.findViewById(R.id.linearlayouttitleurl)
        videoLayout = view.findViewById(R.id.videoLayout)
        val likeLayout: LinearLayout = view.findViewById(R.id.linearLayoutLike)
        lastCommentLayout = view.findViewById(R.id.lastCommentLayout)
        twitterLayout = view.findViewById(R.id.twitter_layout)
        facebookLayout = view.findViewById(R.id.facebook_layout)
        linkedinLayout = view.findViewById(R.id.linkedin_layout)
        hasSharedLinkedin = view.findViewById(R.id.hasSharedlinkedin)
        hasSharedTwitter = view.findViewById(R.id.hasSharedTwitter)
        hasSharedFacebook = view.findViewById(R.id.hasSharedFacebook)
        linkPreviewCampaign = view.findViewById(R.id.linkPreview_campaign)
        shareCampaignButton = view.findViewById(R.id.shareCampaignButton)
        linkUrlCampaign = view.findViewById(R.id.linkUrl_campaign)
        linkTitleCampaign = view.findViewById(R.id.linkTitle_campaign)
        linkImagePreviewCampaign = view.findViewById(R.id.linkImagePreview_campaign)
        placeholderLinkPreviewCampaign = view.findViewById(R.id.placeholderlinkPreview_campaign)
        noImageCampaignParent = view.findViewById(R.id.noImageCampaignParent)
        linkLayoutCampaignParent = view.findViewById(R.id.linkLayout_campaign_parent)
        val linearlayouttitleurlCampaign: RelativeLayout = view.findViewById(R.id.linearlayouttitleurl_campaign)
        val campaignPlacehoder: ImageView = view.findViewById(R.id.campaignPlacehoder)
        // Each tint call receives adapter.context and a drawable resource id. These calls depend
        // on the context assigned above.
        AppUtils.tintDrawableSystemGrey2(R.drawable.link_placeholder_feed, adapter.context)
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, adapter.context)
        AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, adapter.context)
        AppUtils.tintDrawableSystemGrey1(R.drawable.favourites_profile_unselected, adapter.context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, adapter.context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, adapter.context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.sites, adapter.context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, adapter.context)
        commentTextView = view.findViewById(R.id.commentTextView)
        userNameText = view.findViewById(R.id.textViewUserName)
        userDateText = view.findViewById(R.id.textViewUserDate)
        totalRepliesText = view.findViewById(R.id.totalReplies)
        lastCommentText = view.findViewById(R.id.lastComment)
        lastUserNameText = view.findViewById(R.id.lastUserName)
        likeCountText = view.findViewById(R.id.likeCount)
        imageCountText = view.findViewById(R.id.imageCount)
        pollNotSupported = view.findViewById(R.id.pollnotsupported)
        sharedPost = view.findViewById(R.id.shared_post)
        bottomLine = view.findViewById(R.id.bottom_line)
        dateLayout = view.findViewById(R.id.ll_date_layout)
        dayText = view.findViewById(R.id.tv_day)
        monthText = view.findViewById(R.id.tv_month)
        postRemovedText = view.findViewById(R.id.postRemovedTextView)
        postRemovedText2 = view.findViewById(R.id.postRemovedTextView2)
        postRemovedText3 = view.findViewById(R.id.postRemovedTextView3)
        commentFailedText = view.findViewById(R.id.commentFailed)
        view.findViewById<View>(R.id.commentFailedLine)
        lastReplyLine = view.findViewById(R.id.lastReplyLine)
        sharedPostView = view.findViewById(R.id.iv_shared_post_view)
        sharedPostViewPlaceholder = view.findViewById(R.id.iv_shared_post_view_placeholder)
        sharedPostType = view.findViewById(R.id.tv_shared_post_type)
        sharedPostCategoryAndDate = view.findViewById(R.id.tv_shared_post_category_and_date)
        sharedPostTitle = view.findViewById(R.id.tv_shared_post_title)
        likeImage = view.findViewById(R.id.likeDImage)
        val favriouiteImage: ImageView = view.findViewById(R.id.favriouiteImage)
        moreButton = view.findViewById(R.id.morebutton)
        AppUtils.tintDrawableSystemGrey2(R.drawable.more_dots, adapter.context)
        profilePicImageLayout = view.findViewById(R.id.profilePicImageLayout)
        userProfileImage = view.findViewById(R.id.imageUserProfile)
        userProfileSiteImage = view.findViewById(R.id.imageUserProfile_Site)
        singleImageView = view.findViewById(R.id.singleImageView)
        firstImage = view.findViewById(R.id.firstImage)
        secondImage = view.findViewById(R.id.secondImage)
        firstImageOfThree = view.findViewById(R.id.firstImageofthree)
        secondImageOfThree = view.findViewById(R.id.secondImageofthree)
        thirdImage = view.findViewById(R.id.thirdImage)
        lastUserImage = view.findViewById(R.id.lastUserImage)
        favoriteParentLayout = view.findViewById(R.id.favoriteParentLayout)
        favoriteLayout = view.findViewById(R.id.favoriteLayout)
        userLayout = view.findViewById(R.id.userLayout)
        removePostLayout = view.findViewById(R.id.removePostLayout)
        removePostLayout2 = view.findViewById(R.id.removePostLayout2)
        removePostLayout3 = view.findViewById(R.id.removePostLayout3)
        // Kept as a local variable: it is only needed to register the click listener, because
        // onClick recognizes the view by its id, not by a field.
        val lLayoutLike: RelativeLayout = view.findViewById(R.id.lLayoutLike)
        lastReplyParentLayout = view.findViewById(R.id.lastreplyparentlayout)
        val commentsLayout: RelativeLayout = view.findViewById(R.id.commentsLayout)
        twoImagesParentView = view.findViewById(R.id.twoImagesParentView)
        likeParentLayout = view.findViewById(R.id.likeParentLayout)
        postingComment = view.findViewById(R.id.postingComment)
        bottomLines = view.findViewById(R.id.bottomlines)
        val linearLayoutComment: LinearLayout = view.findViewById(R.id.linearLayoutComment)
        threeImagesParentView = view.findViewById(R.id.threeImagesParentView)
        val lastCommentUser: LinearLayout = view.findViewById(R.id.lastCommentUser)
        layoutCommentFailed = view.findViewById(R.id.layoutCommentFailed)
        imagesParentLayout = view.findViewById(R.id.imagesParentLayout)
        fileParentLayout = view.findViewById(R.id.fileParentLayout)
        contentGroupSeparator = view.findViewById(R.id.contentGroupSeperator)
        filesRecyclerView = view.findViewById(R.id.filesRecyclerView)

        // Fourteen views route their taps to onClick. A view not in this list never reaches its
        // branch there, even if onClick has one.
        layoutCommentFailed.setOnClickListener(this)
        userProfileImage.setOnClickListener(this)
        userProfileSiteImage.setOnClickListener(this)
        lLayoutLike.setOnClickListener(this)
        favoriteLayout.setOnClickListener(this)
        lastCommentUser.setOnClickListener(this)
        totalRepliesText.setOnClickListener(this)
        linearLayoutComment.setOnClickListener(this)
        lastCommentText.setOnClickListener(this)
        sharedPost.setOnClickListener(this)
        videoPlayButton.setOnClickListener(this)
        shareCampaignButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
        removePostLayout2.setOnClickListener(this)

        AppUtils.tintDrawableBlackAlpha(R.drawable.content_comment, adapter.context)
        // Outline background for the share button: a rectangle with a stroke of
        // densityScaleInt(1f) pixels in the brand color. It has rounded corners but no fill.
        val shape = GradientDrawable()
        shape.setGradientType(GradientDrawable.RECTANGLE)
        shape.setStroke(AppUtils.densityScaleInt(1f), AppPreferences.getBrandColorInt())
        // setCornerRadii expects eight values, an x and a y radius for each of the four corners in
        // turn. Repeating one value gives every corner the same circular rounding.
        val radiis = AppUtils.densityScaleInt(4f)
        val cornerRadii = floatArrayOf(
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat()
        )
        shape.setCornerRadii(cornerRadii)
        shape.setShape(GradientDrawable.RECTANGLE)
        // The button's text uses the same brand color as its outline.
        shareCampaignButton.setBackground(shape)
        shareCampaignButton.setTextColor(AppPreferences.getBrandColorInt())

        // A separate GradientDrawable is needed here. Calling setColor on the first instance would
        // also fill the share button, which already uses it.
        val filledShape = GradientDrawable()
        filledShape.setGradientType(GradientDrawable.RECTANGLE)
        filledShape.setStroke(AppUtils.densityScaleInt(1f), AppPreferences.getBrandColorInt())
        val cornerRadii_ = floatArrayOf(
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat(),
            radiis.toFloat()
        )
        filledShape.setCornerRadii(cornerRadii_)
        filledShape.setShape(GradientDrawable.RECTANGLE)
        // Unlike the outline shape, this one is filled solid with the brand color.
        filledShape.setColor(AppPreferences.getBrandColorInt())
        noImageCampaignParent.setBackground(filledShape)
    }



    override fun onClick(v: View) {
        // adapter position of this holder, -1 when it is not bound
        val position = bindingAdapterPosition
        // Every branch below indexes adapter.posts with position. Returning here prevents an index
        // of -1 when the row is tapped while it is unbound, for example during removal.
        if (position == -1) {
            return
        }
        // The ids are tested in order and at most one branch runs. A tapped id with no branch does
        // nothing.
        val id = v.id
        if (id == R.id.shareCampaignButton) {
            // The fragment receives the post's campaign together with the row position.
            adapter.fragment.shareCampaignClicked(adapter.posts!![position].campaign, position)
        } else if (id == R.id.videoplay_button) {
            // Without an external link the play button does nothing. Otherwise the first match
            // wins: a Stream URL opens in the stream player even if providerName is "Panopto". A
            // providerName such as "PANOPTO" (compared case-insensitively) opens the URL in the
            // browser, and anything else goes to openVideoLink with the feed type.
            if (adapter.posts!![position].externalLink != null) {
                if (AppUtils.isMicrosoftStreamUrl(adapter.posts!![position].externalLink.url)) {
                    AppUtils.openStreamVideo(
                        adapter.context,
                        adapter.posts!![position].externalLink.url
                    )
                } else if (AppUtils.isValidText(
                        adapter.posts!![position].externalLink.providerName
                    ) && adapter.posts!![position].externalLink.providerName.equals(
                        "Panopto",
                        ignoreCase = true
                    )
                ) {
                    AppUtils.openUrlInBrowser(
                        adapter.context,
                        adapter.posts!![position].externalLink.url
                    )
                } else {
                    AppUtils.openVideoLink(
                        adapter.posts!![position].externalLink, adapter.context,
                        adapter.feedType
                    )
                }
            }
        } else if (id == R.id.shared_post) {
            // A shared post without a link does nothing.
            if (adapter.posts!![position].link != null) {
                try {
                    // The tracking call and the screen name use different signals. Tracking looks
                    // at feedType, while the screen name looks at adapter.siteSource. With a
                    // non-SITE feed and a non-empty siteSource, the tap is tracked as "home_feed"
                    // but the intent carries "site_feed".
                    var analyticScreenName = "home_feed"
                    if (adapter.feedType == NavigationTab.SITE) {
                        AnalyticsTracker.getInstance().trackFeedPost(
                            adapter.posts!![position].link.id,
                            adapter.posts!![position].link.type, "site_feed", "feed_post"
                        )
                    } else {
                        AnalyticsTracker.getInstance().trackFeedPost(
                            adapter.posts!![position].link.id,
                            adapter.posts!![position].link.type, "home_feed", "feed_post"
                        )
                    }
                    if (AppUtils.isValidText(adapter.siteSource)) {
                        analyticScreenName = "site_feed"
                    }
                    // The link type is matched case-insensitively, and both "blog_post" and
                    // "BlogPost" count as a blog. Each match opens DetailActivity_All with its own
                    // contentType. Any other type is still tracked, but nothing opens.
                    if (adapter.posts!![position].link.type.equals("Event", ignoreCase = true)) {
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java)
                                .putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", adapter.posts!![position].link.title)
                                .putExtra("contentId", adapter.posts!![position].link.id)
                                .putExtra("screenName", analyticScreenName)
                        )
                    } else if (adapter.posts!![position].link.type.equals("Album", ignoreCase = true)) {
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java)
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", adapter.posts!![position].link.title)
                                .putExtra("mediaId", "")
                                .putExtra("contentId", adapter.posts!![position].link.id)
                                .putExtra("screenName", analyticScreenName)
                        )
                    } else if (adapter.posts!![position].link.type.equals("Page", ignoreCase = true)) {
                        // This intent carries no screenName extra, unlike the Event, Album and
                        // blog branches.
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java)
                                .putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", adapter.posts!![position].link.title)
                                .putExtra("contentId", adapter.posts!![position].link.id)
                        )
                    } else if (adapter.posts!![position].link.type.equals("blog_post", ignoreCase = true)
                        || adapter.posts!![position].link.type.equals("BlogPost", ignoreCase = true)
                    ) {
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java)
                                .putExtra("contentType", "BlogDetail")
                                .putExtra("title", adapter.posts!![position].link.title)
                                .putExtra("contentId", adapter.posts!![position].link.id)
                                .putExtra("screenName", analyticScreenName)
                        )
                    }
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught. It is logged and the tap is
                    // dropped, while any other exception from tracking or startActivity
                    // propagates.
                    ExceptionLogger.logException(exception)
                    exception.printStackTrace()
                }
            }
        } else if (id == R.id.textViewUserName) {
            // A tap on the user name opens the author's profile through the author's userId.
            CrashReporter.showUserProfile(
                adapter.context,
                adapter.posts!![position].authoredBy.userId
            )
        } else if (id == R.id.layoutCommentFailed) {
            // The retry dialog reuses the call/email dialog layout. It hides the copy action and
            // the separator, turns the call action into "try again" and relabels the cancel
            // button.
            val retryDialog = Dialog(adapter.context)
            retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // adapter.context must be an Activity here, otherwise this cast throws.
            val inflater: LayoutInflater = (adapter.context as Activity).getLayoutInflater()
            val dialogView: View = inflater.inflate(R.layout.sf_custom_people_call_email_dialog, null)
            val requestMessage: TextView = dialogView.findViewById(R.id.usersmobile)

            // A CONTENT feed shows the "comment failed" message. Every other feed type shows the
            // "post failed" message.
            if (adapter.feedType == NavigationTab.CONTENT) {
                ViewUtils.setTextFromResource(
                    adapter.context!!,
                    R.string.feed_composed_comment_failed,
                    requestMessage
                )
            } else {
                ViewUtils.setTextFromResource(
                    adapter.context!!,
                    R.string.feed_composed_post_failed,
                    requestMessage
                )
            }
            val copytoclip: TextView = dialogView.findViewById(R.id.copytoclip)
            copytoclip.visibility = View.GONE
            val speratorline: View = dialogView.findViewById(R.id.speratorline)
            speratorline.visibility = View.GONE
            val call: TextView = dialogView.findViewById(R.id.call_email)
            call.text = ""
            val csnselbtn: TextView = dialogView.findViewById(R.id.cancel_btn)
            csnselbtn.text = ""

            call.text = adapter.context!!.resources.getString(R.string.common_try_again)
            call.setTextColor(adapter.context!!.getColor(R.color.bluecolor))
            // Retrying is delegated to ReplyActionClickListener, built with this adapter, the
            // position read when the failed row was tapped, and the dialog.
            call.setOnClickListener(
                ReplyActionClickListener(
                    adapter,
                    position,
                    retryDialog,
                    3
                )
            )

            csnselbtn.text = adapter.context!!.resources.getString(R.string.common_cancel)
            csnselbtn.setOnClickListener(
                androidx.appcompat.widget.c_2(
                    9, adapter,
                    retryDialog
                )
            )
            // The dialog content fills the window's width and takes only the height it needs.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            retryDialog.setContentView(dialogView, params)
            retryDialog.show()
        } else if (id == R.id.imageUserProfile) {
            // Same destination as a tap on the user name: the author's profile.
            CrashReporter.showUserProfile(
                adapter.context,
                adapter.posts!![position].authoredBy.userId
            )
        } else if (id == R.id.imageUserProfile_Site) {
            // The site screen opens only when the post has a site with a non-empty id. site_source
            // is "site_dashbaord" for the SITE feed and "home_feed" otherwise, spelled as the
            // receiving screen expects.
            if (adapter.posts!![position].site != null) {
                val site = adapter.posts!![position].site
                if (site != null && AppUtils.isValidText(site.id)) {
                    adapter.context!!.startActivity(
                        Intent(adapter.context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", site.id)
                            .putExtra("title", site.name)
                            .putExtra(
                                "site_source",
                                if (adapter.feedType == NavigationTab.SITE) "site_dashbaord" else "home_feed"
                            )
                            .putExtra("landTo", "0")
                    )
                }
            }
        } else if (id == R.id.lLayoutLike) {
            // A like tap is refused when the device is offline, when the post has an empty id, or
            // when a like request for this post is still running. Only the offline case shows an
            // error, and only if the hosting activity is a NetworkActivity. The other cases return
            // silently.
            if (!AppUtils.isNetworkAvailable() || adapter.posts!![position].id.isEmpty() || adapter.posts!![position].isLikeUnlikeApiCallExecuting
            ) {
                if (!AppUtils.isNetworkAvailable()) {
                    (adapter.activity as? NetworkActivity)?.let {
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            it
                        )
                    }
                }
                return
            }
            // The flag passed here is true when the icon tag is "likedempty", which means this tap
            // adds a like.
            CrashReporter.sendLike(
                AnalyticsEvent.postLike, adapter.posts!![position].id,
                likeImage.tag.toString()
                    .equals("likedempty", ignoreCase = true), adapter.feedType
            )
            // A tag of "likedempty" adds a like. Any other tag, such as "likedAdded", removes it,
            // so applyLike receives false.
            if (likeImage.tag.toString().equals("likedempty", ignoreCase = true)) {
                applyLike(
                    position,
                    adapter.posts!![position].likeId,
                    adapter.posts!![position].id,
                    true
                )
            } else {
                applyLike(
                    position,
                    adapter.posts!![position].likeId,
                    adapter.posts!![position].id,
                    false
                )
            }
        } else if (id == R.id.favoriteLayout) {
            // Favorite state and its request are left entirely to the adapter.
            adapter.toggleFavorite(position)
        } else if (id == R.id.lastCommentUser) {
            // Four views open the reply screen with the flag false. linearLayoutComment and
            // removePostLayout2 open it with true. In every case this happens only when the post's
            // id is non-empty.
            if (!adapter.posts!![position].id.isEmpty()) {
                FeedAdapter.openReply(adapter, adapter.posts!![position], false)
            }
        } else if (id == R.id.lastComment) {
            if (!adapter.posts!![position].id.isEmpty()) {
                FeedAdapter.openReply(adapter, adapter.posts!![position], false)
            }
        } else if (id == R.id.totalReplies) {
            if (!adapter.posts!![position].id.isEmpty()) {
                FeedAdapter.openReply(adapter, adapter.posts!![position], false)
            }
        } else if (id == R.id.linearLayoutComment) {
            if (!adapter.posts!![position].id.isEmpty()) {
                FeedAdapter.openReply(adapter, adapter.posts!![position], true)
            }
        } else if (id == R.id.removePostLayout2) {
            if (!adapter.posts!![position].id.isEmpty()) {
                FeedAdapter.openReply(adapter, adapter.posts!![position], true)
            }
        } else if (id == R.id.morebutton) {
            // A post of type "postfailed" (case-insensitive) gets no options sheet.
            if (adapter.posts!![position].postType.equals("postfailed", ignoreCase = true)) {
                return
            }

            // The sheet receives the favorite state, the row position and two derived flags. One
            // says whether the author's userId equals the signed-in id. The other says whether the
            // moderation status is exactly "reported"; this comparison is case-sensitive, unlike
            // the others in this method.
            AppUtils.showPostOptionsSheet(
                adapter.activity,
                adapter,
                adapter.posts!![position].isFavorited,
                position,
                adapter.posts!![position].authoredBy?.userId == AppPreferences.getSfUserId(),
                adapter.posts!![position].moderationResult?.moderationStatus == "reported"
            )
        }
    }

    /**
     * Records the like analytics, then updates the row optimistically before the request is made.
     * The icon, its tag, the count text and the post model are updated only when adapter.context
     * is non-null. The running flag and the fragment call always happen. isAdd true switches the
     * row to the liked state; false switches it back.
     */
    fun applyLike(position: Int, likeId: String?, postId: String?, isAdd: Boolean) {
        AnalyticsTracker.getInstance().trackLike(
            postId,
            AppUtils.getFeedAnalyticsName(adapter.feedType), isAdd
        )
        val context: Context? = adapter.context
        val posts = adapter.posts!!
        val likeImage1 = likeImage
        val likeCountText1 = likeCountText
        // If the context is null, likeCount stays 0 but is never written to the post. The model
        // keeps its previous count.
        var likeCount = 0
        if (context != null) {
            if (isAdd) {
                likeImage1.tag = "likedAdded"
                // The new count comes from CrashReporter.computeLikeCount, which reads the count
                // text view together with the add or remove flag.
                likeCount = CrashReporter.computeLikeCount(likeCountText1, true)
                AppUtils.tintLikedIcon(adapter.context)
                likeImage1.setImageResource(R.drawable.content_liked)
                posts[position].isLiked = true
            } else {
                likeImage1.tag = "likedempty"
                likeCount = CrashReporter.computeLikeCount(likeCountText1, false)
                likeImage1.setImageResource(R.drawable.content_like)
                AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, adapter.context)
                posts[position].isLiked = false
            }
            // For example, a computed count of 3 shows "3" and an accessibility label built from
            // it. A count of 0 is still written as "0", but the view is hidden and its description
            // is cleared.
            if (likeCount > 0) {
                likeCountText1.text = likeCount.toString()
                likeCountText1.visibility = View.VISIBLE
                likeCountText1.contentDescription =
                    adapter.context!!.getString( R.string.accessibility_like_count, CommonUtils.concatInt("", likeCount))
            } else {
                likeCountText1.text = likeCount.toString()
                likeCountText1.visibility = View.GONE
                likeCountText1.contentDescription = ""
            }
            // The post model keeps the same count the view shows, so a rebind of this row displays
            // it.
            posts[position].likeCount = likeCount
        }
        // While this flag is true, the guard in onClick refuses further like taps on this post.
        // Nothing in this class sets it back to false.
        posts[position].isLikeUnlikeApiCallExecuting = true
        // The fragment makes the actual like or unlike request with the post's likeId, its id and
        // the isAdd flag.
        adapter.fragment.feedItemLikeClick(position, likeId, postId, isAdd)
    }
}
