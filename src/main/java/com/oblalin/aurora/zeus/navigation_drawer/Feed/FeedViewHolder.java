/*
 * Holds the views of one feed post row in a RecyclerView and handles the clicks on them. The
 * constructor looks up each child view once, registers the holder as click listener on a set of
 * them, and builds brand-coloured backgrounds for the campaign share button and its no-image
 * panel. onClick takes the row's current adapter position, reads that post from the adapter's
 * items list and branches on the clicked view id to open screens, show a retry dialog, or call
 * adapter and feedListener methods. updateLikeState changes the like icon and count at once,
 * writes the new state into the post, marks a like call as running and then passes the click to
 * feedListener. State shared with FeedAdapter is its context, items, feedType, feedSourceId,
 * activity and feedListener.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics4.AnalyticsLogger;
import app.common.CommonUtils;
import app.files.model2.ViewUtils;
import app.net.AppPreferences;
import app.sites.model.SiteDetails2;
import text.TextHelper;
import util.AppUtils;
import app.util2.FeedType2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import contentmodel2.ContentDetail;
import java.util.List;
import crash.CrashReporter;
import analytics2.AnalyticsEvent;

/**
 * One instance per recycled row; the view references are public and final so the adapter's binding
 * code can set text, images and visibility on them directly without another lookup.
 */
