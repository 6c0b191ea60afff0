/*
 * Holds the views of one feed post row and turns taps into navigation. The constructor looks up
 * every view once and routes taps on the all-comments layout and the content layout to onClick,
 * which reads the post at the holder's current adapter position from the adapter's items. A
 * comments tap opens FeedBaseActivity for the posted-on item. A content tap logs a content
 * referral and opens DetailActivity_All for an event, album, page or blog post. Each holder
 * constructor writes its view's context into the adapter, and onClick starts activities from that
 * shared context.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.utils.TextViewWithImages;

import app.analytics4.AnalyticsLogger;
import util.AppUtils;
import app.util2.FeedType2;
import crash.CrashReporter;
import app.events7.PostedOn;
import app.net.AppPreferences;

public final class FeedPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextViewWithImages contentGroupTitle;
    public final LinearLayout allCommentsLayout;

    public final TextView eventDateText;
    public final TextView eventTimeText;
    public final TextView eventDescriptionText;
    public final RelativeLayout eventTimeDateLayout;

    public final ImageView sharedPostImage;
    public final ImageView sharedPostPlaceholder;
    public final TextView sharedPostCategoryDate;
    public final TextView sharedPostTitle;

    public final View dateLayout;
    public final TextView dayText;
    public final TextView monthText;
    /**
     * Supplies items, context, feedType and feedSourceId at click time.
     */
    public final FeedAdapter adapter;
    public final View spacerView;

    public FeedPostViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.adapter = feedAdapter;
        // Set before tintGray2Icon below, which is handed this context; every new holder replaces
        // the adapter's context with its own view's.
        feedAdapter.context = view.getContext();

        spacerView = view.findViewById(R.id.spacerLayout);

        eventDateText = view.findViewById(R.id.eventFromToDate);
        eventTimeText = view.findViewById(R.id.eventFromToTime);
        eventDescriptionText = view.findViewById(R.id.textViewDescription);
        eventTimeDateLayout = view.findViewById(R.id.eventTimeDateUI);

        sharedPostImage = view.findViewById(R.id.iv_shared_post_view);
        sharedPostPlaceholder = view.findViewById(R.id.iv_shared_post_view_placeholder);
        sharedPostCategoryDate = view.findViewById(R.id.tv_shared_post_category_and_date);
        sharedPostTitle = view.findViewById(R.id.tv_shared_post_title);

        dateLayout = view.findViewById(R.id.ll_date_layout);
        dayText = view.findViewById(R.id.tv_day);
        monthText = view.findViewById(R.id.tv_month);

        final RelativeLayout contentLayout = view.findViewById(R.id.contentLayout);
        contentGroupTitle = view.findViewById(R.id.contentGroupTitle);
        allCommentsLayout = view.findViewById(R.id.allCommentslayout);
        ((TextView) view.findViewById(R.id.allComments)).setTextColor(AppPreferences.getBrandColor());
        // Only these two layouts are wired to onClick; other views get no listener from this
        // holder.
        allCommentsLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        AppUtils.tintGray2Icon(R.drawable.more_dots, feedAdapter.context);

    }

    @Override
    public void onClick(View view) {
        // NO_POSITION arrives when the holder is no longer bound to a list position, for example
        // while it is being removed, so the tap is ignored.
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int id = view.getId();
        if (id == R.id.allCommentslayout) {
            // The comments screen is given the posted-on item's site id and id, so a post without
            // a posted-on item does nothing.
            if (adapter.items.get(adapterPosition).getPostedOn() == null) {
                return;
            }
            // Only the site id and item id vary between posts; the other extras are fixed.
            adapter.context.startActivity(new Intent(adapter.context, FeedBaseActivity.class).putExtra("siteIsBroadcast", false)
                    .putExtra("siteName", "")
                    .putExtra("siteId", adapter.items.get(adapterPosition).getPostedOn().getSiteId())
                    .putExtra("contentType", "comment")
                    .putExtra("id", adapter.items.get(adapterPosition).getPostedOn().getId())
            );
        } else if (id == R.id.contentLayout) {
            PostedOn item = adapter.items.get(adapterPosition).getPostedOn();
            try {
                if (item != null) {
                    if (item.getType() != null) {
                        // The referral source follows the adapter's feed type, with SITE giving
                        // "site_feed" and every other type "home_feed".
                        if (adapter.feedType == FeedType2.SITE) {
                            AnalyticsLogger.getInstance().logContentReferral(item.getId(), item.getType(), "site_feed", "feed_post");
                        } else {
                            AnalyticsLogger.getInstance().logContentReferral(item.getId(), item.getType(), "home_feed", "feed_post");
                        }
                        // The screen name is chosen separately, from the feed source id: any valid
                        // id gives "site_feed", even when the feed type above was not SITE.
                        String screenName = "home_feed";
                        if (AppUtils.isValidString(adapter.feedSourceId)) {
                            screenName = "site_feed";
                        }

                        // Type names are compared ignoring case. "Event", "Album" and "Page" open
                        // their detail screens with a site id and showApprovreject set to false,
                        // and the album also gets an empty mediaId.
                        if (item.getType().equalsIgnoreCase("Event")) {

                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", item.getTitle())
                                    .putExtra("contentId", item.getId())
                                    .putExtra("siteId", item.getSite().getId())
                                    .putExtra("screenName", screenName)
                            );
                        } else if (item.getType().equalsIgnoreCase("Album")) {

                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", item.getTitle())
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", item.getSite().getId())
                                    .putExtra("contentId", item.getId())
                                    .putExtra("screenName", screenName)
                            );
                        } else if (item.getType().equalsIgnoreCase("Page")) {

                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", item.getTitle())
                                    .putExtra("contentId", item.getId())
                                    .putExtra("siteId", item.getSite().getId())
                                    .putExtra("screenName", screenName)
                            );
                        } else if (item.getType().equalsIgnoreCase("blog_post") || item.getType().equalsIgnoreCase("BlogPost")) {

                            // Both "blog_post" and "BlogPost" open the blog detail, which gets no
                            // site id or showApprovreject extra; any other type only logs the
                            // referral.
                            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", item.getTitle())
                                    .putExtra("contentId", item.getId())
                                    .putExtra("screenName", screenName)
                            );
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Only an ArrayIndexOutOfBoundsException is caught here, reported through
                // CrashReporter and printed; other exceptions pass on to the caller.
                CrashReporter.logException(e);
                e.printStackTrace();
            }
        }
    }

}
