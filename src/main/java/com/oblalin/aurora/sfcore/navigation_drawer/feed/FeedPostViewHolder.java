/*
 * Binds one feed post row and turns taps into navigation. The constructor finds the row's views by
 * id, colours the all-comments label with the brand colour and sends taps on the comments area and
 * the content area to onClick. onClick reads the FeedPost at the holder's current adapter position
 * from adapter.posts. A comments tap opens either the content tabs screen or the feed screen for
 * that content, and a content tap logs an analytics event and opens the detail screen for the
 * content's type. Activities are started through adapter.context, which the constructor writes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import base.AppContext;
import app.util.AppUtils;
import app.util.NavigationTab;
import app.home.sites.SiteRepository;
import app.util.ErrorReporter;
import app.event.Event;
import app.core.state.AppPreferences;
import app.site.model.SiteInfo;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity;
import com.oblalin.aurora.zeus.utils.TextViewWithImages;

public final class FeedPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FeedAdapter adapter;

    public final RelativeLayout eventDateTimeLayout;
    public final View spacerView;
    public final TextView sharedPostType;
    public final View contentGroupSeparator;
    public final ImageView sharedPostImage;
    public final ImageView sharedPostPlaceholderImage;
    public final LinearLayout allCommentsLayout;
    public final TextView sharedPostCategoryDateText;
    public final TextView sharedPostTitleText;
    public final TextView eventDateText;
    public final TextView eventTimeText;
    public final TextView descriptionText;
    public final TextViewWithImages contentGroupTitle;
    public final View dateLayout;
    public final TextView dayText;
    public final TextView monthText;

    public FeedPostViewHolder(FeedAdapter adapter, View feedPostView) {
        super(feedPostView);
        this.adapter = adapter;
        // context is a field of the shared adapter, so each new holder overwrites it with its own
        // row's context, and all later clicks start activities through whichever value was written
        // last.
        this.adapter.context = feedPostView.getContext();

        spacerView = feedPostView.findViewById(R.id.spacerLayout);
        sharedPostType = feedPostView.findViewById(R.id.tv_shared_post_type);
        contentGroupSeparator = feedPostView.findViewById(R.id.contentGroupSeperator);
        eventDateText = feedPostView.findViewById(R.id.eventFromToDate);
        eventTimeText = feedPostView.findViewById(R.id.eventFromToTime);
        descriptionText = feedPostView.findViewById(R.id.textViewDescription);

        eventDateTimeLayout = feedPostView.findViewById(R.id.eventTimeDateUI);

        sharedPostImage = feedPostView.findViewById(R.id.iv_shared_post_view);
        sharedPostPlaceholderImage = feedPostView.findViewById(R.id.iv_shared_post_view_placeholder);

        sharedPostCategoryDateText = feedPostView.findViewById(R.id.tv_shared_post_category_and_date);
        sharedPostTitleText = feedPostView.findViewById(R.id.tv_shared_post_title);

        dateLayout = feedPostView.findViewById(R.id.ll_date_layout);
        dayText = feedPostView.findViewById(R.id.tv_day);
        monthText = feedPostView.findViewById(R.id.tv_month);

        RelativeLayout contentLayout = feedPostView.findViewById(R.id.contentLayout);

        contentGroupTitle = feedPostView.findViewById(R.id.contentGroupTitle);
        allCommentsLayout = feedPostView.findViewById(R.id.allCommentslayout);
        TextView allComments = feedPostView.findViewById(R.id.allComments);
        allComments.setTextColor(AppPreferences.getBrandColorInt());

        // Both areas report to this holder, and onClick tells them apart by view id.
        allCommentsLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        AppUtils.tintDrawableSystemGrey2(R.drawable.more_dots, this.adapter.context);
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION is returned when the holder has no current adapter position, for instance
        // after its item was removed; returning early keeps posts.get from being called with -1.
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.allCommentslayout) {
            FeedPost feedPost = adapter.posts.get(position);
            // The per-content Q&A flag is read from the private preferences file
            // "NextPageTokenPopular" and defaults to false, so if it was never stored, the content
            // tabs branch below is never taken.
            boolean isQnAPeatureEnabled = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("is_qa_enabled_for_content", false);
            // getPostedOn() is dereferenced here without a null check, so a post with no posted-on
            // content throws before any screen opens.
            boolean qnaEnabledAtContent = feedPost.getPostedOn().isQuestionAnswerEnabled();
            boolean isQnAEnabled = AppPreferences.isQnAEnabled();

            // Any type other than "blogpost" or "blog_post" (case-insensitive) counts as broadcast
            // content; a null type throws here.
            boolean isBroadcastContent = (feedPost.getPostedOn().getType().equalsIgnoreCase("blogpost") || feedPost.getPostedOn().getType().equalsIgnoreCase("blog_post")) ? false : true;

            //If QnA is enabled and switched ON at content level (blog posts excluded), open the content tabs.
            if (AppContext.instance.appType == 1 && isQnAEnabled && isQnAPeatureEnabled && qnaEnabledAtContent && isBroadcastContent) {
                Context context = adapter.context;
                // The intent's target is built against adapter.activity, but the launch goes
                // through adapter.context; both come from the shared adapter.
                Intent commentsTabIntent = (new Intent(this.adapter.activity, ContentTabActivity.class));
                // Gson serialises the whole SiteInfo into the "siteobject" extra; with a null site
                // it produces the text "null".
                SiteInfo site = feedPost.getPostedOn().getSite();
                // The broadcast flag and the site extras are null-guarded, so a missing site
                // sends empty site values.
                commentsTabIntent.putExtra("siteBroadcast", site != null && site.getIsBroadcast() && !site.getIsOwner() && !site.getIsManager())
                        .putExtra("siteobject", new com.google.gson.Gson().toJson(site))
                        .putExtra("siteName", site != null ? site.getName() : "")
                        .putExtra("site_id", site != null ? site.getChatterGroupId() : "")
                        .putExtra("type", "comment")
                        .putExtra("content_id", feedPost.getPostedOn().getId())
                        .putExtra("originalSiteId", feedPost.getPostedOn().getSiteId())
                        .putExtra("title", feedPost.getPostedOn().getTitle())
                        .putExtra("question_count", feedPost.getPostedOn().getQuestionCount())
                        .putExtra("comment_count", feedPost.getPostedOn().getPostCount())
                        .putExtra("is_feed_enabled", AppPreferences.isFeedOn());

                // The upload flag is nullable, so the extra is only added when a value exists; the
                // receiving screen then sees no extra rather than a default.
                if (site != null && site.getCanUploadAllFileTypes() != null) {
                    commentsTabIntent.putExtra("canUploadAllFileTypes", site.getCanUploadAllFileTypes());
                }

                context.startActivity(commentsTabIntent);
            } else {
                Context context = adapter.context;
                // The feed screen always gets empty siteName and siteId, so only the broadcast
                // flag and the content id in "id" describe the target. The key names also differ
                // from the tab branch ("siteIsBroadcast", "siteId", "contentType").
                Intent baseIntent = new Intent(this.adapter.context, FeedBaseActivity.class);
                SiteInfo site = feedPost.getPostedOn().getSite();
                baseIntent.putExtra("siteIsBroadcast", site != null && site.getIsBroadcast() && !site.getIsOwner() && !site.getIsManager())
                        .putExtra("siteName", "")
                        .putExtra("siteId", "")
                        .putExtra("contentType", "comment")
                        .putExtra("id", feedPost.getPostedOn().getId());

                // As in the tab branch, this branch checks the site for null before reading the
                // upload flag.
                if (feedPost.getPostedOn().getSite() != null && feedPost.getPostedOn().getSite().getCanUploadAllFileTypes() != null) {
                    baseIntent.putExtra("canUploadAllFileTypes", feedPost.getPostedOn().getSite().getCanUploadAllFileTypes());
                }

                context.startActivity(baseIntent);
            }
        } else if (id == R.id.contentLayout) {
            // A post without posted-on content, or with a null type, does nothing on tap: no
            // tracking and no navigation.
            Event event = adapter.posts.get(position).getPostedOn();
            if (event != null) {
                try {
                    if (event.getType() != null) {
                        // Site feeds are tracked as "site_feed" and every other tab as
                        // "home_feed", along with the content id and its raw type string.
                        if (adapter.feedType == NavigationTab.SITE) {
                            AnalyticsTracker.getInstance().trackEvent(event.getId(), event.getType(), "site_feed", "feed_post");
                        } else {
                            AnalyticsTracker.getInstance().trackEvent(event.getId(), event.getType(), "home_feed", "feed_post");
                        }
                        // The screen name is decided from adapter.siteSource, independently of
                        // feedType above. If the two disagree, the tracked label and the screen
                        // name sent to the detail screen can differ.
                        String screenName = AppUtils.isValidText(adapter.siteSource) ? "site_feed" : "home_feed";
                        // Type matching ignores case, so "EVENT" or "event" both open EventDetail.
                        // A type matching none of the four checks, Event, Album, Page or
                        // blog_post/BlogPost, is tracked but opens nothing.
                        if (event.getType().equalsIgnoreCase("Event")) {
                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", event.getTitle())
                                    .putExtra("contentId", event.getId())
                                    .putExtra("screenName", screenName));
                        } else if (event.getType().equalsIgnoreCase("Album")) {
                            // Albums also pass an empty "mediaId", which the other detail screens
                            // do not get.
                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", event.getTitle())
                                    .putExtra("mediaId", "")
                                    .putExtra("contentId", event.getId())
                                    .putExtra("screenName", screenName));
                        } else if (event.getType().equalsIgnoreCase("Page")) {
                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", event.getTitle())
                                    .putExtra("contentId", event.getId())
                                    .putExtra("screenName", screenName));
                        } else if (event.getType().equalsIgnoreCase("blog_post") || event.getType().equalsIgnoreCase("BlogPost")) {
                            // Blog details are the only ones started without the
                            // "showApprovreject" extra.
                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", event.getTitle())
                                    .putExtra("contentId", event.getId())
                                    .putExtra("screenName", screenName));
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Only ArrayIndexOutOfBoundsException is caught, reported and printed; any
                    // other exception from the tracking or launch calls above propagates out of
                    // onClick.
                    ErrorReporter.report(e);
                    e.printStackTrace();
                }
            }
        }
    }
}