public final class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Text views of the post header, body, reply preview, like and image counts, event date badge,
   * shared-content card and link previews; each is found by id in the constructor, and
   * findViewById yields null when the inflated layout has no view with that id.
   */
  public final TextView commentTextView,
          userName,
          userDate,
          totalReplies,
          lastComment,
          lastUserName,
          likeCount,
          imageCount,
          day,
          month,
          commentFailed,
          sharedPostType,
          sharedPostCategoryAndDate,
          sharedPostTitle,
    linkUrl,
    linkTitle,
    linkUrlCampaign,
    linkTitleCampaign,
    shareCampaignButton;

  /**
   * Plain views used as separators and show/hide containers for the date badge, reply line and the
   * two link previews.
   */
  public final View bottomLine, dateLayout, lastReplyLine, linkPreview, linkPreviewCampaign;

  
  /**
   * Image views for play overlays, avatars, the one-, two- and three-image grids, the
   * shared-content thumbnail and the social "shared" marks; likeImage also carries a String tag
   * that onClick reads to decide between like and unlike.
   */
  public final ImageView linkImagePreviewImage,
          singleImagePlay,
          firstImagePlay,
          secondImagePlay,
          firstImageOfThreePlay,
          secondImageOfThreePlay,
          thirdImagePlay,
          videoPlayButton,
          likeImage, moreButton, imageUserProfile, imageUserProfileSite,
          singleImageView, firstImage, secondImage, firstImageOfThree,
          secondImageOfThree, thirdImage, sharedPostView, sharedPostViewPlaceholder, lastUserImage, hasSharedTwitter,
          hasSharedLinkedin, hasSharedFacebook;

  /**
   * Rounded image views from the roundedimageview library that hold the link preview pictures for
   * normal and campaign posts.
   */
  public final RoundedImageView linkImagePreview, linkImagePreviewCampaign;
  public final RelativeLayout singleImageLayout, profilePicImageLayout, favoriteLayout, lastReplyParentLayout,
          placeholderLinkPreview, videoLayout, placeholderLinkPreviewCampaign;
  public final LinearLayout twoImagesParentView, likeParentLayout, postingComment, bottomLines,
          pollNotSupported, completeLinkLayout, noImageCampaignParent, linearLayoutTitleUrl, linkLayoutCampaignParent,
          threeImagesParentView, layoutCommentFailed;
  public final View twitterLayout, facebookLayout, linkedinLayout, imagesParentLayout, sharedPost, fileParentLayout, contentGroupSeparator;
  public final RelativeLayout favoriteParentLayout;
  /** The favourited mark beside the actions, and the campaign section of a campaign share. */
  public final RelativeLayout favoriteIconLayout;
  public final LinearLayout campaignParentLayout;
  /** The site thumbnail beside the author picture (the same view as imageUserProfileSite). */
  public final ImageView siteImage;
  /**
   * Nested list used to show the files attached to a post.
   */
  public final RecyclerView filesRecyclerView;
  /**
   * Back reference to the owning adapter; onClick and updateLikeState read its items, context,
   * feedType and listener through it instead of keeping their own copies.
   */
  public final FeedAdapter adapter;

  /**
   * Every lookup uses the layout's ids, so a layout without one of them leaves that field null and
   * any later call on it fails. Some views are looked up only into locals, either to register a
   * click listener or to style them here.
   */
  public FeedViewHolder(FeedAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    // Overwrites the adapter's shared context each time a holder is created; later code in this
    // class calls startActivity, getString and getColor on it and casts it to Activity for the
    // failed-post dialog.
    adapter.context = itemView.getContext();
    singleImagePlay = itemView.findViewById(R.id.singleImageViewPlay);
    firstImagePlay = itemView.findViewById(R.id.firstImagePlay);
    secondImagePlay = itemView.findViewById(R.id.secondImagePlay);
    firstImageOfThreePlay = itemView.findViewById(R.id.firstImageofthreePlay);
    secondImageOfThreePlay = itemView.findViewById(R.id.secondImageofthreePlay);
    thirdImagePlay = itemView.findViewById(R.id.thirdImagePlay);
    TextView eventFromToDate = itemView.findViewById(R.id.eventFromToDate);
    TextView eventFromToTime = itemView.findViewById(R.id.eventFromToTime);
    TextView textviewDescriptionEvent = itemView.findViewById(R.id.textViewDescription);
    RelativeLayout eventTimeDateLayout = itemView.findViewById(R.id.eventTimeDateUI);

    linkUrl = itemView.findViewById(R.id.linkUrl);
    linkTitle = itemView.findViewById(R.id.linkTitle);
    linkPreview = itemView.findViewById(R.id.linkPreview);
    linkImagePreview = itemView.findViewById(R.id.linkImagePreview);
    linkImagePreviewImage = itemView.findViewById(R.id.linkImagePreviewImage);
    videoPlayButton = itemView.findViewById(R.id.videoplay_button);
    singleImageLayout = itemView.findViewById(R.id.singleImageLayout);
    placeholderLinkPreview = itemView.findViewById(R.id.placeholderlinkPreview);
    completeLinkLayout = itemView.findViewById(R.id.completeLinkLayout);
    linearLayoutTitleUrl = itemView.findViewById(R.id.linearlayouttitleurl);
    videoLayout = itemView.findViewById(R.id.videoLayout);
    LinearLayout linearLayoutLike = itemView.findViewById(R.id.linearLayoutLike);

    twitterLayout = itemView.findViewById(R.id.twitter_layout);
    facebookLayout = itemView.findViewById(R.id.facebook_layout);
    linkedinLayout = itemView.findViewById(R.id.linkedin_layout);
    hasSharedLinkedin = itemView.findViewById(R.id.hasSharedlinkedin);
    hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter);
    hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook);

    linkPreviewCampaign = itemView.findViewById(R.id.linkPreview_campaign);
    shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);
    linkUrlCampaign = itemView.findViewById(R.id.linkUrl_campaign);
    linkTitleCampaign = itemView.findViewById(R.id.linkTitle_campaign);
    linkImagePreviewCampaign = itemView.findViewById(R.id.linkImagePreview_campaign);
    placeholderLinkPreviewCampaign = itemView.findViewById(R.id.placeholderlinkPreview_campaign);
    noImageCampaignParent = itemView.findViewById(R.id.noImageCampaignParent);
    linkLayoutCampaignParent = itemView.findViewById(R.id.linkLayout_campaign_parent);
    RelativeLayout linearLayoutCampaignUrl = itemView.findViewById(R.id.linearlayouttitleurl_campaign);
    ImageView placeHolderImage = itemView.findViewById(R.id.campaignPlacehoder);

    // These tint helpers take a drawable id and the context rather than a view, so they run again
    // for every holder the adapter creates.
    AppUtils.tintPlaceholderIcon(R.drawable.link_placeholder_feed, adapter.context);
    AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, adapter.context);
    AppUtils.setBlackIconDimmed(R.drawable.content_like, adapter.context);
    AppUtils.tintGray1Icon(R.drawable.favourites_profile_unselected, adapter.context);
    AppUtils.tintPlaceholderIcon(R.drawable.page_placeholder_content, adapter.context);
    AppUtils.tintPlaceholderIcon(R.drawable.blog_placeholder_content, adapter.context);
    AppUtils.tintPlaceholderIcon(R.drawable.sites, adapter.context);
    AppUtils.tintPlaceholderIcon(R.drawable.album_placeholder_content, adapter.context);
    commentTextView = itemView.findViewById(R.id.commentTextView);
    userName = itemView.findViewById(R.id.textViewUserName);
    userDate = itemView.findViewById(R.id.textViewUserDate);
    totalReplies = itemView.findViewById(R.id.totalReplies);
    lastComment = itemView.findViewById(R.id.lastComment);
    lastUserName = itemView.findViewById(R.id.lastUserName);
    likeCount = itemView.findViewById(R.id.likeCount);
    imageCount = itemView.findViewById(R.id.imageCount);
    pollNotSupported = itemView.findViewById(R.id.pollnotsupported);
    sharedPost = itemView.findViewById(R.id.shared_post);
    bottomLine = itemView.findViewById(R.id.bottom_line);
    dateLayout = itemView.findViewById(R.id.ll_date_layout);
    day = itemView.findViewById(R.id.tv_day);
    month = itemView.findViewById(R.id.tv_month);
    commentFailed = itemView.findViewById(R.id.commentFailed);
    View commentFailedLine = itemView.findViewById(R.id.commentFailedLine);
    lastReplyLine = itemView.findViewById(R.id.lastReplyLine);
    sharedPostView = itemView.findViewById(R.id.iv_shared_post_view);
    sharedPostViewPlaceholder = itemView.findViewById(R.id.iv_shared_post_view_placeholder);
    sharedPostType = itemView.findViewById(R.id.tv_shared_post_type);
    sharedPostCategoryAndDate = itemView.findViewById(R.id.tv_shared_post_category_and_date);
    sharedPostTitle = itemView.findViewById(R.id.tv_shared_post_title);
    likeImage = itemView.findViewById(R.id.likeDImage);
    ImageView favriouiteImage = itemView.findViewById(R.id.favriouiteImage);
    moreButton = itemView.findViewById(R.id.morebutton);
    AppUtils.tintPlaceholderIcon(R.drawable.more_dots, adapter.context);
    profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
    imageUserProfile = itemView.findViewById(R.id.imageUserProfile);
    imageUserProfileSite = itemView.findViewById(R.id.imageUserProfile_Site);
    siteImage = imageUserProfileSite;
    singleImageView = itemView.findViewById(R.id.singleImageView);
    firstImage = itemView.findViewById(R.id.firstImage);
    secondImage = itemView.findViewById(R.id.secondImage);
    firstImageOfThree = itemView.findViewById(R.id.firstImageofthree);
    secondImageOfThree = itemView.findViewById(R.id.secondImageofthree);
    thirdImage = itemView.findViewById(R.id.thirdImage);
    lastUserImage = itemView.findViewById(R.id.lastUserImage);
    favoriteParentLayout = itemView.findViewById(R.id.favoriteParentLayout);
    favoriteLayout = itemView.findViewById(R.id.favoriteLayout);
    favoriteIconLayout = itemView.findViewById(R.id.favoriteIconLayout);
    campaignParentLayout = itemView.findViewById(R.id.campaignParentLayout);
    RelativeLayout userLayout = itemView.findViewById(R.id.userLayout);
    RelativeLayout lLayoutLike = itemView.findViewById(R.id.lLayoutLike);
    lastReplyParentLayout = itemView.findViewById(R.id.lastreplyparentlayout);
    RelativeLayout commentsLayout = itemView.findViewById(R.id.commentsLayout);
    twoImagesParentView = itemView.findViewById(R.id.twoImagesParentView);
    likeParentLayout = itemView.findViewById(R.id.likeParentLayout);
    postingComment = itemView.findViewById(R.id.postingComment);
    bottomLines = itemView.findViewById(R.id.bottomlines);
    LinearLayout linearLayoutComment = itemView.findViewById(R.id.linearLayoutComment);
    threeImagesParentView = itemView.findViewById(R.id.threeImagesParentView);
    LinearLayout lastCommentUser = itemView.findViewById(R.id.lastCommentuser);
    // Local alias of the field looked up earlier in the campaign block; it receives the filled
    // background built at the end of the constructor.
    LinearLayout noImageCampaignParent=this.noImageCampaignParent;
    layoutCommentFailed = itemView.findViewById(R.id.layoutCommentFailed);
    imagesParentLayout = itemView.findViewById(R.id.imagesParentLayout);
    fileParentLayout = itemView.findViewById(R.id.fileParentLayout);
    contentGroupSeparator = itemView.findViewById(R.id.contentGroupSeperator);
    filesRecyclerView = itemView.findViewById(R.id.filesRecyclerView);

    // Each registered view sends its clicks to onClick, which branches on v.getId(); a view added
    // here needs a matching id branch there or its clicks are ignored.
    layoutCommentFailed.setOnClickListener(this);
    imageUserProfile.setOnClickListener(this);
    imageUserProfileSite.setOnClickListener(this);
    lLayoutLike.setOnClickListener(this);
    favoriteLayout.setOnClickListener(this);
    lastCommentUser.setOnClickListener(this);
    totalReplies.setOnClickListener(this);
    linearLayoutComment.setOnClickListener(this);
    lastComment.setOnClickListener(this);
    sharedPost.setOnClickListener(this);
    videoPlayButton.setOnClickListener(this);
    shareCampaignButton.setOnClickListener(this);
    moreButton.setOnClickListener(this);
    AppUtils.setBlackIconDimmed(R.drawable.content_comment, adapter.context);

    // Outlined button style: a rectangle with a 1 dp stroke in the brand colour and no fill colour
    // set, while the button text uses the same brand colour.
    GradientDrawable shape1 = new GradientDrawable();
    shape1.setGradientType(GradientDrawable.RECTANGLE);
    shape1.setStroke(AppUtils.dpToPx(1.0F), AppPreferences.getBrandColor());

    // One radius value is reused for both shapes. setCornerRadii takes eight floats, an x and y
    // radius for each of the four corners, so repeating the same value eight times gives equal
    // round corners, for example 4 dp becoming a whole pixel count on a high-density screen.
    int cornerRadius = AppUtils.dpToPx(4.0F);
    shape1.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius});

    shape1.setShape(GradientDrawable.RECTANGLE);
    shareCampaignButton.setBackground(shape1);
    shareCampaignButton.setTextColor(AppPreferences.getBrandColor());

    // Same stroke and corners as the button shape but filled with the brand colour, so the stroke
    // merges into a solid brand-coloured panel behind the no-image campaign content.
    GradientDrawable shape3 = new GradientDrawable();
    shape3.setGradientType(GradientDrawable.RECTANGLE);
    shape3.setStroke(AppUtils.dpToPx(1.0F), AppPreferences.getBrandColor());
    shape3.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius});
    shape3.setShape(GradientDrawable.RECTANGLE);
    shape3.setColor(AppPreferences.getBrandColor());
    noImageCampaignParent.setBackground(shape3);
  }

  @Override
  public final void onClick(View v) {
    // The position is read at click time rather than captured at bind time, so it still points at
    // the right post after items above it are inserted or removed.
    int feedPosition = getAdapterPosition();
    // ignoring the clicks if the item at the position in the adapter is deleted
    if (feedPosition == RecyclerView.NO_POSITION) {
      return;
    }
    // Every branch below reads the post through adapter.items.get(feedPosition), so the list must
    // still match what the adapter reports for this position.
    int id = v.getId();
    FeedAdapter adapter = this.adapter;
    if (id == R.id.shareCampaignButton) {
      // The campaign metadata and the row position go to the feed listener, which handles the
      // share itself.
      Metadata metadata = adapter.items.get(feedPosition).getMetadata();
      adapter.feedListener.shareCampaignClicked(metadata, feedPosition);
    } else if (id == R.id.videoplay_button) {
      // Only posts with an external link react. The URL is first tested with isMicrosoftStreamUrl
      // and opened by openInMicrosoftStream; otherwise a provider name that passes isValidString
      // and equals one fixed name, ignoring case, opens the plain URL in the browser; any other
      // link goes to openLinkVideo together with the feed type.
      if (adapter.items.get(feedPosition).getExternalLink() != null) {
        // The list is used without a type parameter here, which is why each read in this branch is
        // cast to FeedPost.
        List items = adapter.items;
        if (AppUtils.isMicrosoftStreamUrl(((FeedPost) items.get(feedPosition)).getExternalLink().getUrl())) {
          String videoUrl = ((FeedPost) items.get(feedPosition)).getExternalLink().getUrl();
          AppUtils.openInMicrosoftStream(adapter.context, videoUrl);
        } else {
          String url;
          if (AppUtils.isValidString(((FeedPost) items.get(feedPosition)).getExternalLink().getProviderName()) && ((FeedPost) items.get(feedPosition)).getExternalLink().getProviderName().equalsIgnoreCase("Panopto")) {
            url = ((FeedPost) items.get(feedPosition)).getExternalLink().getUrl();
            AppUtils.openUrlInBrowser(adapter.context, url);
          } else {
            AppUtils.openLinkVideo(((FeedPost) items.get(feedPosition)).getExternalLink(), adapter.context, adapter.feedType);
          }
        }
      }
    } else if (id == R.id.shared_post) {
      // The shared-content card: a referral is logged first, then a detail screen is chosen from
      // the content type; a post without linked content does nothing.
      ContentDetail contentDetail = adapter.items.get(feedPosition).getLink();
      if (contentDetail != null) {
        try {
          if (adapter.feedType == FeedType2.SITE) {
            // The analytics source follows feedType: "site_feed" for a SITE feed, "home_feed" for
            // every other type.
            AnalyticsLogger.getInstance().logContentReferral(contentDetail.getId(), contentDetail.getType(), "site_feed", "feed_post");
          } else {
            AnalyticsLogger.getInstance().logContentReferral(contentDetail.getId(), contentDetail.getType(), "home_feed", "feed_post");
          }
          // The screenName extra is chosen differently, by whether feedSourceId passes
          // isValidString. For example, a SITE feed with an empty feedSourceId logs "site_feed"
          // above but sends "home_feed" here.
          String contentClickSource = "home_feed";
          if (AppUtils.isValidString(adapter.feedSourceId)) {
            contentClickSource = "site_feed";
          }
          // Types are matched ignoring case. Event and Album screens get a site id and screenName,
          // and Album also an empty mediaId; Page gets no screenName; blog posts, under either
          // spelling, get neither a site id nor the approve flag. Any other type only logs the
          // referral.
          if (contentDetail.getType().equalsIgnoreCase("Event")) {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                    .putExtra("contentType", "EventDetail")
                    .putExtra("showApprovreject", false)
                    .putExtra("title", contentDetail.getTitle())
                    .putExtra("siteId", contentDetail.getSite().getId())
                    .putExtra("contentId", contentDetail.getId())
                    .putExtra("screenName", contentClickSource));
          } else if (contentDetail.getType().equalsIgnoreCase("Album")) {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                    .putExtra("contentType", "AlbumDetail")
                    .putExtra("showApprovreject", false)
                    .putExtra("title", contentDetail.getTitle())
                    .putExtra("mediaId", "")
                    .putExtra("siteId", contentDetail.getSite().getId())
                    .putExtra("contentId", contentDetail.getId())
                    .putExtra("screenName", contentClickSource));
          } else if (contentDetail.getType().equalsIgnoreCase("Page")) {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                    .putExtra("contentType", "PageDetail")
                    .putExtra("showApprovreject", false)
                    .putExtra("title", contentDetail.getTitle())
                    .putExtra("siteId", contentDetail.getSite().getId())
                    .putExtra("contentId", contentDetail.getId()));
          } else if (contentDetail.getType().equalsIgnoreCase("blog_post") || contentDetail.getType().equalsIgnoreCase("BlogPost")) {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                    .putExtra("contentType", "BlogDetail")
                    .putExtra("title", contentDetail.getTitle())
                    .putExtra("contentId", contentDetail.getId())
                    .putExtra("screenName", contentClickSource));
          }
        } catch (ArrayIndexOutOfBoundsException e) {
          CrashReporter.logException(e);
          e.printStackTrace();
        }
      }
    } else if (id == R.id.textViewUserName) {
      FeedAdapter.openAuthorProfile(adapter, feedPosition);
    } else if (id == R.id.layoutCommentFailed) {
      // Dialog for a post or comment that failed to send, reusing the call/email dialog layout
      // with the copy option and its separator hidden. The context is cast to Activity to get an
      // inflater, so it must be an Activity.
      Context context = adapter.context;
      Dialog editDeleteDialog = new Dialog(context);
      editDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      View callEmailView = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_people_call_email_dialog, null);
      TextView usersMobile = callEmailView.findViewById(R.id.usersmobile);
      TextView call_email = callEmailView.findViewById(R.id.call_email);
      // CONTENT feeds hold comments, so the message says the comment failed; every other feed type
      // gets the post-failed message.
      if (adapter.feedType == FeedType2.CONTENT) {
        ViewUtils.setTextFromResource(context, R.string.feed_composed_comment_failed, usersMobile);
      } else {
        ViewUtils.setTextFromResource(context, R.string.feed_composed_post_failed, usersMobile);
      }
      TextView copyToClip = callEmailView.findViewById(R.id.copytoclip);
      copyToClip.setVisibility(View.GONE);
      callEmailView.findViewById(R.id.speratorline).setVisibility(View.GONE);
      TextView cancelButton = callEmailView.findViewById(R.id.cancel_btn);
      call_email.setText("");
      cancelButton.setText("");
      call_email.setText(context.getResources().getString(R.string.common_try_again));
      call_email.setTextColor(context.getColor(R.color.bluecolor));
      // The retry button gets the adapter, the row position and the dialog, so the retry handler
      // works on the same post and can close the dialog.
      call_email.setOnClickListener(new ReplyActionClickListener(adapter, feedPosition, editDeleteDialog, 7));
      cancelButton.setText(context.getResources().getString(R.string.common_cancel));
      cancelButton.setOnClickListener(new androidx.appcompat.widget.c_2(26, adapter, editDeleteDialog));
      // The dialog content fills the width and takes only the height it needs.
      editDeleteDialog.setContentView(callEmailView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      editDeleteDialog.show();
    } else if (id == R.id.imageUserProfile) {
      FeedAdapter.openAuthorProfile(adapter, feedPosition);
    } else if (id == R.id.imageUserProfile_Site) {
      // Opens the site screen only for a post with a site whose id passes isValidString. The
      // source extra is "site_dashbaord" for SITE feeds and "home_feed" otherwise; the initial
      // value is replaced on both paths.
      SiteDetails2 site = adapter.items.get(feedPosition).getSite();
      if (site != null && AppUtils.isValidString(site.getId())) {
        String COMING_FROM = "site_dashbaord";
        if (adapter.feedType == FeedType2.SITE) {
          COMING_FROM = "site_dashbaord";
        } else {
          COMING_FROM = "home_feed";
        }
        adapter.context.startActivity(new Intent(adapter.context, SiteDetailBase_Activity.class)
                .putExtra("contentType", "SiteRequest")
                .putExtra("chatterGroupId", site.getId())
                .putExtra("title", site.getName())
                .putExtra("site_source", COMING_FROM)
                .putExtra("landTo", "0")
        );
      }
    } else if (id == R.id.lLayoutLike) {
      // A like click is ignored when the device is offline, the post id is empty or a like call
      // for this post is still running; only the offline case shows an error, and only when the
      // adapter's activity is a NetworkActivity.
      if (!AppUtils.isNetworkAvailable() || adapter.items.get(feedPosition).getId().isEmpty() || adapter.items.get(feedPosition).isLikeUnlikeApiCallExecuting()) {
        // Add check as this feed viewholder can be used by other activities extended from NetworkActivity and in that cases where cast the activity to NetworkActivity  to update network state
        if (!AppUtils.isNetworkAvailable() && adapter.activity instanceof NetworkActivity) {
          CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) adapter.activity);
        }
      } else {
        List feed = adapter.items;
        // The direction comes from the icon's tag, not from the post model: a "likedempty" tag
        // means not yet liked, so the click likes. The analytics event is logged with that
        // direction before the state changes.
        adapter.logPostAction(AnalyticsEvent.postLike, ((FeedPost) feed.get(feedPosition)).getId(), likeImage.getTag().toString().equalsIgnoreCase("likedempty"));
        // Example: tag "likedempty" gives postLiked true, and updateLikeState then sets the tag to
        // "likedAdded", so the next click unlikes.
        if (likeImage.getTag().toString().equalsIgnoreCase("likedempty")) {
          updateLikeState(feedPosition, ((FeedPost) feed.get(feedPosition)).getLikeId(), ((FeedPost) feed.get(feedPosition)).getId(), true);
        } else {
          updateLikeState(feedPosition, ((FeedPost) feed.get(feedPosition)).getLikeId(), ((FeedPost) feed.get(feedPosition)).getId(), false);
        }
      }
    } else if (id == R.id.favoriteLayout) {
      // Favouriting is left entirely to the adapter, given only the row position.
      adapter.toggleFavorite(feedPosition);
    } else if (id == R.id.lastCommentuser) {
      // The last reply's author, the last reply, the reply count and the comment button all open
      // replies through the adapter; only the comment button passes true. Posts with an empty id
      // are skipped on all four.
      if (!adapter.items.get(feedPosition).getId().isEmpty()) {
        FeedAdapter.handleReplyClick(adapter, adapter.items.get(feedPosition), false);
      }
    } else if (id == R.id.lastComment) {
      if (!adapter.items.get(feedPosition).getId().isEmpty()) {
        FeedAdapter.handleReplyClick(adapter, adapter.items.get(feedPosition), false);
      }
    } else if (id == R.id.totalReplies) {
      if (!adapter.items.get(feedPosition).getId().isEmpty()) {
        FeedAdapter.handleReplyClick(adapter, adapter.items.get(feedPosition), false);
      }
    } else if (id == R.id.linearLayoutComment) {
      if (!adapter.items.get(feedPosition).getId().isEmpty()) {
        FeedAdapter.handleReplyClick(adapter, adapter.items.get(feedPosition), true);
      }
    } else if (id == R.id.morebutton) {
      // The more menu does nothing on a post whose type is "postfailed", ignoring case.
      if (adapter.items.get(feedPosition).getPostType().equalsIgnoreCase("postfailed")) {
        return;
      } else {
        // The edit flag is true only when the post author's user id equals the signed-in people
        // id, ignoring case; it is passed on with the activity, adapter, favourite state and
        // position.
        boolean edit = adapter.items.get(feedPosition).getAuthoredBy().getUserId().equalsIgnoreCase(AppPreferences.getPeopleIdValue());
        retrofit2.a_2.l(adapter.activity, adapter, adapter.items.get(feedPosition).getIsFavorited(), feedPosition, edit);
      }
    }
  }

  /**
   * Updates the row before the server call: the icon, tag, count text and the post's liked flag
   * and count change first, then the listener gets the position, like id, post id and new state.
   * The like analytics event is logged even when the context is null, but the views and model
   * change only when it is set.
   */
  public final void updateLikeState(int feedPosition, String likeId, String postId, boolean postLiked) {
    AnalyticsLogger.getInstance().logFeedLike(postId, postLiked, adapter.feedType);
    if (adapter.context != null) {
      ImageView likedIcon = this.likeImage;
      TextView likeCountTextview = this.likeCount;
      int likeCount;
      if (postLiked) {
        likedIcon.setTag("likedAdded");
        // The new count comes from adapter.adjustLikeCount, given the count view and the
        // direction, and is then stored in the post so a later rebind shows the same number.
        likeCount = adapter.adjustLikeCount(likeCountTextview, true);
        AppUtils.tintLikedIcon(adapter.context);
        likedIcon.setImageResource(R.drawable.content_liked);
        adapter.items.get(feedPosition).setIsLiked(true);
      } else {
        likedIcon.setTag("likedempty");
        likeCount = adapter.adjustLikeCount(likeCountTextview, false);
        likedIcon.setImageResource(R.drawable.content_like);
        AppUtils.setBlackIconDimmed(R.drawable.content_like, adapter.context);
        adapter.items.get(feedPosition).setIsLiked(false);
      }
      // A positive count is shown with a matching accessibility description; zero or less hides
      // the view and clears its description. Example: unliking a post with one like gives 0, so
      // the count view is hidden.
      if (likeCount > 0) {
        likeCountTextview.setText(String.valueOf(likeCount));
        likeCountTextview.setVisibility(View.VISIBLE);
        String accessibilityDescription = CommonUtils.concatInt("", likeCount);
        likeCountTextview.setContentDescription(adapter.context.getString(R.string.accessibility_like_count, accessibilityDescription));
      } else {
        likeCountTextview.setText(TextHelper.asString(String.valueOf(likeCount)));
        likeCountTextview.setVisibility(View.GONE);
        likeCountTextview.setContentDescription("");
      }
      adapter.items.get(feedPosition).setLikeCount(likeCount);
    }
    // Set outside the context check, so it is always raised before the listener runs; while it
    // stays set, onClick ignores further like clicks on this post.
    adapter.items.get(feedPosition).setLikeUnlikeApiCallExecuting(true);
    adapter.feedListener.feedItemLikeClick(feedPosition, likeId, postId, postLiked);
  }
}
