/*
 * Feeds a RecyclerView from a FeedPost list shared with the caller. getItemViewType picks a row
 * layout from each post's type string, and onBindViewHolder fills the row through one binder per
 * type; bindPostContent covers regular, timeline and campaign rows. Header lines are
 * SpannableStrings whose ClickSpans receive this adapter, which implements
 * SharedPostSpan.SharedSpanClickInterface, so onSharedPostClick opens the screen for a
 * NavigationEvent. Images load through a Picasso instance built in the constructor and through
 * Glide. Delete, favourite and like updates change the shared list, report to FeedListener and
 * notify or redraw the row; the context field that most binders read is not set by the
 * constructor.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import app.analytics4.AnalyticsLogger;
import analytics2.AnalyticsEvent;
import base.AppContext;
import app.profile.listeners.PicassoImageCallback;
import app.content7.ContentType;
import crash.CrashReporter;
import app.databinding3.FeedCardBinding;
import drawables.GradientFactory;
import app.util.EventDateFormatter;
import event.EventDetailDateModel;
import feedfiles.FilesAdapter;
import fonts.FontCache;
import com.squareup.picasso.LruCache;
import app.branding.ImageSource;
import imageload.ImageRequest;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ImageUrls;
import contentmodel2.ContentDetail;
import contentmodel2.ExternalLink;
import locale.LocaleUtils;
import app.net.AppPreferences;
import app.api.model3.UrlPreview;
import app.common.ProgressViewHolder;
import reporting.EventReporter;
import app.mention.NavigationEvent;
import app.sites.model.SiteDetails2;
import app.album.listeners.ClickSpan;
import strings.StringBuilders;
import resourcetext.HashCombiner;
import strings.TextJoiner;
import strings.StringUtils;
import app.image3.DrawableUtils;
import app.ui.UiUtils;
import utils.AppUtils;
import app.util2.EventNorneToHelper;
import app.util2.FeedType2;
import app.util2.HtmlTagHandler;
import app.home2.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.DrawableTargetListener;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedFile;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.FeedPoll;
import com.oblalin.aurora.zeus.model.feed.PollAnswer;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;
import com.oblalin.aurora.zeus.utils.PreLoadingLinearLayoutManager;
import com.oblalin.aurora.zeus.utils.TextViewWithImages;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter For Show Home Feed Items
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseTextView$LinksClickInterface,
        SharedPostSpan.SharedSpanClickInterface, FeedPostOptionAction {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. TYPE_PROGRESS has no case of its own in either switch. onCreateViewHolder
     * builds the progress row through its default branch, which also catches the -1 that
     * getItemViewType returns after an exception. onBindViewHolder binds nothing for either value.
     */
    private static final int TYPE_REGULAR_POST           = 3;
    private static final int TYPE_LARGE_IMAGE            = 1;
    private static final int TYPE_WRITE_POST             = 2;
    private static final int TYPE_TIMELINE_POST          = 4;
    private static final int TYPE_TIMELINE_GROUP_CONTENT = 7;
    /**
     * Campaign rows share the feed_adapter layout and FeedViewHolder with regular and timeline
     * rows. onBindViewHolder binds them exactly like timeline rows, passing true to
     * bindPostContent.
     */
    private static final int TYPE_CAMPAIGN = 5;
    private static final int TYPE_PROGRESS               = 6;
    /**
     * Recognition rows are the only type built with data binding and with a holder from another
     * package. They bind themselves through that holder's bind call in bindListRecognitionFeed.
     */
    private static final int TYPE_RECOGNITION_POST = 8;

    public final Activity     activity;
    public final RequestManager     glideManager;
    /**
     * Dedicated Picasso instance assembled in the constructor. It loads avatars, link-preview and
     * campaign thumbnails, shared-content thumbnails and site images, and it is handed to the
     * recognition holder.
     */
    public final Picasso    picasso;
    /**
     * The constructor does not assign this, although almost every binder, click handler and helper
     * here reads it. onCreateViewHolder fills it from the parent view, but only for a recognition
     * row and only while it is still null, so it must otherwise be set from outside before rows
     * bind. toggleFavorite and updateLikeState skip their model writes while it is null.
     */
    public Context                         context;
    public final FeedType2 feedType;
    public final String                          headerTitle;
    /**
     * The caller's own list, stored by reference without copying. Removals done by deleteFeed and
     * favoriteUnFavoriteFeed are therefore visible to whoever passed it in, and changes made by
     * the caller need matching notify calls on this adapter.
     */
    public final List<FeedPost>                  items;
    /**
     * Read for the screen width and density when sizing attachment tiles and when building Glide
     * targets for link and attachment images.
     */
    public final Display                         display;
    public final FeedListener                    feedListener;

    /** A feed listener that also records poll votes: told the post id and the chosen answer id. */
    public interface FeedPollVote {
        void updateVote(String postId, String answerId);
    }

    public final RecyclerView recyclerView;
    public final String                          feedSourceId;
    public final String                          emptyMessage;
    public final String                          listTitle;
    /**
     * A single helper shared by every row. bindPostContent writes the row index into its position
     * field right before each expandCollapse call, and the recognition holder receives the same
     * instance, so the field holds whichever row used it last.
     */
    public final EventNorneToHelper expandCollapseHelper;
    /**
     * Used only for the screenName extra in onSharedPostClick: a non-blank query sends
     * "site_feed", anything else "home_feed".
     */
    public final String                          searchQuery;
    /**
     * No binder here reads this value; it is only forwarded to the recognition holder's bind call.
     */
    public final int                             imageWidth;

    /**
     * Builds the Picasso instance on the application-wide context rather than on the activity
     * passed in, then stores every argument. If AppContext.instance is null,
     * IllegalArgumentException is thrown before anything else is created. The context field is
     * left unset.
     */
    public FeedAdapter(
            FragmentActivity activity,
            FeedListener feedListener,
            ArrayList<FeedPost> items,
            CustomRecyclerView recyclerView,
            Display display,
            String feedSourceId,
            FeedType2 feedType,
            String headerTitle,
            String searchQuery,
            String listTitle,
            String emptyMessage,
            int imageWidth) {
        Context appContext = AppContext.instance;
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = appContext.getApplicationContext();
        // The downloader uses the shared HTTP client from AppUtils. The single LruCache created
        // next is handed to the stats object, to the dispatcher and to the Picasso instance, so
        // all of them work against the same memory cache.
        OkHttp3Downloader downloader = new OkHttp3Downloader(AppUtils.getHttpClient());
        LruCache cache = new LruCache(applicationContext);
        f0_2 service = new f0_2();
        // IDENTITY hands every request back unchanged, so no request is rewritten before loading.
        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(applicationContext, service, c0_2.m, downloader, cache, stats);
        this.picasso = new c0_2(applicationContext, dispatcher, cache, null, transformer, stats);
        this.activity = activity;
        this.feedType = feedType;
        this.headerTitle = headerTitle;
        // Glide is bound to the same app-wide context as Picasso, not to the activity parameter.
        glideManager = Glide.with(AppContext.instance);
        this.items = items;
        this.feedSourceId = feedSourceId;
        this.emptyMessage = emptyMessage;
        this.display = display;
        this.feedListener = feedListener;
        this.recyclerView = recyclerView;
        this.listTitle = listTitle;
        // The 4 and the see-more text given here are passed again in bindPostContent's
        // expandCollapse call.
        expandCollapseHelper = new EventNorneToHelper(this, 4, AppContext.instance.getResources().getString(R.string.common_see_more));
        this.searchQuery = searchQuery;
        this.imageWidth = imageWidth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Compares the post type case-insensitively. content gives TYPE_LARGE_IMAGE, timeline
     * TYPE_TIMELINE_POST, campaign TYPE_CAMPAIGN, writepost TYPE_WRITE_POST, groupedtimelines
     * TYPE_TIMELINE_GROUP_CONTENT, recognition TYPE_RECOGNITION_POST, loadmore TYPE_PROGRESS, and
     * any other string TYPE_REGULAR_POST. For example, "Timeline" gives 4 and "contentItem" gives
     * 3, which bindPostContent then treats as a content group. Any exception, such as one from a
     * null item or a null post type, is logged and becomes -1.
     */
    @Override
    public int getItemViewType(final int position) {
        try {
            if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).getPostType().equalsIgnoreCase("content")) {
                return TYPE_LARGE_IMAGE;
            } else if (items != null && items.size() > 0 && items.get(position) != null &&
                    items.get(position).getPostType().equalsIgnoreCase("timeline")) {
                return TYPE_TIMELINE_POST;
            } else if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).getPostType().equalsIgnoreCase("campaign")) {
                return TYPE_CAMPAIGN;
            } else if (items != null && items.size() > 0 && items.get(position) != null
                    && items.get(position).getPostType().equalsIgnoreCase("writepost")) {
                return TYPE_WRITE_POST;
            } else if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).getPostType().equalsIgnoreCase("groupedtimelines")) {
                return TYPE_TIMELINE_GROUP_CONTENT;
            }
            else if (items.get(position).getPostType().equalsIgnoreCase("recognition")) {
                return TYPE_RECOGNITION_POST;
            }
            else if (items.size() > 0 && items.get(position) != null && !items.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                // Only a "loadmore" post skips this branch and falls through to TYPE_PROGRESS.
                return TYPE_REGULAR_POST;
            }
            return TYPE_PROGRESS;
        } catch (Exception ex) {
            // The exception is sent to the crash reporter. The -1 returned next makes
            // onCreateViewHolder build a progress row and onBindViewHolder bind nothing.
            CrashReporter.logException(ex);
            ex.printStackTrace();
            return -1;
        }
    }


    /**
     * Receives taps on links inside a post body, together with the row position. If the post's
     * external link is a video whose URL equals the tapped URL (ignoring case), AppUtils opens it:
     * first through its dedicated stream opener when the first AppUtils URL check accepts it, then
     * in the browser when the provider name matches the literal in the next branch, and otherwise
     * through openLinkVideo with the feed type. Every other tap goes to
     * feedListener.handleLinkClick.
     */
    @Override
    public void clickedLink(String url, int position) {
        if (items.get(position).getExternalLink() != null && items.get(position).getExternalLink().getType().equalsIgnoreCase("video") &&
                url.equalsIgnoreCase(items.get(position).getExternalLink().getUrl())) {
            if (AppUtils.isMicrosoftStreamUrl(items.get(position).getExternalLink().getUrl())) {
                String link = items.get(position).getExternalLink().getUrl();
                AppUtils.openInMicrosoftStream(context, link);
            } else if (AppUtils.isValidString(items.get(position).getExternalLink().getProviderName()) && items.get(position).getExternalLink().getProviderName()
                    .equalsIgnoreCase("Panopto")) {
                String link = items.get(position).getExternalLink().getUrl();
                AppUtils.openUrlInBrowser(context, link);
            } else if (url.equalsIgnoreCase(items.get(position).getExternalLink().getUrl())) {
                AppUtils.openLinkVideo(items.get(position).getExternalLink(), context, feedType);
            } else {
                feedListener.handleLinkClick(url, position);
            }
        } else {
            feedListener.handleLinkClick(url, position);
        }
    }

    /**
     * Binds the author and the content the post was made on, both clickable.
     *
     * @param item            feed item
     * @param userDateTextView user and date text view of this item
     */
    public final void bindPostedOn(FeedPost item, final TextView userDateTextView) {
        // Both events are created before the text. Every ClickSpan in this class gets the black_90
        // colour and the same 3.
        NavigationEvent postEvent = DrawableUtils.createPostedOnEvent(item.getPostedOn().getTitle(), item.getPostedOn().getId(), item.getPostedOn().getType(),
                item.getPostedOn().getUrl());
        NavigationEvent personEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());

        ClickSpan personEventSpan = new ClickSpan(personEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
        ClickSpan postEventSpan = new ClickSpan(postEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
        String text;

        StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());

        // The author name goes in as a StringBuilder alongside the feed_posted_on resource and the
        // posted-on title. The author span below is applied from offset 0 for the name's length,
        // so the built text must start with that name.
        text = androidx.fragment.app.r_2.e(context, R.string.feed_posted_on, new Object[]{item.getPostedOn().getTitle()}, commonText);

        SpannableString spannableString = new SpannableString(text);

        UiUtils.setClickableSpan(personEventSpan, spannableString, 0, item.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The title span starts at the first occurrence of the title in the built text. For
        // "Author posted on Plan", start is 17 and end is 21. If the author's name contains the
        // title, that first occurrence lies inside the name.
        int start = text.indexOf(item.getPostedOn().getTitle());
        int end = text.indexOf(item.getPostedOn().getTitle()) + item.getPostedOn().getTitle().length();
        UiUtils.setClickableSpan(postEventSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        androidx.fragment.app.r_2.v(userDateTextView, spannableString);
    }
    /**
     * Builds the "author to person" line. The author's name, clickable from offset 0, opens the
     * author's profile, and the addressed person's name opens that person's profile. The text
     * comes from feed_to_person, with the addressed name as argument and the author name as
     * builder.
     */
    public final void bindAddressedTo(FeedPost item, final TextView userDateTextView) {
        NavigationEvent personEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
        NavigationEvent addressedPersonEvent = DrawableUtils.createPersonEvent(item.getAddressedTo().getId());

        ClickSpan personEventSpan = new ClickSpan(personEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
        ClickSpan postEventSpan = new ClickSpan(addressedPersonEvent, this,ContextCompat.getColor(context, R.color.black_90),3);
        String text;

        StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());

        text = androidx.fragment.app.r_2.e(context, R.string.feed_to_person, new Object[]{item.getAddressedTo().getName()}, commonText);

        SpannableString spannableString = new SpannableString(text);

        UiUtils.setClickableSpan(personEventSpan, spannableString, 0, item.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        // The addressed name is located by its first occurrence. When it equals the author's name,
        // both spans therefore start at offset 0.
        int start = text.indexOf(item.getAddressedTo().getName());
        int end = text.indexOf(item.getAddressedTo().getName()) + item.getAddressedTo().getName().length();
        UiUtils.setClickableSpan(postEventSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        androidx.fragment.app.r_2.v(userDateTextView, spannableString);
    }
    /**
     * Binds the text with appropriate format to instruct user that site has promoted the content
     *
     * @param item            feed item
     * @param userDateTextView user and date text view of the item
     */
    public final void bindPromotedLine(FeedPost item, final TextView userDateTextView) {
        // Writes the promoted-content line, in which the author and the site are each a clickable
        // span. The text starts empty, so a blank link type, or any type other than page, album,
        // event and blogpost, leaves the line with no text.
        String text = "";

        NavigationEvent personEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
        NavigationEvent siteEvent = DrawableUtils.createSiteEvent(item.getSite().getName(), item.getSite().getId());

        ClickSpan personEventSpan = new ClickSpan(personEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
        ClickSpan siteEventSpan = new ClickSpan(siteEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

        // Page, album and event each choose their own promoted string with the site name as
        // argument. blogpost goes through HashCombiner with only the author builder, so its string
        // receives no site name.
        if (AppUtils.isValidString(item.getLink().getType())) {
            if (item.getLink().getType().equalsIgnoreCase("page")) {
                StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());
                text = androidx.fragment.app.r_2.e(context, R.string.feed_promoted_page, new Object[]{item.getSite().getName()}, commonText);
            } else if (item.getLink().getType().equalsIgnoreCase("album")) {
                StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());
                text = androidx.fragment.app.r_2.e(context, R.string.feed_promoted_album, new Object[]{item.getSite().getName()}, commonText);
            } else if (item.getLink().getType().equalsIgnoreCase("event")) {
                StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());
                text = androidx.fragment.app.r_2.e(context, R.string.feed_promoted_event, new Object[]{item.getSite().getName()}, commonText);
            } else if (item.getLink().getType().equalsIgnoreCase("blogpost")) {
                StringBuilder commonText = new StringBuilder().append(item.getAuthoredBy().getName());
                text = HashCombiner.getStringWithBuilder(context, R.string.feed_promoted_blogpost, commonText);
            }
        }

        SpannableString spannableString = new SpannableString(text);

        // Unlike bindPostedOn, the author span here is found by searching the text rather than
        // being placed at offset 0.
        int start = text.indexOf(item.getAuthoredBy().getName());
        int end = text.indexOf(item.getAuthoredBy().getName()) + item.getAuthoredBy().getName().length();

        UiUtils.setClickableSpan(personEventSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        // The site name is searched in the same text. For the blogpost string, which receives no
        // site argument, it is found only if the text happens to contain it.
        start = text.indexOf(item.getSite().getName());
        end = text.indexOf(item.getSite().getName()) + item.getSite().getName().length();

        UiUtils.setClickableSpan(siteEventSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        androidx.fragment.app.r_2.v(userDateTextView, spannableString);
    }

    /**
     * @param item           item
     * @param userDateTextView user and date text view.
     */
    public final void bindSiteLine(FeedPost item, final TextView userDateTextView) {

        // Writes the timeline line for content posted in a site. In the site feed the line is a
        // plain resource string chosen by link type, with no site name and no span. Elsewhere the
        // string carries the site name, which becomes a span that opens the site. Blog and any
        // other type use feed_timeline_blog, which takes no site argument. A blank link type
        // leaves the view's text unchanged.
        NavigationEvent sharedPostEvent = DrawableUtils.createSiteEvent(item.getSite().getName(), item.getSite().getId());

        ClickSpan sharedPostSpan = new ClickSpan(sharedPostEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

        if (AppUtils.isValidString(item.getLink().getType()) && feedType == FeedType2.SITE) {
            if (item.getLink().getType().equalsIgnoreCase("page")) {
                userDateTextView.setText(context.getString(R.string.feed_timeline_page_site));
            } else if (item.getLink().getType().equalsIgnoreCase("event")) {
                userDateTextView.setText(context.getString(R.string.feed_timeline_event_site));
            } else if (item.getLink().getType().equalsIgnoreCase("album")) {
                userDateTextView.setText(context.getString(R.string.feed_timeline_album_site));
            } else {
                userDateTextView.setText(context.getString(R.string.feed_timeline_blog));
            }
        } else if (AppUtils.isValidString(item.getLink().getType())) {

            String text;

            if (item.getLink().getType().equalsIgnoreCase("page")) {
                text = context.getString(R.string.feed_timeline_page, item.getSite().getName());
            } else if (item.getLink().getType().equalsIgnoreCase("event")) {
                text = context.getString(R.string.feed_timeline_event, item.getSite().getName());
            } else if (item.getLink().getType().equalsIgnoreCase("album")) {
                text = context.getString(R.string.feed_timeline_album, item.getSite().getName());
            } else {
                text = context.getString(R.string.feed_timeline_blog);
            }

            SpannableString spannableString = new SpannableString(text);
            int start = text.indexOf(item.getSite().getName());
            int end = text.indexOf(item.getSite().getName()) + item.getSite().getName().length();

            UiUtils.setClickableSpan(sharedPostSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            userDateTextView.setText(spannableString);
            // LinkMovementMethod lets taps reach the clickable spans; without it the spans are
            // drawn but do not react.
            userDateTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // The heading suffix from accessibility_heading is appended to the spoken text. The
            // site-feed branch above sets no description.
            userDateTextView.setContentDescription(userDateTextView.getText() + context.getString(R.string.accessibility_heading));
        }
    }

    /**
     * Fills the image on the shared-content card. With a non-blank URL it hides the placeholder
     * and loads the image through this adapter's Picasso, with the buildChipDrawable transform,
     * fit and centre crop, passing the holder and placeholder to HolderPositionCallback. Without
     * one it shows the placeholder view with the given drawable as background. bindPostContent
     * calls it for blog, album and page links.
     */
    public final void loadLinkImage(final int placeholder, final FeedViewHolder holder, String thumbnailUrl) {
        if (AppUtils.isValidString(thumbnailUrl)) {
            holder.sharedPostView.setVisibility(View.VISIBLE);
            holder.sharedPostViewPlaceholder.setVisibility(View.GONE);
            RequestCreator requestCreator = picasso.load(thumbnailUrl);
            requestCreator.transform(AppUtils.buildChipDrawable(context));
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.sharedPostView, new com.oblalin.aurora.sfcore.navigation_drawer.feed.HolderPositionCallback(holder, placeholder, 1));
        } else {
            holder.sharedPostView.setVisibility(View.GONE);
            holder.sharedPostViewPlaceholder.setVisibility(View.VISIBLE);
            holder.sharedPostViewPlaceholder.setBackgroundResource(placeholder);
        }
    }

    /**
     * Prepares the text according to the count and binds users and site to the items
     *
     * @param count          Total users commented on group content.
     * @param site           site corresponding to the items.
     * @param listOfAuthers  All users commented on grouped content.
     * @param headerString   Formatted and built string
     * @param headerTextView text view to bind the prepared text.
     */
    public final void bindGroupedNames(int count, SiteDetails2 site, List<AuthoredBy> listOfAuthers, String headerString, final TextViewWithImages headerTextView) {

        // count decides how many author spans are added: 2 or 3 mark that many names, and any
        // other value marks only the first. The list must hold three authors for count 3, two for
        // count 2 and one otherwise, or get throws. Each name is found by its first occurrence in
        // headerString, so "A and B commented" gets spans over 0–1 and 6–7.
        SpannableString spannableString = new SpannableString(headerString);

        if (count == 2) {
            NavigationEvent postAuthorOneEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(0).getUserId());
            NavigationEvent postAuthorTwoEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(1).getUserId());

            ClickSpan postAuthorOneSpan = new ClickSpan(postAuthorOneEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
            ClickSpan postAuthorTwoSpan = new ClickSpan(postAuthorTwoEvent, this,ContextCompat.getColor(context, R.color.black_90),3);

            int start = headerString.indexOf(listOfAuthers.get(0).getName());
            int end = headerString.indexOf(listOfAuthers.get(0).getName()) + listOfAuthers.get(0).getName().length();

            UiUtils.setClickableSpan(postAuthorOneSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

            start = headerString.indexOf(listOfAuthers.get(1).getName());
            end = headerString.indexOf(listOfAuthers.get(1).getName()) + listOfAuthers.get(1).getName().length();

            UiUtils.setClickableSpan(postAuthorTwoSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else if (count == 3) {
            NavigationEvent postAuthorOneEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(0).getUserId());
            NavigationEvent postAuthorTwoEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(1).getUserId());
            NavigationEvent postAuthorThreeEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(2).getUserId());

            ClickSpan postAuthorOneSpan = new ClickSpan(postAuthorOneEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
            ClickSpan postAuthorTwoSpan = new ClickSpan(postAuthorTwoEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
            ClickSpan postAuthorThreeSpan = new ClickSpan(postAuthorThreeEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

            int start = headerString.indexOf(listOfAuthers.get(0).getName());
            int end = headerString.indexOf(listOfAuthers.get(0).getName()) + listOfAuthers.get(0).getName().length();
            UiUtils.setClickableSpan(postAuthorOneSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

            start = headerString.indexOf(listOfAuthers.get(1).getName());
            end = headerString.indexOf(listOfAuthers.get(1).getName()) + listOfAuthers.get(1).getName().length();
            UiUtils.setClickableSpan(postAuthorTwoSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

            start = headerString.indexOf(listOfAuthers.get(2).getName());
            end = headerString.indexOf(listOfAuthers.get(2).getName()) + listOfAuthers.get(2).getName().length();
            UiUtils.setClickableSpan(postAuthorThreeSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        } else {
            NavigationEvent postAuthorOneEvent = DrawableUtils.createPersonEvent(listOfAuthers.get(0).getUserId());

            ClickSpan postAuthorOneSpan = new ClickSpan(postAuthorOneEvent, this, ContextCompat.getColor(context, R.color.black_90),3);


            int start = headerString.indexOf(listOfAuthers.get(0).getName());
            int end = headerString.indexOf(listOfAuthers.get(0).getName()) + listOfAuthers.get(0).getName().length();
            UiUtils.setClickableSpan(postAuthorOneSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

        }

        // The site span is added only when a site is passed. Callers pass null in the site feed
        // and for blog posts, whose strings name no site. For a private site the header holds a
        // marker and spaces before the name, and the search still finds the name after them.
        if(site != null) {
            NavigationEvent postSiteEvent = DrawableUtils.createSiteEvent(site.getName(), site.getSiteId());

            ClickSpan postSiteSpan = new ClickSpan(postSiteEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

            int start = headerString.indexOf(site.getName());
            int end = headerString.indexOf(site.getName()) + site.getName().length();
            UiUtils.setClickableSpan(postSiteSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90), FontCache
                    .getInstance(context).getTypeface("Roboto-Medium.ttf"));
        }


        headerTextView.setText(spannableString);
        headerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The header is announced with the accessibility heading suffix appended.
        headerTextView.setContentDescription(headerTextView.getText() + context.getString(R.string.accessibility_heading));
    }

    /**
     *
     * Shows the results of a poll the user has already voted on.
     *
     * @param layoutVisibility layout in which the poll result will be shown.
     * @param item             feed item corresponding to the poll.
     */
    public final void bindPollResults(LinearLayout layoutVisibility, FeedPost item) {
        // Rebuilds the results view from scratch. Earlier poll views are removed and a vertical
        // column is added with feed_poll_margin on the left, top and right. Each answer adds its
        // title, a horizontal bar filled to the answer's percentage in the brand colour, and a
        // count line. A divider closes the block.
        final FeedPoll poll = item.getPoll();
        layoutVisibility.removeAllViews();

        LinearLayout childLayout = new LinearLayout(context);
        childLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int leftMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(leftMargin, leftMargin, leftMargin, 0);
        childLayout.setLayoutParams(layoutParams);
        layoutVisibility.addView(childLayout, layoutParams);
        // Reassigned on each pass to the current answer's own count, which chooses the word used
        // on that answer's line.
        int totalVoteCount = 0;

        for (PollAnswer answer : poll.getListOfAnswers()) {
            CustomTextView_Semibold pollQuestion = new CustomTextView_Semibold(context);
            childLayout.addView(pollQuestion);
            pollQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            pollQuestion.setTextColor(ContextCompat.getColor(context, R.color.black_90));
            pollQuestion.setText(answer.getTitle());

            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            Drawable drawable = progressBar.getIndeterminateDrawable();
            drawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressTintList(ColorStateList.valueOf(AppPreferences.getBrandColor()));
            progressBar.setProgress(answer.getPercentage());
            // Stretches the bar vertically by half again when drawn, which makes it thicker
            // without changing its layout size.
            progressBar.setScaleY(1.5f);
            childLayout.addView(progressBar);

            CustomTextView_Regular vote_count = new CustomTextView_Regular(context);
            LinearLayout.LayoutParams voteLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            voteLayoutParam.setMargins(0, 0, 0, 10);
            vote_count.setLayoutParams(voteLayoutParam);
            childLayout.addView(vote_count);
            vote_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            vote_count.setTextColor(ContextCompat.getColor(context, R.color.black_60));

            // A count of 0 or any count above 1 takes the plural word. Exactly 1, and any negative
            // value, take the singular.
            totalVoteCount = answer.getVoteCount();
            String voteText;
            if (totalVoteCount > 1) {
                voteText = answer.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
            } else if (totalVoteCount == 0) {
                voteText = answer.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_plural);
            } else {
                voteText = answer.getVoteCount() + " " + context.getResources().getString(R.string.common_feed_vote_singular);
            }
            // A whole percentage such as 45 prints as "45", so the line reads "<count> <word>
            // (45%)".
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            vote_count.setText(voteText + " (" + decimalFormat.format(answer.getPercentage()) + "%)");
        }
        View view = new View(context);
        // The divider is line_height tall, spans the full width and sits feed_poll_margin below
        // the last answer, in systemgrey5.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.line_height));
        layoutParams1.setMargins(0, leftMargin, 0, 0);
        view.setLayoutParams(layoutParams1);
        view.setBackgroundColor(context.getResources().getColor(R.color.systemgrey5));
        layoutVisibility.addView(view);
    }

    /**
     *
     * Prepared the poll to show to the user for voting.
     *
     * @param layoutVisibility  The layout in which the poll will be displayed.
     * @param item feed item corresponding to the poll.
     */
    public final void bindPollVote(LinearLayout layoutVisibility, FeedPost item) {


        // Builds the voting view: one radio button per answer inside a new RadioGroup, followed by
        // the vote button and the total-vote line from poll_vote_layout. Buttons get ids 0, 1, 2…
        // in answer order, so the poll's selected position, an answer index, can be checked
        // directly as an id. The vote button gets the solid brand colour for text and stroke only
        // when the selected position is above -1.
        final FeedPoll poll = item.getPoll();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int leftMargin = (int) context.getResources().getDimension(R.dimen.feed_poll_margin);
        layoutParams.setMargins(leftMargin, leftMargin, leftMargin, 0);
        layoutVisibility.removeAllViews();
        final RadioGroup rgp = new RadioGroup(context);
        layoutVisibility.addView(rgp, layoutParams);

        final LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with layoutVisibility as root attaches poll_vote_layout to it and returns that
        // root. The findViewById calls below therefore search the whole poll container, radio
        // group included.
        final View layout = li.inflate(R.layout.poll_vote_layout, layoutVisibility);
        final TextView buttonVote = layout.findViewById(R.id.tvtVoteButtom);
        final TextView voteCountText = layout.findViewById(R.id.tvVoteCount);
        int totalVotes = poll.getTotalVotes();
        // As in bindPollResults, zero and totals above 1 take the plural word and exactly 1 takes
        // the singular.
        if (totalVotes > 1) {
            voteCountText.setText(poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural));
        } else if (totalVotes == 0) {
            voteCountText.setText(poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_plural));
        } else {
            voteCountText.setText(poll.getTotalVotes() + " " + context.getResources().getString(R.string.common_feed_vote_singular));
        }
        if (poll.getSelectedPollPosition() > -1) {
            buttonVote.setTextColor(AppPreferences.getBrandColor());
            buttonVote.setBackground(createPollBackground(true));
        } else {
            buttonVote.setBackground(createPollBackground(false));
            buttonVote.setTextColor(AppPreferences.getBrandColorWithAlpha());
        }

        int id = 0;

        for (PollAnswer answer : poll.getListOfAnswers()) {

            RadioButton rdbn = new RadioButton(context);

            // Each button loads its own selected drawable, with the circle layer tinted to the
            // brand colour. That one tinted drawable serves both checked states below.
            LayerDrawable draw = (LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.radio_button_selected, context.getTheme());
            GradientDrawable shape = (GradientDrawable) draw.findDrawableByLayerId(R.id.circle);
            shape.setColor(AppPreferences.getBrandColor());
            StateListDrawable stateListDrawable = new StateListDrawable();

            // A negative attribute means the state must be absent. Unchecked buttons show
            // radio_button_unselected whether focused or not, and checked buttons show the tinted
            // drawable.
            int[] state1 = new int[]{-android.R.attr.state_checked, android.R.attr.state_focused};
            int[] state2 = new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused};
            int[] state3 = new int[]{android.R.attr.state_checked, android.R.attr.state_focused};
            int[] state4 = new int[]{android.R.attr.state_checked, -android.R.attr.state_focused};
            stateListDrawable.addState(state1, ResourcesCompat.getDrawable(context.getResources(), R.drawable.radio_button_unselected, context.getTheme()));
            stateListDrawable.addState(state2, ResourcesCompat.getDrawable(context.getResources(), R.drawable.radio_button_unselected, context.getTheme()));
            stateListDrawable.addState(state3, draw);
            stateListDrawable.addState(state4, draw);
            rdbn.setButtonDrawable(stateListDrawable);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins and paddings are raw pixels, not dp, so their on-screen size varies
            // with screen density.
            layoutParams1.setMargins(0, 10, 0, 0);
            rdbn.setLayoutParams(layoutParams1);
            rdbn.setPadding(30, 30, 30, 30);
            rdbn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rdbn.setId(id);
            rdbn.setBackgroundResource(R.drawable.poll_background);
            rdbn.setText(answer.getTitle());
            id++;
            rgp.addView(rdbn);
        }
        if (poll.getSelectedPollPosition() > -1) {
            // The saved choice is restored before any listener is attached, so this check made in
            // code does not reach PollRadioCheckListener.
            rgp.check(poll.getSelectedPollPosition());
        }
        // The vote button gets the poll and the post through FeedItemClickListener, and selection
        // changes go to PollRadioCheckListener together with the vote button. Both receive the
        // same FeedPoll object.
        buttonVote.setOnClickListener(new FeedItemClickListener(this, poll, item, 0));
        rgp.setOnCheckedChangeListener(new PollRadioCheckListener(this, buttonVote, poll));
    }


    /**
     * Log analytics events
     *
     * @param eventName analytics event name
     * @param postId    post id
     * @param isEnabled whether the action was switched on or off.
     */
    public final void logPostAction(AnalyticsEvent eventName, String postId, boolean isEnabled) {
        // Reports a like or favourite toggle with post_id, post_type ("comment" in the CONTENT
        // feed, "post" elsewhere) and action. For postFavorite with isEnabled false the action is
        // "unfavorite". For any event other than postLike or postFavorite the action stays empty.
        // If a put fails, the error is logged and the event is still sent with the fields added so
        // far.
        JSONObject postObject = new JSONObject();
        String actionName = "";
        String postType = "";
        try {
            postType = feedType == FeedType2.CONTENT ? "comment" : "post";
            postObject.put("post_id", postId);
            postObject.put("post_type", postType);

            if (eventName == AnalyticsEvent.postLike) {
                actionName = isEnabled ? "like" : "unlike";
            } else if (eventName == AnalyticsEvent.postFavorite) {
                actionName = isEnabled ? "favorite" : "unfavorite";
            }

            postObject.put("action", actionName);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.logException(e);
        }
        EventReporter.logAnalyticsEvent(eventName, postObject);
    }

    @Override
    public void deleteFeed(int position) {
        // Does nothing for a post without a valid id. Otherwise the listener is told first, while
        // the item is still at position, and only then is the item removed and the removal
        // animated.
        if (AppUtils.isValidString(items.get(position).getId())) {
            String itemId = items.get(position).getId();
            feedListener.deleteFeedItem(position, itemId);
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Flips the post's favourite flag and reports the new value twice, to AnalyticsLogger and
     * through logPostAction, before telling the listener. For a post that is currently favourited,
     * isFavorited becomes false and "unfavorite" is logged. The model flag is written only while
     * context is set; the listener is called either way.
     */
    public final void toggleFavorite(int position) {
        String itemId = items.get(position).getId();
        boolean isFavorited = !items.get(position).getIsFavorited();
        AnalyticsLogger.getInstance().logFeedItemFavorite(itemId, isFavorited, feedType);
        logPostAction(AnalyticsEvent.postFavorite, itemId, isFavorited);
        if (context != null) {
            items.get(position).setIsFavorited(isFavorited);
        }
        feedListener.feedItemFavoriteClick(position, itemId, isFavorited);
    }

    /**
     * In the favourites feed the row is removed right after toggling, in whichever direction the
     * toggle went. Other feeds keep the row.
     */
    @Override
    public void favoriteUnFavoriteFeed(int position) {
        toggleFavorite(position);
        if (feedType == FeedType2.FAVORITE) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Dispatches on the holder's own view type, fixed when the holder was created, rather than
     * recomputing it from the post. Campaign rows bind like timeline rows. Progress rows and the
     * -1 error type match no case and stay as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppUtils.setBlackIconDimmed(R.drawable.content_comment, context);
        switch (viewHolder.getItemViewType()) {
            case TYPE_LARGE_IMAGE:
                bindPostedOnGroupedContent((FeedPostViewHolder) viewHolder, position);
                break;

            case TYPE_REGULAR_POST:
                bindPostContent((FeedViewHolder) viewHolder, position, false);
                break;

            case TYPE_TIMELINE_POST:
                bindPostContent((FeedViewHolder) viewHolder, position, true);
                break;
            case TYPE_CAMPAIGN:
                bindPostContent((FeedViewHolder) viewHolder, position, true);
                break;
            case TYPE_WRITE_POST:
                bindWritePost((WritePostViewHolder) viewHolder);
                break;
            case TYPE_TIMELINE_GROUP_CONTENT:
                bindTimeLineGroupContent((RecentPublishedViewHolder) viewHolder, position);
                break;
            case TYPE_RECOGNITION_POST:
                bindListRecognitionFeed((app.feed.click.FeedPostViewHolder) viewHolder, position);
                break;
        }
    }

    /**
     * Fills the grouped card for a "content" post from its posted-on content. It sets the title, a
     * "by author on date" line, and a header naming one to three commenters as clickable names. It
     * also shows an all-comments row when more posts exist than named commenters, and either an
     * event date box or a thumbnail with a type-specific placeholder. Outside the site feed the
     * header also names the site. Tablets add the description and a spacer above every row but the
     * first.
     */
    private void bindPostedOnGroupedContent(final FeedPostViewHolder holder, int position) {

        FeedPost item = items.get(position);

        String userName = "";
        // Stays empty when the posted-on content has no author or a blank name; the date line then
        // shows an empty author slot.
        if(item.getPostedOn().getAuthoredBy() != null && AppUtils.isValidString(item.getPostedOn().getAuthoredBy().getName())){
            userName = item.getPostedOn().getAuthoredBy().getName();
        }
        // On tablets the event time block starts hidden and the description shows when present.
        // The event branch further down can show the time block again.
        if (AppUtils.isTablet() == true) {
            holder.eventTimeDateLayout.setVisibility(View.GONE);
            if (AppUtils.isValidString(item.getPostedOn().getDescription())) {
                holder.eventDescriptionText.setVisibility(View.VISIBLE);
                holder.eventDescriptionText.setText(item.getPostedOn().getDescription());
            } else {
                holder.eventDescriptionText.setVisibility(View.GONE);
            }

            if (position == 0) {
                holder.spacerView.setVisibility(View.GONE);
            } else {
                holder.spacerView.setVisibility(View.VISIBLE);
            }
        }

        holder.sharedPostTitle.setText(item.getPostedOn().getTitle());
        String time = AppUtils.formatDateMonthYear(item.getPostedOn().getCreatedAt());
        holder.sharedPostCategoryDate.setText(context.getResources().getString(R.string.feed_grouped_content_by_on, "" + userName, "" + time));
        holder.sharedPostCategoryDate.setVisibility(View.VISIBLE);

        if (AppUtils.isValidString(item.getPostedOn().getType())) {
            String site = "";
            // The site label is built only when an access value is present. Otherwise it stays
            // empty, and strings that take a site receive an empty slot. Private access, matched
            // case-insensitively, puts an inline image marker and two spaces before the name; the
            // header view receiving this text is a TextViewWithImages.
            if (item.getPostedOn().getSite() != null && AppUtils.isValidString(item.getPostedOn().getSite().getAccess())) {
                Drawable drawableL = DrawableUtils.getDrawable(context, R.drawable.lock);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // Q is 29
                    drawableL.setColorFilter(new BlendModeColorFilter(context.getColor(R.color.black), BlendMode.SRC_ATOP));
                } else {
                    drawableL.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                site = item.getPostedOn().getSite().getName();
                String siteAccess = item.getPostedOn().getSite().getAccess();
                if (siteAccess.equalsIgnoreCase("private")) {
                    site = " [img src=lock/]  " + item.getPostedOn().getSite().getName();
                }
            }
            // Blog posts never name the site. One, two or three commenters choose the single-user
            // or multiple-user string. A list of any other size leaves contentGroupTitle as it
            // was.
            if (item.getPostedOn().getType().equalsIgnoreCase("blogpost")) {
                if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                    bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                            context.getResources().getString(R.string.feed_grouped_commented_on_a_blog, item.getPostedOn().getListOfAutherCommented().get(0).getName()),
                            holder.contentGroupTitle);
                } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                    bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                            context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                    item.getPostedOn().getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                    // For three commenters, the first name plus ", " goes into a builder.
                    // commonText, produced from that builder and the second commenter, fills the
                    // first slot of the two-name string, and the third name fills the second slot.
                    StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                    String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                    bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                            context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_blog, commonText, item.getPostedOn().getListOfAutherCommented().get(2).getName()),
                            holder.contentGroupTitle);
                }
            } else if (item.getPostedOn().getType().equalsIgnoreCase("page")) {
                // In the site feed the page header leaves the site out. Elsewhere the with-site
                // strings add the site label, and bindGroupedNames also links the site name.
                if (feedType == FeedType2.SITE) {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_a_page, item.getPostedOn().getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page, commonText, item.getPostedOn().getListOfAutherCommented().get(2).getName()),
                                holder.contentGroupTitle);
                    }
                } else {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_a_page_with_site,
                                        item.getPostedOn().getListOfAutherCommented().get(0).getName(), site), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName(), site), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_a_page_with_site, commonText, item.getPostedOn().getListOfAutherCommented().get(2)
                                .getName(), site), holder.contentGroupTitle);
                    }
                }
            } else if (item.getPostedOn().getType().equalsIgnoreCase("event")) {

                //date text view.
                if(AppUtils.isValidString(AppPreferences.getUserTimezoneName())) {
                    // When no user timezone is set, the line shows the sharer instead. The sharer
                    // name is empty when the posted-on author is missing.
                    EventDateFormatter eventDate = new EventDateFormatter(1);
                    // The date model is built from the event's timezone ISO, name and offset, its
                    // start and end, its all-day and multi-day flags, the app locale and the
                    // user's current timezone; the row position is passed as well. The model's
                    // start date fills the line, and its month date gives the day number and the
                    // upper-case month.
                    EventDetailDateModel eventDetailDateModel = eventDate.createDateTextWithIndex(item.getPostedOn().getTimezoneIso(), context, position, item.getPostedOn().getTimezoneName(), item.getPostedOn().getTimezoneOffset(),
                            item.getPostedOn().getStartsAt(), item.getPostedOn().getEndsAt(),
                            item.getPostedOn().getIsAllDay(), item.getPostedOn().getIsMultiDay(), LocaleUtils.getLocaleFor(AppContext.instance), AppPreferences.getCurrentUserTimeZone());
                    holder.sharedPostCategoryDate.setVisibility(View.VISIBLE);
                    holder.sharedPostCategoryDate.setText(eventDetailDateModel.getStartDate());

                    String getStartDay = AppUtils.formatDayNumber(eventDetailDateModel.getMonthDate());
                    holder.dayText.setText(getStartDay);
                    String getTimeline = AppUtils.formatMonthUpper(eventDetailDateModel.getMonthDate());
                    holder.monthText.setText(getTimeline);
                }else {
                    holder.sharedPostCategoryDate.setText(context.getResources().getString(R.string.common_share_by, userName));
                }

                // Event headers follow the same pattern as pages: no site in the site feed,
                // with-site strings elsewhere.
                if (feedType == FeedType2.SITE) {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_an_event, item.getPostedOn().getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event, commonText, item.getPostedOn().getListOfAutherCommented().get(2).getName()),
                                holder.contentGroupTitle);
                    }
                } else {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_an_event_with_site, item.getPostedOn().getListOfAutherCommented().get(0).getName(), site),
                                holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName(), site), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_event_with_site, commonText, item.getPostedOn().getListOfAutherCommented().get(2)
                                .getName(), site), holder.contentGroupTitle);
                    }
                }
            } else if (item.getPostedOn().getType().equalsIgnoreCase("album")) {
                // Album headers follow the same site-feed and with-site split as pages and events.
                if (feedType == FeedType2.SITE) {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_an_album, item.getPostedOn().getListOfAutherCommented().get(0).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName()), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {

                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), null, item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album, commonText, item.getPostedOn().getListOfAutherCommented().get(2).getName()),
                                holder.contentGroupTitle);
                    }
                } else {
                    if (item.getPostedOn().getListOfAutherCommented().size() == 1) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_commented_on_an_album_with_site, item.getPostedOn().getListOfAutherCommented().get(0).getName(), site),
                                holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 2) {
                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, item.getPostedOn().getListOfAutherCommented().get(0).getName(),
                                        item.getPostedOn().getListOfAutherCommented().get(1).getName(), site), holder.contentGroupTitle);
                    } else if (item.getPostedOn().getListOfAutherCommented().size() == 3) {
                        StringBuilder builder = new StringBuilder().append(item.getPostedOn().getListOfAutherCommented().get(0).getName()).append(", ");

                        String commonText = androidx.fragment.app.r_2.f(item.getPostedOn().getListOfAutherCommented().get(1), builder);

                        bindGroupedNames(item.getPostedOn().getListOfAutherCommented().size(), item.getPostedOn().getSite(), item.getPostedOn().getListOfAutherCommented(),
                                context.getResources().getString(R.string.feed_grouped_multiple_user_commented_on_an_album_with_site, commonText, item.getPostedOn().getListOfAutherCommented().get(2)
                                .getName(), site), holder.contentGroupTitle);
                    }
                }
            }
        }

        // Set after the header text so the commenter and site spans respond to taps.
        holder.contentGroupTitle.setMovementMethod(LinkMovementMethod.getInstance());

        //Comments count.
        if (item.getPostedOn().getPostCount() > item.getPostedOn().getListOfAutherCommented().size()) {
            // Shown only when the posted-on post count exceeds the number of named commenters. 5
            // posts with 3 names shows it; 3 posts with 3 names hides it.
            holder.allCommentsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.allCommentsLayout.setVisibility(View.GONE);
        }

        // Second pass over the type, this time for the media area. Events show the date box and
        // hide the image and its placeholder. Other types hide the date box and either load a
        // thumbnail or show a placeholder.
        if (AppUtils.isValidString(item.getPostedOn().getType())) {
            if (item.getPostedOn().getType().equalsIgnoreCase("event")) {
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.sharedPostImage.setVisibility(View.GONE);
                holder.sharedPostPlaceholder.setVisibility(View.GONE);
                // These values come from the raw start time. When a user timezone is set, the
                // block below overwrites both views from the date model.
                String getStartDay = AppUtils.formatMonthAbbrev(item.getPostedOn().getStartsAt(), true);
                holder.dayText.setText(getStartDay);
                String getTimeline = AppUtils.formatDayOfMonth(context, item.getPostedOn().getStartsAt(), true);
                holder.monthText.setText(getTimeline);
                //date text view.
                if(AppUtils.isValidString(AppPreferences.getUserTimezoneName())) {
                    holder.sharedPostCategoryDate.setVisibility(View.GONE);
                    // With a user timezone set, the category line shows the model's start date and
                    // the method returns right after, so nothing further is bound for this row.
                    EventDateFormatter eventDate = new EventDateFormatter(1);
                    EventDetailDateModel eventDetailDateModel = eventDate.createDateTextWithIndex(item.getPostedOn().getTimezoneIso(), context, position, item.getPostedOn().getTimezoneName(), item.getPostedOn().getTimezoneOffset(), item.getPostedOn().getStartsAt(), item.getPostedOn().getEndsAt(),
                            item.getPostedOn().getIsAllDay(), item.getPostedOn().getIsMultiDay(), LocaleUtils.getLocaleFor(AppContext.instance), AppPreferences.getCurrentUserTimeZone());
                    holder.sharedPostCategoryDate.setVisibility(View.VISIBLE);
                    holder.sharedPostCategoryDate.setText(eventDetailDateModel.getStartDate());
                    String getStartDayTimezone = AppUtils.formatDayNumber(eventDetailDateModel.getMonthDate());
                    holder.monthText.setText(getStartDayTimezone);
                    String getTimelineTimezone = AppUtils.formatMonthUpper(eventDetailDateModel.getMonthDate());
                    holder.dayText.setText(getTimelineTimezone);
                    // the tablet layout below is only used when no user timezone is set
                    return;
                }

                // Tablet layout for events without a user timezone: the category line and
                // description hide, and the date/time block shows. Multi-day all-day events show a
                // short start date joined to the full end date, plus the all-day label. Single
                // all-day events show one date plus the label. Multi-day timed events show a date
                // range and a time range. Others show one date and a time range. Missing start or
                // end times leave the texts unchanged.
                if (AppUtils.isTablet() == true) {
                    holder.sharedPostCategoryDate.setVisibility(View.GONE);
                    holder.eventDescriptionText.setVisibility(View.GONE);
                    holder.eventTimeDateLayout.setVisibility(View.VISIBLE);

                    if (item.getPostedOn().getIsMultiDay() == true && item.getPostedOn().getIsAllDay() == true) {
                        if (AppUtils.isValidString(item.getPostedOn().getStartsAt()) && AppUtils.isValidString(item.getPostedOn().getEndsAt())) {
                            String startDate = TextJoiner.joinWithDash(AppUtils.formatMonthDayShort(item.getPostedOn().getStartsAt()), AppUtils.formatDateMonthYear(item.getPostedOn().getEndsAt()));
                            holder.eventDateText.setText("" + startDate);
                            ViewUtils.setTextFromResource(context, R.string.event_all_day, holder.eventTimeText);
                        }
                    } else if (item.getPostedOn().getIsAllDay() == true) {
                        if (AppUtils.isValidString(item.getPostedOn().getStartsAt())) {
                            holder.eventDateText.setText("" + AppUtils.formatDateMonthYear(item.getPostedOn().getStartsAt()));
                            ViewUtils.setTextFromResource(context, R.string.event_all_day, holder.eventTimeText);
                        }
                    } else if (item.getPostedOn().getIsMultiDay() == true) {
                        //If it's multi day event
                        if (AppUtils.isValidString(item.getPostedOn().getStartsAt()) && AppUtils.isValidString(item.getPostedOn().getEndsAt())) {
                            String dateStart = TextJoiner.joinWithDash(AppUtils.formatMonthDayShort(item.getPostedOn().getStartsAt()), AppUtils.formatDateMonthYear(item.getPostedOn().getEndsAt()));
                            String timeStart = TextJoiner.joinWithDash(AppUtils.formatTimeAmPm(item.getPostedOn().getStartsAt()), AppUtils.formatTimeAmPm(item.getPostedOn().getEndsAt()));
                            holder.eventDateText.setText("" + dateStart);
                            holder.eventTimeText.setText("" + timeStart);
                        }
                    } else {
                        //all other events
                        if (AppUtils.isValidString(item.getPostedOn().getStartsAt()) && AppUtils.isValidString(item.getPostedOn().getEndsAt())) {
                            String dateStart = AppUtils.formatDateMonthYear(item.getPostedOn().getStartsAt());
                            String timeStart = TextJoiner.joinWithDash(AppUtils.formatTimeAmPm(item.getPostedOn().getStartsAt()), AppUtils.formatTimeAmPm(item.getPostedOn().getEndsAt()));
                            holder.eventDateText.setText("" + dateStart);
                            holder.eventTimeText.setText("" + timeStart);
                        }
                    }
                }
            } else {
                // For non-event content the placeholder follows the type. An unknown type keeps 0,
                // which setBackgroundResource treats as no background.
                holder.dateLayout.setVisibility(View.GONE);
                int sharedPostPlaceholder = 0;
                if (item.getPostedOn().getType().equalsIgnoreCase("page")) {
                    sharedPostPlaceholder = R.drawable.page_placeholder_content;
                } else if (item.getPostedOn().getType().equalsIgnoreCase("blogpost")) {
                    sharedPostPlaceholder = R.drawable.blog_placeholder_content;
                } else if (item.getPostedOn().getType().equalsIgnoreCase("album")) {
                    sharedPostPlaceholder = R.drawable.album_placeholder_content;
                }
                if (AppUtils.isValidString(item.getPostedOn().getImgTHUMB720BY480URL())) {
                    holder.sharedPostImage.setVisibility(View.VISIBLE);
                    holder.sharedPostPlaceholder.setVisibility(View.GONE);
                    // The thumbnail URL, the image view, the chip options and a
                    // PicassoImageCallback holding the adapter and holder are set on the
                    // ImageRequest before load is called.
                    ImageRequest imageRequest = new ImageRequest(item.getPostedOn().getImgTHUMB720BY480URL(), holder.sharedPostImage, 2);
                    imageRequest.options = AppUtils.buildChipDrawable(context);
                    imageRequest.callback = new PicassoImageCallback(this, holder, 3);
                    imageRequest.load();
                } else {
                    holder.sharedPostImage.setVisibility(View.GONE);
                    holder.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                    holder.sharedPostPlaceholder.setBackgroundResource(sharedPostPlaceholder);
                }
            }
        }
    }

    /**
     * Fills the grouped-timeline card. The title depends on whether this is the site feed. The
     * nested list gets a fresh FeedTimelineAdapter over the post's listOfPost on each bind,
     * replacing any adapter left from a recycled row. The layout manager receives the number of
     * nested posts.
     */
    private void bindTimeLineGroupContent(RecentPublishedViewHolder holder, int position) {
        if (feedType == FeedType2.SITE) {
            holder.recentPublishedTitle.setText(context.getString(R.string.site_feed_grouped_timeline_title));
        } else {
            holder.recentPublishedTitle.setText(context.getString(R.string.home_feed_grouped_timeline_title));
        }

        RecyclerView.LayoutManager mLayoutManager = new PreLoadingLinearLayoutManager(items.get(position).getListOfPost().size());
        holder.recentPublishedRecycler.setLayoutManager(mLayoutManager);
        holder.recentPublishedRecycler.setVisibility(View.VISIBLE);
        FeedTimelineAdapter recentPublishedAdapter = new FeedTimelineAdapter(feedType, items.get(position).getListOfPost(), context);

        holder.recentPublishedRecycler.setAdapter(recentPublishedAdapter);

        holder.recentPublishedTitle.setContentDescription(holder.recentPublishedTitle.getText() + context.getString(R.string.accessibility_heading));
    }

    /**
     * Binds regular, timeline and campaign rows; isShareVisibleCorrespondingUser is true for the
     * last two. In order it sets separators and the more button, the body, then the shared-content
     * card, an external link preview or neither. It continues with the author image and header
     * line, the date, like state, latest reply, poll, failure state, attachments and campaign
     * block, and ends with the timeline overrides. Later steps overwrite earlier ones, such as the
     * header text and the image area, so moving code changes the result.
     */
    public final void bindPostContent(final FeedViewHolder holder, int position, boolean isShareVisibleCorrespondingUser) {

        boolean isContentGroup = false;

        if (items != null && items.size() > 0) {
            // A "contentItem" post, matched ignoring case, marks a content group: no bottom line,
            // no more button, and an indented separator.
            if (items.get(position) != null && items.get(position).getPostType().equalsIgnoreCase("contentItem")) {
                isContentGroup = true;
            }
        }

        // The first row also loses its bottom line.
        if ((items != null && position == 0) || isContentGroup) {
            holder.bottomLines.setVisibility(View.GONE);
        } else {
            holder.bottomLines.setVisibility(View.VISIBLE);
        }

        if (isContentGroup) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        // The line is 1.5 dp tall. Content groups indent it 10 dp on each side, and other rows
        // reset the margins to zero so a recycled holder does not keep the indent.
        int height = AppUtils.dpToPxInt(1.5f);

        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        if (isContentGroup) {
            holder.contentGroupSeparator.setVisibility(View.VISIBLE);
            lparam.setMargins(AppUtils.dpToPxInt(10), 0, AppUtils.dpToPxInt(10), 0);
            holder.lastReplyLine.setLayoutParams(lparam);
        } else {
            lparam.setMargins(0, 0, 0, 0);
            holder.lastReplyLine.setLayoutParams(lparam);
        }

        //Body of the comment, expand/collapse is handling here
        holder.commentTextView.setLinksClickable(true);
        // The body view is tagged with its row index. Because one helper serves all rows, the
        // helper's position is also set just before expandCollapse.
        holder.commentTextView.setTag(position);

        if (AppUtils.isValidString(items.get(position).getBody())) {
            // Posts flagged isShowMoreShowing are collapsed with a see-more link, and others get
            // the full text through applyText. Both use getDisplayBody, which can append a link
            // anchor to the body.
            if (items.get(position).isShowMoreShowing()) {
                expandCollapseHelper.position = position;
                expandCollapseHelper.expandCollapse(context, holder.commentTextView,
                        4,
                        context.getResources().getString(R.string.common_see_more),
                        true, getDisplayBody(items.get(position)));
            } else {
                expandCollapseHelper.applyText(holder.commentTextView, getDisplayBody(items.get(position)));
            }
        }

        //  Prepare shared post
        if (items.get(position).getPostType() != null && (items.get(position).getPostType().equals("link") || isShareVisibleCorrespondingUser)
                && items.get(position).getLink() != null && AppUtils.isValidString(items.get(position).getLink().getType())) {
            // The shared-content card appears when the post type is exactly "link" (case-sensitive
            // here) or the row is a timeline or campaign row, and the post has a link with a
            // non-blank type. Timeline and campaign rows also hide the date under the name.
            if (isShareVisibleCorrespondingUser) {
                holder.userDate.setVisibility(View.GONE);
            }

            if (items.get(position).getLink() != null && items.get(position).getLink().getType() != null) {
                FeedPost item = items.get(position);

                // Blank when the link has no author, so the by-line then shows an empty name.
                String linkAuthor = "";
                if(item.getLink().getAuthoredBy() != null){
                    linkAuthor =  item.getLink().getAuthoredBy().getName();
                }

                holder.sharedPost.setVisibility(View.VISIBLE);
                if (item.getLink().getType().equalsIgnoreCase("blogpost")) {
                    holder.sharedPostType.setText(StringUtils.toTitleCase(context.getResources().getString(R.string.content_list_type_blog_post)));
                } else if (item.getLink().getType().equalsIgnoreCase(ContentType.ALBUM.toString())) {
                    holder.sharedPostType.setText(StringUtils.toTitleCase(context.getResources().getString(R.string.content_list_type_album)));
                } else if (item.getLink().getType().equalsIgnoreCase(ContentType.EVENT.toString())) {
                    holder.sharedPostType.setText(StringUtils.toTitleCase(context.getResources().getString(R.string.content_list_type_event)));
                } else if (item.getLink().getType().equalsIgnoreCase(ContentType.PAGE.toString())) {
                    holder.sharedPostType.setText(StringUtils.toTitleCase(context.getResources().getString(R.string.content_list_type_page)));
                } else {
                    holder.sharedPostType.setText(item.getLink().getType());
                }
                holder.sharedPostType.setVisibility(View.GONE);
                String title = item.getLink().getTitle();
                holder.sharedPostTitle.setText(title);

                // Empty when the link has no site.
                String category = "";
                if(item.getLink().getSite() != null){
                    category = item.getLink().getSite().getName();
                }

                String time = item.getLink().getCreatedAt();
                String formattedDate = AppUtils.formatDateTimeUtc(context, time, false);

                // Timeline and campaign rows, and blog links in either spelling, show "by author
                // on date". Other links show the site name and the date. The link's date is
                // formatted with formatDateTimeUtc and false, whereas the post's own date further
                // down uses true.
                if (isShareVisibleCorrespondingUser) {
                    String sharedByMessage = context.getResources().getString(R.string.feed_grouped_content_by_on, "" + linkAuthor, "" + formattedDate);
                    holder.sharedPostCategoryAndDate.setText(sharedByMessage);
                } else {
                    if(item.getLink().getType().equalsIgnoreCase("blogpost") || item.getLink().getType().equalsIgnoreCase("blog_post")){
                        String sharedByMessage = context.getResources().getString(R.string.feed_grouped_content_by_on, "" + linkAuthor, "" + formattedDate);
                        holder.sharedPostCategoryAndDate.setText(sharedByMessage);
                    }else{
                        String sharedContentMessage = context.getResources().getString(R.string.feed_shared_content, "" + category, "" + formattedDate);
                        holder.sharedPostCategoryAndDate.setText(sharedContentMessage);
                    }
                }

                String getThumbnail = item.getLink().getImgTHUMB720BY480URL();

                // The switch matches the normalised type. A type that matches no case leaves
                // sharedPostView visible with nothing loaded by this call.
                String linkAugmentedType = StringUtils.normalize(item.getLink().getType());
                holder.dateLayout.setVisibility(View.GONE);
                // The image area is reset to visible and the date box hidden before the type
                // decides, since holders are recycled.
                holder.sharedPostView.setVisibility(View.VISIBLE);
                switch (linkAugmentedType) {
                    case "blogpost":
                    case "blog_post":
                        loadLinkImage(R.drawable.blog_placeholder_content, holder, getThumbnail);
                        break;
                    case "album":
                        loadLinkImage(R.drawable.album_placeholder_content, holder, getThumbnail);
                        break;
                    case "page":
                        loadLinkImage(R.drawable.page_placeholder_content, holder, getThumbnail);
                        break;
                    case "event":
                        // Events swap the image area for the date box.
                        holder.dateLayout.setVisibility(View.VISIBLE);
                        holder.sharedPostView.setVisibility(View.GONE);
                        break;
                }

                //date text view.
                if (items.get(position).getLink().getType().equalsIgnoreCase("event")) {
                    if (AppUtils.isValidString(items.get(position).getLink().getStartsAt())) {
                        // The model-based date needs both the user's timezone name and the event's
                        // timezone ISO. With either missing, the line shows who shared the
                        // content, and the day and month come from the raw start time. A blank
                        // start time leaves all three views as they were.
                        if(AppUtils.isValidString(AppPreferences.getUserTimezoneName()) && AppUtils.isValidString(items.get(position).getLink().getTimezoneIso())) {
                            holder.sharedPostCategoryAndDate.setVisibility(View.GONE);
                            EventDateFormatter eventDate = new EventDateFormatter(1);
                            EventDetailDateModel eventDetailDateModel = eventDate.createDateTextWithIndex(items.get(position).getLink().getTimezoneIso(), context, position, items.get(position).getLink().getTimezoneName(), items.get(position).getLink().getTimezoneOffset(),
                                    items.get(position).getLink().getStartsAt(), items.get(position).getLink().getEndsAt(),
                                    items.get(position).getLink().isAllDay(), items.get(position).getLink().isMultiDay(), LocaleUtils.getLocaleFor(AppContext.instance), AppPreferences.getCurrentUserTimeZone());
                            holder.sharedPostCategoryAndDate.setVisibility(View.VISIBLE);
                            holder.sharedPostCategoryAndDate.setText(eventDetailDateModel.getStartDate());
                            String getStartDayTimezone = AppUtils.formatDayNumber(eventDetailDateModel.getMonthDate());
                            holder.day.setText(getStartDayTimezone);
                            String getTimelineTimezone = AppUtils.formatMonthUpper(eventDetailDateModel.getMonthDate());
                            holder.month.setText(getTimelineTimezone);
                        }else {
                            holder.sharedPostCategoryAndDate.setText(context.getResources().getString(R.string.common_share_by, linkAuthor));
                            // Without both timezones, the day and month come from the raw start
                            // time.
                            String getStartDay = AppUtils.formatMonthAbbrev(items.get(position).getLink().getStartsAt(), true);
                            holder.day.setText(getStartDay);
                            String getTimeline = AppUtils.formatDayOfMonth(context, items.get(position).getLink().getStartsAt(), true);
                            holder.month.setText(getTimeline);
                        }
                    }
                }
            }
            // The link preview is hidden whenever this shared-content path is taken.
            holder.linkPreview.setVisibility(View.GONE);

        } else if (items.get(position).getListOfLinks() != null && items.get(position).getListOfLinks().size() > 0 && AppUtils.isValidString(items.get(position).getListOfLinks().get(0))) {
            // Taken otherwise when the post's first link entry is non-blank. If preview data is
            // already on the post, it is drawn. If not, the preview stays hidden and a request
            // goes through the listener.
            holder.userDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            final String url = items.get(position).getListOfLinks().get(0);
            final ExternalLink externalLink = items.get(position).getExternalLink();

            if (externalLink != null) {
                final ExternalLink externalLink2 = items.get(position).getExternalLink();
                if (externalLink2 != null) {
                    // A type of UNSUPPORTED, in any case, hides the preview entirely.
                    if (AppUtils.isValidString(externalLink2.getType()) && externalLink2.getType().equalsIgnoreCase("UNSUPPORTED")) {
                        holder.linkPreview.setVisibility(View.GONE);
                    } else {
                        holder.linkPreview.setVisibility(View.VISIBLE);
                        try {
                            String urlHostingname = externalLink2.getUrl();
                            URL url1 = new URL(urlHostingname);
                            String hostname = url1.getHost();
                            hostname = hostname.replaceAll("(?i)^www\\.", "");
                            holder.linkUrl.setText(hostname);
                        } catch (Exception ex) {
                            CrashReporter.logException(ex);
                            ex.printStackTrace();
                        }

                        // The full URL stays in the tag, and the preview's click listener receives
                        // the link and the holder.
                        holder.linkUrl.setTag(externalLink2.getUrl());
                        holder.linkPreview.setOnClickListener(new FeedItemClickListener(this, externalLink2, holder, 2));

                        if (AppUtils.isValidString(externalLink2.getTitle())) {
                            holder.linkTitle.setText(externalLink2.getTitle());
                            holder.linearLayoutTitleUrl.setVisibility(View.VISIBLE);
                        } else {
                            holder.linearLayoutTitleUrl.setVisibility(View.GONE);
                        }
                        // A thumbnail or a title selects the full card; the thumbnail goes through
                        // normalizeBaseUrl and then Picasso, with a FeedImageCallback holding the
                        // link. With neither, video links show the placeholder, and other links
                        // load the URL itself as an image through Glide.
                        if (AppUtils.isValidString(externalLink2.getThumbnailUrl()) || AppUtils.isValidString(externalLink2.getTitle())) {
                            holder.completeLinkLayout.setVisibility(View.VISIBLE);
                            holder.singleImageLayout.setVisibility(View.GONE);
                            if (AppUtils.isValidString(externalLink2.getThumbnailUrl())) {
                                String imageURL = AppUtils.normalizeBaseUrl(externalLink2.getThumbnailUrl());
                                picasso.load(imageURL).into(holder.linkImagePreview, new FeedImageCallback(this, holder, externalLink2));
                            } else {
                                holder.linkImagePreview.setVisibility(View.GONE);
                                holder.placeholderLinkPreview.setVisibility(View.VISIBLE);
                                applyVideoOverlay(externalLink2, holder, false);
                            }
                        } else {
                            if (externalLink2.getType().equalsIgnoreCase("video")) {
                                holder.linkImagePreview.setVisibility(View.GONE);
                                holder.placeholderLinkPreview.setVisibility(View.VISIBLE);
                                // The play button is hidden here, then applyVideoOverlay shows it
                                // again for video, so video rows end with it visible.
                                holder.videoPlayButton.setVisibility(View.GONE);
                                applyVideoOverlay(externalLink2, holder, false);
                            } else {
                                // The page URL itself is Glide's image source, centre-cropped. The
                                // listener and the target both receive the holder and the link,
                                // and the target also gets the screen density.
                                if (AppUtils.isValidString(externalLink2.getUrl())) {
                                    holder.completeLinkLayout.setVisibility(View.GONE);
                                    holder.singleImageLayout.setVisibility(View.VISIBLE);
                                    Point displaySize = new Point();
                                    display.getSize(displaySize);
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    display.getMetrics(displayMetrics);
                                    int densityDpi = displayMetrics.densityDpi;

                                    RequestBuilder<Drawable> requestBuilder = glideManager.load(externalLink2.getUrl()).centerCrop();
                                    requestBuilder.listener(new GlideFeedImageListener(FeedAdapter.this, holder, externalLink2));
                                    requestBuilder.into(new DrawableTargetListener(FeedAdapter.this, holder, densityDpi, externalLink2, 1));
                                }
                                // For non-video links this clears the layout background and hides
                                // the play button.
                                applyVideoOverlay(externalLink2, holder, false);
                            }
                        }
                    }
                }
            } else {

                // No preview data yet, so the preview is hidden. The current time in milliseconds
                // becomes an id that is stored on the post and passed to externalLinkApi with the
                // position and URL. Every bind of such a row calls externalLinkApi again with a
                // new id.
                holder.linkPreview.setVisibility(View.GONE);
                long val = new Date().getTime();
                String uniqueId = val + "";
                items.get(position).setExternalLinkUniqueId(uniqueId + "");
                feedListener.externalLinkApi(position, url, uniqueId);
                holder.linkUrl.setTag(url);
            }

        } else {
            // Neither shared content nor a link: both the card and the preview are hidden.
            holder.userDate.setVisibility(View.VISIBLE);
            holder.sharedPost.setVisibility(View.GONE);
            holder.linkPreview.setVisibility(View.GONE);
        }

        // The body shows only when both the raw and the display body are non-blank and the raw
        // body is not exactly "<p></p>" or "<p><br/></p>", ignoring case.
        if (AppUtils.isValidString(items.get(position).getBody())) {
            if (getDisplayBody(items.get(position)) != null && !getDisplayBody(items.get(position)).isEmpty()) {
                if (items.get(position).getBody().equalsIgnoreCase("<p></p>") || items.get(position).getBody().equalsIgnoreCase("<p><br/></p>")) {
                    holder.commentTextView.setVisibility(View.GONE);
                } else {
                    holder.commentTextView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.commentTextView.setVisibility(View.GONE);
            }
        } else {
            holder.commentTextView.setVisibility(View.GONE);
        }
        holder.commentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        FeedPost item = items.get(position);
        AuthoredBy authoredBy = item.getAuthoredBy();

        // A missing author or image loads a fixed URL literal instead, through the same AppUtils
        // call.
        if (authoredBy != null && AppUtils.isNonEmpty(authoredBy.getImg())) {
            AppUtils.loadProfileImage(authoredBy.getImg(), context, holder.imageUserProfile, picasso);
        } else {
            AppUtils.loadProfileImage("https://company.example", context, holder.imageUserProfile, picasso);
        }

        // Cleared so a recycled holder does not keep a previous row's spoken description.
        holder.userName.setContentDescription(null);

        if (authoredBy != null && AppUtils.isNonEmpty(authoredBy.getName())) {
            String userName = item.getAuthoredBy().getName();
            holder.userName.setVisibility(View.VISIBLE);
            holder.userName.setText(userName);
        } else {
            holder.userName.setVisibility(View.GONE);
        }


        // The header line comes from the first matching case: a site post (promoted or normal), a
        // shared post, a posted-on item outside the CONTENT feed, a created site, an addressed
        // post, or just the author.
        if (item.getSite() != null) {
            // Promoted content goes to bindPromotedLine. A site post without an author keeps the
            // plain name set above.
            if (item.getLink() != null && item.getLink().isFromPromoteModal()) {
                bindPromotedLine(item, holder.userName);
            } else if (item.getAuthoredBy() != null) {//normal site post
                // The site line is built only when an author is present.
                NavigationEvent postAuthorEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
                NavigationEvent postSiteEvent = DrawableUtils.createSiteEvent(item.getSite().getName(), item.getSite().getId());

                ClickSpan postAuthorSpan = new ClickSpan(postAuthorEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
                ClickSpan postSiteSpan = new ClickSpan(postSiteEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

                String userName = item.getAuthoredBy().getName();

                // With a blank site name the line stays the author's name alone, and the site span
                // search then runs on that name.
                if (item.getSite() != null && AppUtils.isValidString(item.getSite().getName())) {

                    // The author builder and the site name feed feed_posted_in_site. The author
                    // span below assumes the name starts the result.
                    StringBuilder commonText = StringBuilders.of(userName);

                    userName = androidx.fragment.app.r_2.e(context, R.string.feed_posted_in_site, new Object[]{item.getSite().getName()}, commonText);
                }
                SpannableString spannableString = new SpannableString(userName);

                //Usernames
                UiUtils.setClickableSpan(postAuthorSpan, spannableString, 0, item.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90),
                        FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

                //site Names
                int start = userName.indexOf(item.getSite().getName());
                int end = userName.indexOf(item.getSite().getName()) + item.getSite().getName().length();
                UiUtils.setClickableSpan(postSiteSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                        FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

                androidx.fragment.app.r_2.v(holder.userName, spannableString);
            }
        } else if (item.getOriginalPost() != null) {//Bind the shared post with text while content item is a shared post
            // Builds "sharer shared a post by author" from feed_shared_post. The sharer's name at
            // offset 0 opens the sharer's profile, and the original author's name opens that
            // author's profile. The span from the author's name to the end opens the original
            // post. Both the post and the original post must have an author.
            NavigationEvent postAuthorEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
            NavigationEvent sharedPostAuthorEvent = DrawableUtils.createPersonEvent(item.getOriginalPost().getAuthoredBy().getUserId());
            NavigationEvent sharedPostEvent = DrawableUtils.createPostEvent(item.getOriginalPost().getId());

            ClickSpan sharedPostAuthorSpan = new ClickSpan(sharedPostAuthorEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
            String userName = item.getAuthoredBy().getName();
            String sharedUserName = item.getOriginalPost().getAuthoredBy().getName();

            ClickSpan sharedPostSpan = new ClickSpan(sharedPostEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
            ClickSpan postAuthorSpan = new ClickSpan(postAuthorEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

            StringBuilder finalSpan = StringBuilders.of(userName);
            String builtString = androidx.fragment.app.r_2.e(context, R.string.feed_shared_post, new Object[]{sharedUserName}, finalSpan);

            int start = builtString.indexOf(sharedUserName);
            // When the two names are equal, the search starts at index 1 to skip the sharer's copy
            // at offset 0. In "UserA shared UserA's post", start becomes 13 and end 18.
            if (userName.equals(sharedUserName)) {
                start = builtString.indexOf(sharedUserName, 1);
            }
            int end = start + sharedUserName.length();

            SpannableString spannableString = new SpannableString(builtString);
            UiUtils.setClickableSpan(postAuthorSpan, spannableString, 0, userName.length(), ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            UiUtils.setClickableSpan(sharedPostAuthorSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            // the rest of the line from the shared author opens the shared post
            UiUtils.setClickableSpan(sharedPostSpan, spannableString, start, spannableString.length(), ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
            androidx.fragment.app.r_2.v(holder.userName, spannableString);
        } else if (item.getPostedOn() != null && feedType != FeedType2.CONTENT) {
            // Posted-on items use bindPostedOn except in the CONTENT feed, where they fall through
            // to the later cases.
            bindPostedOn(item, holder.userName);
        } else if (item.getCreatedSite() != null) {

            NavigationEvent postAuthorEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
            NavigationEvent postSiteEvent = DrawableUtils.createSiteEvent(item.getCreatedSite().getName(), item.getCreatedSite().getId());

            ClickSpan postAuthorSpan = new ClickSpan(postAuthorEvent, this,ContextCompat.getColor(context, R.color.black_90),3);
            ClickSpan postSiteSpan = new ClickSpan(postSiteEvent, this,ContextCompat.getColor(context, R.color.black_90),3);

            // The author name and the feed_added_site string are joined directly, so the author
            // span at offset 0 lines up with the start of the text.
            String title = item.getAuthoredBy().getName()
                    + AppContext.instance.getString(R.string.feed_added_site, item.getCreatedSite().getName());

            SpannableString spannableString = new SpannableString(title);

            //Usernames
            UiUtils.setClickableSpan(postAuthorSpan, spannableString, 0, item.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

            //Site Name
            int start = title.indexOf(item.getCreatedSite().getName());
            int end = title.indexOf(item.getCreatedSite().getName()) + item.getCreatedSite().getName().length();
            UiUtils.setClickableSpan(postSiteSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

            androidx.fragment.app.r_2.v(holder.userName, spannableString);
        } else if (item.getAddressedTo() != null) {
            bindAddressedTo(item, holder.userName);
        } else {
            // Default case: only the author's name, clickable to the author's profile.
            bindAuthorName(items.get(position), holder.userName);
        }

        // content group items show only the author name
        if (isContentGroup) {
            bindAuthorName(items.get(position), holder.userName);
        }

        // A blank creation time hides the date line; otherwise the time is formatted with
        // formatDateTimeUtc and true.
        if (AppUtils.isNonEmpty(item.getCreatedAt())) {
            String time = item.getCreatedAt();
            holder.userDate.setText(AppUtils.formatDateTimeUtc(context, time, true));
        } else {
            holder.userDate.setVisibility(View.GONE);
        }
        // The image is cleared, then set together with a "likedAdded" or "likedempty" tag.
        // updateLikeState writes the same two tag values, so binding and updating agree on what
        // the tag means.
        holder.likeImage.setImageResource(0);
        if (item.getIsLiked()) {
            AppUtils.tintLikedIcon(context);
            holder.likeImage.setImageResource(R.drawable.content_liked);
            holder.likeImage.setTag("likedAdded");
        } else {
            holder.likeImage.setTag("likedempty");
            holder.likeImage.setImageResource(R.drawable.content_like);
            AppUtils.setBlackIconDimmed(R.drawable.content_like, context);
        }

        String likeCount = String.valueOf(item.getLikeCount());
        holder.likeCount.setText(likeCount);

        // The count text is set even when it is zero and then hidden, so adjustLikeCount can still
        // parse "0" from it later.
        if (item.getLikeCount() > 0) {
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeCount.setContentDescription(context.getString(R.string.accessibility_like_count, "" + item.getLikeCount()));
        } else {
            holder.likeCount.setVisibility(View.GONE);
            holder.likeCount.setContentDescription("");
        }

        // Shown only when recent comments exist with a positive total; the last entry of the list
        // is the reply displayed.
        if (item.getRecentComments() != null && item.getRecentComments().getTotal() > 0 && item.getRecentComments().getListOfRecentComments().size() > 0) {
            holder.lastReplyParentLayout.setVisibility(View.VISIBLE);

            FeedComment icomment = item.getRecentComments().getListOfRecentComments().get(item.getRecentComments().getListOfRecentComments().size() - 1);
            AuthoredBy iauthor = icomment.getAuthoredBy();
            // The reply author's image is loaded only while the network is available. When
            // offline, or without an image, the fixed URL literal is loaded instead.
            if (AppUtils.isNetworkAvailable() && iauthor != null && AppUtils.isNonEmpty(iauthor.getImg())) {
                AppUtils.loadProfileImage(iauthor.getImg(), context, holder.lastUserImage, picasso);
            } else {
                AppUtils.loadProfileImage("https://company.example", context, holder.lastUserImage, picasso);
            }

            // the shown reply count is capped at 999
            int totalReplies;
            if (item.getRecentComments().getTotal() >= 999) {
                totalReplies = 999;
            } else {
                totalReplies = item.getRecentComments().getTotal();
            }

            // Totals above 1 take the plural word and 1 takes the singular. A total of 1200 is
            // shown as 999 with the plural word.
            if (totalReplies > 1) {
                String reply = totalReplies + " " + context.getResources().getString(R.string.common_feed_reply_plural);
                holder.totalReplies.setText(reply);
            } else {
                String reply = totalReplies + " " + context.getResources().getString(R.string.common_feed_reply_singular);
                holder.totalReplies.setText(reply);
            }

            // A missing author leaves only a trailing space as the name.
            String textRecentComment = (iauthor != null ? iauthor.getName() : "") + " ";
            holder.lastUserName.setText(textRecentComment);

            if (icomment.getBody() != null && !icomment.getBody().isEmpty()) {
                String setText = icomment.getBody();
                // Strips img tags with a non-greedy match before rendering, so "<p>hi<img
                // src=x></p>" becomes "<p>hi</p>". setLinkedText then renders the HTML with its
                // URL spans replaced by NoUnderlineUrlSpan.
                setText = setText.replaceAll("<img.+?>", "");
                setLinkedText(holder.lastComment, setText);
            } else {
                // An empty comment body shows the feed_replied_message text instead.
                ViewUtils.setTextFromResource(context, R.string.feed_replied_message, holder.lastComment);
            }

            // The name and the comment are both kept to one line with an end ellipsis.
            holder.lastUserName.setSingleLine(true);

            holder.lastComment.setMaxLines(1);
            holder.lastComment.setSingleLine(true);

            holder.lastUserName.setEllipsize(TextUtils.TruncateAt.END);
            holder.lastComment.setEllipsize(TextUtils.TruncateAt.END);

        } else {
            holder.lastReplyParentLayout.setVisibility(View.GONE);
        }

        boolean filesEnabled;
        // A post without a valid id cannot be liked or favourited, and its attachments start
        // disabled. The favourite icon layout is hidden in both branches.
        boolean showFavorite = AppUtils.isValidString(item.getId());
        if (showFavorite) {
            holder.favoriteLayout.setEnabled(true);
            holder.likeParentLayout.setEnabled(true);
            holder.favoriteIconLayout.setVisibility(View.GONE);
            filesEnabled = true;
        } else {
            holder.favoriteLayout.setEnabled(false);
            holder.likeParentLayout.setEnabled(false);
            holder.favoriteIconLayout.setVisibility(View.GONE);
            filesEnabled = false;
        }

        // Poll posts reuse the pollNotSupported layout as the poll container. Voted polls show
        // results; others show the voting view and log that a poll was displayed. A poll post with
        // no poll object leaves the container visible with whatever it held before.
        if (item.getPostType().equalsIgnoreCase("poll")) {

            holder.pollNotSupported.setVisibility(View.VISIBLE);

            if (item.getPoll() != null) {
                if (item.getPoll().getHasVoted()) {
                    bindPollResults(holder.pollNotSupported, item);
                } else {
                    AnalyticsLogger.getInstance().logPollDisplayed();
                    bindPollVote(holder.pollNotSupported, item);
                }
            }
        } else {
            holder.pollNotSupported.setVisibility(View.GONE);
        }

        // A failed post needs a non-null empty id and the postfailed type. It shows the failure
        // banner, hides the favourite icon and disables the image tiles, with the comment or post
        // message chosen by the CONTENT feed check. An "uploaded" post re-enables the tiles and
        // its files. Other posts leave the tiles' enabled state unchanged.
        if (item.getId() != null && item.getId().isEmpty() && item.getPostType().equalsIgnoreCase("postfailed")) {
            holder.layoutCommentFailed.setVisibility(View.VISIBLE);
            holder.favoriteIconLayout.setVisibility(View.GONE);
            setActionsEnabled(holder, false);
            if (feedType == FeedType2.CONTENT) {
                String text = context.getResources().getString(R.string.feed_composed_comment_failed);
                holder.commentFailed.setText(text);
            } else {
                String text = context.getResources().getString(R.string.feed_composed_post_failed);
                holder.commentFailed.setText(text);
            }
        } else if (item.getPostType() != null && item.getPostType().equalsIgnoreCase("uploaded")) {
            setActionsEnabled(holder, true);
            holder.layoutCommentFailed.setVisibility(View.GONE);
            filesEnabled = true;
        } else {
            holder.layoutCommentFailed.setVisibility(View.GONE);
        }

        // Runs after the failure check so that filesEnabled already reflects an uploaded post.
        bindAttachments(holder, position, filesEnabled);

        // campaign info
        if (items.get(position).getMetadata() != null && items.get(position).getMetadata().getCampaignInfo() != null) {
            // Shown only when the post's metadata carries campaign info; bindCampaignInfo relies
            // on both being present.
            holder.campaignParentLayout.setVisibility(View.VISIBLE);
            bindCampaignInfo(holder, items.get(position));
        } else {
            holder.campaignParentLayout.setVisibility(View.GONE);
        }

        //for timeline hide all the headers
        if (isShareVisibleCorrespondingUser && item.getLink() != null && AppUtils.isValidString(item.getLink().getType())) {
            // Timeline overrides, applied after attachments and campaign: like, favourite and the
            // date box are hidden. Blog posts keep the image area and replace the header with the
            // promoted-blog line, linking the link author. Other types hide the image area,
            // including any attachments bound above. When a site is present, they also request the
            // site thumbnail and write the header through bindSiteLine.
            holder.likeParentLayout.setVisibility(View.GONE);
            holder.favoriteParentLayout.setVisibility(View.GONE);
            holder.dateLayout.setVisibility(View.GONE);
            final ContentDetail contentDetail = item.getLink();
            if (contentDetail.getType().equalsIgnoreCase("blogpost")) {
                holder.imagesParentLayout.setVisibility(View.VISIBLE);
                holder.siteImage.setVisibility(View.GONE);

                if (contentDetail.getAuthoredBy() != null) {
                    StringBuilder commonText = new StringBuilder().append(contentDetail.getAuthoredBy().getName());
                    // feed_promoted_blogpost receives only the link author's name, and the author
                    // span is found by searching the result.
                    String text = HashCombiner.getStringWithBuilder(context, R.string.feed_promoted_blogpost, commonText);

                    NavigationEvent postAuthorEvent = DrawableUtils.createPersonEvent(contentDetail.getAuthoredBy().getId());
                    ClickSpan postAuthorSpan = new ClickSpan(postAuthorEvent, this, ContextCompat.getColor(context, R.color.black_90),3);

                    SpannableString spannableString = new SpannableString(text);

                    int start = text.indexOf(contentDetail.getAuthoredBy().getName());
                    int end = text.indexOf(contentDetail.getAuthoredBy().getName()) + contentDetail.getAuthoredBy().getName().length();

                    UiUtils.setClickableSpan(postAuthorSpan, spannableString, start, end, ContextCompat.getColor(context, R.color.black_90),
                            FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));

                    androidx.fragment.app.r_2.v(holder.userName, spannableString);
                }
            } else {
                holder.imagesParentLayout.setVisibility(View.GONE);
                holder.siteImage.setVisibility(View.GONE);

                SiteDetails2 site = item.getSite();
                if (site != null) {
                    holder.siteImage.setVisibility(View.GONE);
                    // The site thumbnail is requested in RGB_565, fitted and centre-cropped, with
                    // the sites drawable on error; no callback is passed.
                    RequestCreator requestCreator = picasso.load(site.getImgThumbnail());
                    requestCreator.error(R.drawable.sites);
                    requestCreator.config(Bitmap.Config.RGB_565);
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(holder.siteImage, null);
                    bindSiteLine(item, holder.userName);
                }
            }
        } else {
            // Non-timeline rows restore these areas, since a recycled holder may carry a timeline
            // row's hidden state. The site image stays hidden.
            holder.likeParentLayout.setVisibility(View.VISIBLE);
            holder.favoriteParentLayout.setVisibility(View.VISIBLE);
            holder.imagesParentLayout.setVisibility(View.VISIBLE);
            holder.siteImage.setVisibility(View.GONE);
        }
    }

    /**
     * @param holder current post view holder
     * @param item   item corresponding to the current post view holder
     */
    public final void bindCampaignInfo(final FeedViewHolder holder, final FeedPost item) {

        // The share button shows only when employee advocacy is enabled in preferences and the
        // campaign is active. metadata and its campaign info must be non-null; the caller checks
        // both.
        Metadata metadata = item.getMetadata();
        if(AppPreferences.isEmployeeAdvocacyEnabled()) {
            if (metadata.getCampaignInfo().isActive()) {
                holder.shareCampaignButton.setVisibility(View.VISIBLE);
            } else {
                holder.shareCampaignButton.setVisibility(View.GONE);
            }
        } else {
            holder.shareCampaignButton.setVisibility(View.GONE);
        }

        // Each network present in the share settings shows its layout, plus a shared marker if it
        // has already been shared to. An absent network hides its layout.
        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getNetworks() != null) {
            ShareSettings networks = metadata.getCampaignInfo().getNetworks();
            if (networks.getFacebook() != null) {
                holder.facebookLayout.setVisibility(View.VISIBLE);
                if (networks.getFacebook().isHasShared()) {
                    holder.hasSharedFacebook.setVisibility(View.VISIBLE);
                } else {
                    holder.hasSharedFacebook.setVisibility(View.GONE);
                }
            } else {
                holder.facebookLayout.setVisibility(View.GONE);
            }

            if (networks.getTwitter() != null) {
                holder.twitterLayout.setVisibility(View.VISIBLE);
                if (networks.getTwitter().isHasShared()) {
                    holder.hasSharedTwitter.setVisibility(View.VISIBLE);
                } else {
                    holder.hasSharedTwitter.setVisibility(View.GONE);
                }
            } else {
                holder.twitterLayout.setVisibility(View.GONE);
            }

            if (networks.getLinkedin() != null) {
                holder.linkedinLayout.setVisibility(View.VISIBLE);

                if (networks.getLinkedin().isHasShared()) {
                    holder.hasSharedLinkedin.setVisibility(View.VISIBLE);
                } else {
                    holder.hasSharedLinkedin.setVisibility(View.GONE);
                }
            } else {
                holder.linkedinLayout.setVisibility(View.GONE);
            }
        }

        if (metadata.getCampaignInfo() != null && metadata.getCampaignInfo().getUrlPreview() != null) {

            try {
                holder.noImageCampaignParent.setVisibility(View.GONE);
                holder.linkLayoutCampaignParent.setVisibility(View.VISIBLE);
                URL urlHostingName = new URL(metadata.getCampaignInfo().getCampaignUrl());
                String hostname = urlHostingName.getHost();
                hostname = hostname.replaceAll("(?i)^www\\.", "");
                holder.linkUrlCampaign.setText(hostname);
                holder.linkLayoutCampaignParent.setTag(metadata.getCampaignInfo().getCampaignUrl());
            } catch (Exception ex) {
                ex.printStackTrace();
                CrashReporter.logException(ex);
                holder.linkUrlCampaign.setText("");
                holder.linkLayoutCampaignParent.setTag("");
            }
            final UrlPreview urlPreview = metadata.getCampaignInfo().getUrlPreview();

            // The whole preview row opens through FeedItemClickListener with the preview data and
            // the holder.
            holder.linkLayoutCampaignParent.setOnClickListener(new FeedItemClickListener(this, urlPreview, holder, 1));

            if (AppUtils.isValidString(urlPreview.getTitle())) {

                holder.linkTitleCampaign.setText(urlPreview.getTitle());
            } else {
                holder.linkTitleCampaign.setText("");
            }

            // A thumbnail or a title selects this branch. A thumbnail is loaded after
            // normalizeBaseUrl, with a PicassoVisibilityCallback that receives the holder; without
            // one the image is hidden and the placeholder shown.
            if (AppUtils.isValidString(urlPreview.getThumbnail_url()) || AppUtils.isValidString(urlPreview.getTitle())) {
                if (AppUtils.isValidString(urlPreview.getThumbnail_url())) {
                    String imageURL = AppUtils.normalizeBaseUrl(urlPreview.getThumbnail_url());
                    picasso.load(imageURL).into(holder.linkImagePreviewCampaign, new PicassoVisibilityCallback(holder, 0));
                } else {
                    holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                    holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);
                }
            } else {
                if (AppUtils.isValidString(urlPreview.getUrl())) {
                    if (AppUtils.isValidString(urlPreview.getThumbnail_url())) {
                        String imageURL = AppUtils.normalizeBaseUrl(urlPreview.getThumbnail_url());
                        picasso.load(imageURL).into(holder.linkImagePreviewCampaign, new PicassoVisibilityCallback(holder, 1));
                    } else {
                        holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                        holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);
                    }

                }
            }
        } else {
            // Without preview data the no-image layout shows and the link layout hides.
            holder.noImageCampaignParent.setVisibility(View.VISIBLE);
            holder.linkLayoutCampaignParent.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the holder for a row type. Options are the grouped-content card, one feed_adapter
     * layout for regular, timeline and campaign rows, the write-post prompt, the grouped-timeline
     * card, or a data-bound recognition card. TYPE_PROGRESS, the -1 error type and any other value
     * get the progress row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LARGE_IMAGE:
                View mTypeLargeImageView = androidx.fragment.app.r_2.c(parent, R.layout.feed_adapter_grouped_content, parent, false);
                return new FeedPostViewHolder(this, mTypeLargeImageView);

            case TYPE_TIMELINE_POST:
                View mTypeTimelinePostView = androidx.fragment.app.r_2.c(parent, R.layout.feed_adapter, parent, false);
                return new FeedViewHolder(this, mTypeTimelinePostView);

            case TYPE_REGULAR_POST:
                View mTypeNormalPostView = androidx.fragment.app.r_2.c(parent, R.layout.feed_adapter, parent, false);
                return new FeedViewHolder(this, mTypeNormalPostView);

            case TYPE_CAMPAIGN:
                View mTypeCampaignView = androidx.fragment.app.r_2.c(parent, R.layout.feed_adapter, parent, false);
                return new FeedViewHolder(this, mTypeCampaignView);

            case TYPE_WRITE_POST:
                View mTypeWritePostView = androidx.fragment.app.r_2.c(parent, R.layout.write_post_feed, parent, false);
                return new WritePostViewHolder(this, mTypeWritePostView);
            case TYPE_TIMELINE_GROUP_CONTENT:
                View mRecentPublishedView = androidx.fragment.app.r_2.c(parent, R.layout.feed_adapter_timeline_grouped_content, parent, false);
                return new RecentPublishedViewHolder(this, mRecentPublishedView);
            case TYPE_RECOGNITION_POST:
                // This is the only place the adapter sets context, and only while it is still
                // null, from the parent.
                if (context == null) {
                    context = parent.getContext();
                }
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                FeedCardBinding feedCardBinding = (FeedCardBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.list_item_feed_recognition, parent, false);
                return new app.feed.click.FeedPostViewHolder(feedCardBinding);
            default:
                View progressView = androidx.fragment.app.r_2.c(parent, R.layout.item_progress_bar, parent, false);
                return new ProgressViewHolder(progressView);
        }
    }

    private void bindWritePost(final WritePostViewHolder holder) {
        // A non-blank stored placeholder text takes precedence over the default resource.
        if (AppUtils.isValidString(AppPreferences.getFeedPlaceholder())) {
            holder.writePostText.setText(AppPreferences.getFeedPlaceholder());
        } else {
            holder.writePostText.setText(context.getText(R.string.common_feed_placeholder));
        }

        // The bottom line shows only in the site feed when the layout is not wide.
        if (feedType == FeedType2.SITE && !AppUtils.isWideLayoutAlt(context)) {
            holder.bottomLinesLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLinesLayout.setVisibility(View.GONE);
        }

        // A stored small photo URL that either check below accepts is loaded, whether or not the
        // network is up. Otherwise the fixed URL literal is loaded.
        if (AppUtils.isNetworkAvailable() && AppPreferences.getSmallPhotoUrl() != null && !AppPreferences.getSmallPhotoUrl().isEmpty()) {
            AppUtils.loadProfileImage(AppPreferences.getSmallPhotoUrl(), context, holder.userImage, picasso);
        } else if(AppUtils.isNonEmpty(AppPreferences.getSmallPhotoUrl())) {
            AppUtils.loadProfileImage(AppPreferences.getSmallPhotoUrl(), context, holder.userImage, picasso);
        } else {
            AppUtils.loadProfileImage("https://company.example", context, holder.userImage, picasso);
        }
        // A tap hands the feed type and the holder to feedListener.writePostClick.
        holder.writePostLayout.setOnClickListener(view -> {
                        feedListener.writePostClick(feedType, holder);
        });
    }

    /**
     * Opens the screen for a NavigationEvent, chosen by its type. people opens the user's own
     * profile when the id matches the stored people id ignoring case, another profile for any
     * other non-null id, and nothing for null. site opens the site screen, and post opens the
     * shared post. contentDetail opens the browser when no content type is set, or otherwise a
     * detail screen by type. Unknown event types and unknown content types open nothing.
     */
    @Override
    public void onSharedPostClick(NavigationEvent event) {
        String name = event.getType();
        switch (name) {
            case "people":
                if(event.getPeopleId() != null && event.getPeopleId().equalsIgnoreCase(AppPreferences.getPeopleIdValue())){
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                }else if(event.getPeopleId() != null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", event.getPeopleId()).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                }
                break;

            case "site":
                // Ids accepted by the first AppUtils id check are sent as chatterGroupId. Others
                // are sent as siteId, together with access and featured flags. site_source depends
                // on the feed type.
                if(AppUtils.isSalesforceId(event.getSiteId())) {
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", event.getSiteId())
                            .putExtra("title", event.getSiteName()).putExtra("comingFromLink", true).putExtra("site_source", feedType == FeedType2.SITE ? "site_dashbaord" : "home_feed").putExtra("landTo", "0"));
                } else {
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", event.getSiteId()).putExtra("title", event.getSiteName())
                            .putExtra("categoryName", "")
                            .putExtra("siteId", event.getSiteId()).putExtra("isAccessRequested", false).putExtra("comingFromLink", true).putExtra("site_source", feedType == FeedType2.SITE ? "site_dashbaord" : "home_feed")
                            .putExtra("isFeatured", false));
                }
                break;
            case "post": {
                Intent intent = new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", event.getId());
                context.startActivity(intent);
                break;
            }

            case "contentDetail":

                if(event.getContentType() == null) {
                    AppUtils.openUrlInBrowser(context, event.getUrl());
                }else {

                    // The referral is logged as site_feed or home_feed by feed type, before the
                    // screen is chosen, so it is logged even for content types that match no case
                    // below.
                    if (feedType == FeedType2.SITE) {
                        AnalyticsLogger.getInstance().logContentReferral(event.getId(), event.getContentType(), "site_feed", "feed_post");
                    } else {
                        AnalyticsLogger.getInstance().logContentReferral(event.getId(), event.getContentType(), "home_feed", "feed_post");
                    }

                    String feedSource = "home_feed";
                    // The screenName extra follows searchQuery rather than the feed type: a
                    // non-blank query gives site_feed.
                    if (AppUtils.isValidString(searchQuery)) {
                        feedSource = "site_feed";
                    }

                    switch (StringUtils.normalize(event.getContentType())) {

                        case "event":
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", event.getTitle())
                                    .putExtra("siteId", event.getSiteId()).putExtra("contentId", event.getId()).putExtra("screenName", feedSource));
                            break;

                        case "blogpost":
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", event.getTitle()).putExtra("contentId", event.getId())
                                    .putExtra("screenName", feedSource));
                            break;
                        case "page":
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", event.getTitle())
                                    .putExtra("siteId", event.getSiteId()).putExtra("contentId", event.getId()).putExtra("screenName", feedSource));
                            break;
                        case "album":
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", event.getTitle())
                                    .putExtra("mediaId", "").putExtra("contentId", event.getId()).putExtra("siteId", event.getSiteId()).putExtra("screenName", feedSource));

                            break;
                    }
                }
                break;
        }
    }

    /**
     * Derives the next like count from the number the view currently shows. A like adds 1, and an
     * unlike subtracts 1 but never goes below 0: "4" liked gives 5, and "0" unliked gives 0. A
     * null or empty view, or text that is not an integer (which is logged), yields 0.
     */
    public final int adjustLikeCount(TextView txtViewLikeCount, boolean isLikeClicked) {
        int likeCount = 0;
        if (txtViewLikeCount != null && txtViewLikeCount.getText().length() > 0) {
            String textLike = txtViewLikeCount.getText().toString().trim();
            try {
                likeCount = Integer.parseInt(textLike);
                if (isLikeClicked) {
                    likeCount = likeCount + 1;
                } else {
                    if (!isLikeClicked && likeCount > 0) {
                        likeCount = likeCount - 1;
                    } else {
                        likeCount = 0;
                    }
                }
            } catch (Exception ex) {
                CrashReporter.logException(ex);
            }
        }
        return likeCount;
    }

    /**
     * Applies a finished like or unlike. The post's in-flight flag is cleared first, and while
     * context is null nothing else changes. An attached row gets its icon, tag and count from
     * adjustLikeCount, and the model takes the same values.
     */
    public final void updateLikeState(int position, boolean isLiked) {
        // Only positions inside the list are updated. When the row is not attached, only the
        // model is updated.
        if (items.size() > position) {
            items.get(position).setLikeUnlikeApiCallExecuting(false);
            if (context != null) {

                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder == null) {
                    // The model count moves by one and is floored at zero: a count of 0 with an
                    // unlike gives -1, which is stored as 0.
                    int modelCount = items.get(position).getLikeCount() + (isLiked ? 1 : -1);
                    items.get(position).setIsLiked(isLiked);
                    items.get(position).setLikeCount(Math.max(modelCount, 0));
                    return;
                }
                View itemLayout = viewHolder.itemView;

                // Views are looked up by id on the row, so the row's layout must contain
                // likeDImage and likeCount.
                ImageView imageLikeThumbnail = itemLayout.findViewById(R.id.likeDImage);
                TextView txtViewLikeCount = itemLayout.findViewById(R.id.likeCount);

                int likeCount = 0;
                if (isLiked) {
                    imageLikeThumbnail.setTag("likedAdded");
                    likeCount = adjustLikeCount(txtViewLikeCount, true);

                    AppUtils.tintLikedIcon(context);
                    imageLikeThumbnail.setImageResource(R.drawable.content_liked);

                    items.get(position).setIsLiked(true);
                } else {
                    imageLikeThumbnail.setTag("likedempty");
                    likeCount = adjustLikeCount(txtViewLikeCount, false);

                    imageLikeThumbnail.setImageResource(R.drawable.content_like);
                    AppUtils.setBlackIconDimmed(R.drawable.content_like, context);

                    items.get(position).setIsLiked(false);
                }

                // The count text is written in both branches and hidden at zero, matching
                // bindPostContent.
                if (likeCount > 0) {
                    txtViewLikeCount.setText(String.valueOf(likeCount));
                    txtViewLikeCount.setVisibility(View.VISIBLE);
                } else {
                    txtViewLikeCount.setText(String.valueOf(likeCount));
                    txtViewLikeCount.setVisibility(View.GONE);
                }

                // The model takes the count derived from the view, not one computed from its own
                // previous value.
                items.get(position).setLikeCount(likeCount);
            }
        }
    }

    /**
     * Writes only the author's name into textView, with the whole name as a span that opens the
     * author's profile. The post must have an author, and the name's length bounds the span.
     */
    public final void bindAuthorName(FeedPost item, TextView textView) {
        NavigationEvent personEvent = DrawableUtils.createPersonEvent(item.getAuthoredBy().getUserId());
        ClickSpan personEventSpan = new ClickSpan(personEvent, this, ContextCompat.getColor(context, R.color.black_90),3);
        String text = "" + item.getAuthoredBy().getName();
        SpannableString spannableString = new SpannableString(text);
        UiUtils.setClickableSpan(personEventSpan, spannableString, 0, item.getAuthoredBy().getName().length(), ContextCompat.getColor(context, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf"));
        androidx.fragment.app.r_2.v(textView, spannableString);
    }

    
    /**
     * Recognition rows bind themselves. The holder receives the post, the shared expand/collapse
     * helper, Picasso, this adapter twice, the listener, the feed type and imageWidth.
     */
    private void bindListRecognitionFeed(app.feed.click.FeedPostViewHolder holder, int position) {
        FeedPost item = items.get(position);
        holder.bind(position, item, expandCollapseHelper, picasso, this, feedListener, this, feedType, imageWidth, false);
    }

    /**
     * The index is the tile's position in files; the AlbumOpenClickListener receives it together
     * with the list.
     */
    public final void setImageClick(ImageView imageView, int position, ArrayList<FeedFile> files) {
        imageView.setOnClickListener(new AlbumOpenClickListener(this, files, position, 1));
    }

    /**
     * Enables or disables all six image tiles together. It is called with false for failed posts
     * and with true for uploaded ones.
     */
    public static void setActionsEnabled(FeedViewHolder holder, boolean shouldEnable) {
        holder.singleImageView.setEnabled(shouldEnable);
        holder.firstImage.setEnabled(shouldEnable);
        holder.firstImageOfThree.setEnabled(shouldEnable);
        holder.secondImage.setEnabled(shouldEnable);
        holder.secondImageOfThree.setEnabled(shouldEnable);
        holder.thirdImage.setEnabled(shouldEnable);
    }

    /**
     * Splits the post's files into media and documents. Up to three media tiles are drawn, with
     * play marks for videos and a "+N" count beyond three. Documents are listed in a nested
     * RecyclerView whose adapter receives filesEnabled. With no files, everything is hidden.
     */
    public final void bindAttachments(FeedViewHolder holder, int position, boolean filesEnabled) {

        List<FeedFile> filesList = items.get(position).getListOfFiles();

        if (filesList != null && items.get(position).getListOfFiles().size() > 0) {
            ArrayList<FeedFile> mediaFiles = new ArrayList<>();
            ArrayList<FeedFile> documentFiles = new ArrayList<>();
            for (int j = 0; j < items.get(position).getListOfFiles().size(); j++) {

                // Media are images whose provider is blank or exactly "intranet", plus any file
                // whose provider is "native_video" in any case. Everything else, including null
                // entries, goes to the documents list.
                if (items.get(position).getListOfFiles().get(j) != null &&
                        (((items.get(position).getListOfFiles().get(j).isImage()) && (!AppUtils.isValidString(items.get(position).getListOfFiles().get(j).getProvider()) || items.get(position).getListOfFiles().get(j).getProvider().equals("intranet")))
                                || (AppUtils.isValidString(items.get(position).getListOfFiles().get(j).getProvider()) && items.get(position).getListOfFiles().get(j).getProvider().equalsIgnoreCase("native_video")))) {
                    mediaFiles.add(items.get(position).getListOfFiles().get(j));
                } else {
                    documentFiles.add(items.get(position).getListOfFiles().get(j));
                }
            }

            AppUtils.tintGray2Icon(R.drawable.album_detail_place_empty, context);
            if (mediaFiles.size() > 0) {
                Point displaySize = new Point();
                display.getSize(displaySize);
                int width = displaySize.x;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                int densityDpi = displayMetrics.densityDpi;

                holder.imagesParentLayout.setVisibility(View.VISIBLE);

                // source of the last image shown in the current layout
                ImageSource imageSource = null;

                // A single media file fills the single-image view, with a play mark for videos,
                // and Glide loads it into a FeedImageTarget that receives the density. A file
                // without a thumbnail loads nothing.
                if (mediaFiles.size() == 1) {

                    holder.singleImageView.setVisibility(View.VISIBLE);
                    holder.threeImagesParentView.setVisibility(View.GONE);
                    holder.twoImagesParentView.setVisibility(View.GONE);

                    if (AppUtils.isValidString(mediaFiles.get(0).getProvider()) && mediaFiles.get(0).getProvider().equalsIgnoreCase("native_video")) {
                        holder.singleImagePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        }
                    } else {
                        holder.singleImagePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        }
                    }
                    if (imageSource != null) {
                        // disallowHardwareConfig keeps Glide from decoding into hardware bitmaps,
                        // whose pixels the CPU cannot read.
                        glideManager.load(imageSource).centerCrop().disallowHardwareConfig()
                                .into(new FeedImageTarget(this, holder, densityDpi));
                    }
                } else if (mediaFiles.size() == 2) {

                    ImageSource firstSource;
                    if (AppUtils.isValidString(mediaFiles.get(0).getProvider()) && mediaFiles.get(0).getProvider().equalsIgnoreCase("native_video")) {
                        holder.firstImagePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            firstSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        } else {
                            firstSource = null;
                        }
                    } else {
                        holder.firstImagePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            firstSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        } else {
                            firstSource = null;
                        }
                    }

                    if (AppUtils.isValidString(mediaFiles.get(1).getProvider()) && mediaFiles.get(1).getProvider().equalsIgnoreCase("native_video")) {
                        holder.secondImagePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(1).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(1).getThumbnail());
                        }
                    } else {
                        holder.secondImagePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(1).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(1).getThumbnail());
                        }
                    }

                    // Two tiles share the screen width minus 25 dp. With a 1080 px screen at 3 px
                    // per dp, each square tile is (1080 − 75) / 2 = 502 px.
                    int decideSize = width - (int) AppUtils.dpToPxWithContext(5 * 5, context);
                    decideSize = decideSize / 2;

                    holder.singleImageView.setVisibility(View.GONE);
                    holder.twoImagesParentView.setVisibility(View.VISIBLE);
                    holder.threeImagesParentView.setVisibility(View.GONE);

                    holder.firstImage.setVisibility(View.VISIBLE);
                    holder.firstImage.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                    holder.firstImage.setMaxWidth(decideSize);
                    holder.firstImage.setMinimumWidth(decideSize);
                    holder.firstImage.setMaxHeight(decideSize);
                    holder.firstImage.setMinimumHeight(decideSize);
                    holder.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    holder.secondImage.setMaxWidth(decideSize);
                    holder.secondImage.setMinimumWidth(decideSize);
                    holder.secondImage.setMaxHeight(decideSize);
                    holder.secondImage.setMinimumHeight(decideSize);
                    holder.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (firstSource != null) {
                        glideManager.load(firstSource).centerCrop().disallowHardwareConfig()
                                .into(holder.firstImage);
                    }
                    holder.secondImage.setVisibility(View.VISIBLE);
                    holder.secondImage.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                    if (imageSource != null) {
                        glideManager.load(imageSource).centerCrop().disallowHardwareConfig()
                                .into(holder.secondImage);
                    }
                } else {
                    holder.singleImageView.setVisibility(View.GONE);
                    holder.threeImagesParentView.setVisibility(View.VISIBLE);
                    holder.twoImagesParentView.setVisibility(View.GONE);

                    ImageSource firstSource;
                    if (AppUtils.isValidString(mediaFiles.get(0).getProvider()) && mediaFiles.get(0).getProvider().equalsIgnoreCase("native_video")) {
                        holder.firstImageOfThreePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            firstSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        } else {
                            firstSource = null;
                        }
                    } else {
                        holder.firstImageOfThreePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(0).getThumbnail() != null) {
                            firstSource = ImageUrls.toImageSource(mediaFiles.get(0).getThumbnail());
                        } else {
                            firstSource = null;
                        }
                    }

                    ImageSource secondSource;
                    if (AppUtils.isValidString(mediaFiles.get(1).getProvider()) && mediaFiles.get(1).getProvider().equalsIgnoreCase("native_video")) {
                        holder.secondImageOfThreePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(1).getThumbnail() != null) {
                            secondSource = ImageUrls.toImageSource(mediaFiles.get(1).getThumbnail());
                        } else {
                            secondSource = null;
                        }
                    } else {
                        holder.secondImageOfThreePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(1).getThumbnail() != null) {
                            secondSource = ImageUrls.toImageSource(mediaFiles.get(1).getThumbnail());
                        } else {
                            secondSource = null;
                        }
                    }

                    if (AppUtils.isValidString(mediaFiles.get(2).getProvider()) && mediaFiles.get(2).getProvider().equalsIgnoreCase("native_video")) {
                        holder.thirdImagePlay.setVisibility(View.VISIBLE);
                        if (mediaFiles.get(2).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(2).getThumbnail());
                        }
                    } else {
                        holder.thirdImagePlay.setVisibility(View.GONE);
                        if (mediaFiles.get(2).getThumbnail() != null) {
                            imageSource = ImageUrls.toImageSource(mediaFiles.get(2).getThumbnail());
                        }
                    }

                    // Three tiles share the width minus 30 dp: at 1080 px and 3 px per dp, each is
                    // (1080 − 90) / 3 = 330 px. The "+N" overlay is given the same minimum size as
                    // a tile.
                    int decideSize = width - (int) AppUtils.dpToPxWithContext(3 * 10, context);
                    decideSize = decideSize / 3;

                    holder.firstImageOfThree.setVisibility(View.VISIBLE);
                    holder.firstImageOfThree.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                    holder.firstImageOfThree.setMaxWidth(decideSize);
                    holder.firstImageOfThree.setMinimumWidth(decideSize);
                    holder.firstImageOfThree.setMaxHeight(decideSize);
                    holder.firstImageOfThree.setMinimumHeight(decideSize);
                    holder.firstImageOfThree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    holder.secondImageOfThree.setMaxWidth(decideSize);
                    holder.secondImageOfThree.setMinimumWidth(decideSize);
                    holder.secondImageOfThree.setMaxHeight(decideSize);
                    holder.secondImageOfThree.setMinimumHeight(decideSize);
                    holder.secondImageOfThree.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    holder.thirdImage.setMaxWidth(decideSize);
                    holder.thirdImage.setMinimumWidth(decideSize);
                    holder.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.thirdImage.setMaxHeight(decideSize);
                    holder.thirdImage.setMinimumHeight(decideSize);

                    holder.imageCount.setMinimumHeight(decideSize);
                    holder.imageCount.setMinimumWidth(decideSize);

                    if (firstSource != null) {
                        // The three-tile layout also turns off Glide's transition with
                        // dontAnimate.
                        glideManager.load(firstSource).centerCrop().dontAnimate().disallowHardwareConfig()
                                .into(holder.firstImageOfThree);
                    }

                    holder.secondImageOfThree.setVisibility(View.VISIBLE);
                    holder.secondImageOfThree.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                    if (secondSource != null) {
                        glideManager.load(secondSource).centerCrop().dontAnimate().disallowHardwareConfig()
                                .into(holder.secondImageOfThree);
                    }

                    holder.thirdImage.setVisibility(View.VISIBLE);
                    holder.thirdImage.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                    if (imageSource != null) {
                        glideManager.load(imageSource).centerCrop().dontAnimate().disallowHardwareConfig()
                                .into(holder.thirdImage);
                    }
                    // Beyond three media, the third tile shows the rest as "+N", so five media
                    // show "+2".
                    if (mediaFiles.size() > 3) {
                        holder.imageCount.setVisibility(View.VISIBLE);
                        holder.imageCount.setText("+" + (mediaFiles.size() - 3));
                    } else {
                        holder.imageCount.setVisibility(View.GONE);
                    }
                }

                // Click handlers are attached to all six tiles whichever layout is visible, each
                // with its index into mediaFiles. The count overlay opens at index 2.
                setImageClick(holder.singleImageView, 0, mediaFiles);
                setImageClick(holder.firstImage, 0, mediaFiles);
                setImageClick(holder.firstImageOfThree, 0, mediaFiles);
                setImageClick(holder.secondImage, 1, mediaFiles);
                setImageClick(holder.secondImageOfThree, 1, mediaFiles);
                setImageClick(holder.thirdImage, 2, mediaFiles);

                holder.imageCount.setOnClickListener(new AlbumOpenClickListener(this, mediaFiles, 2, 0));

            } else {
                // With no media, the whole image area and all three layouts are hidden.
                holder.imagesParentLayout.setVisibility(View.GONE);
                holder.singleImageView.setVisibility(View.GONE);
                holder.threeImagesParentView.setVisibility(View.GONE);
                holder.twoImagesParentView.setVisibility(View.GONE);
            }

            if (documentFiles.size() > 0) {
                holder.fileParentLayout.setVisibility(View.VISIBLE);
                // Documents get a fresh FilesAdapter on each bind, laid out vertically
                // (orientation 1) and not reversed; filesEnabled is passed to the adapter.
                FilesAdapter adapter = new FilesAdapter(documentFiles, filesEnabled, 1);

                RecyclerView mRecyclerView = holder.filesRecyclerView;
                mRecyclerView.setHasFixedSize(true);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), 1, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setAdapter(adapter);
            } else {
                holder.fileParentLayout.setVisibility(View.GONE);
            }
        } else {
            // With no files at all, both the file list and the image area are hidden.
            holder.fileParentLayout.setVisibility(View.GONE);
            holder.imagesParentLayout.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
            holder.threeImagesParentView.setVisibility(View.GONE);
            holder.twoImagesParentView.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the preview for video links. A black_20 SRC_ATOP filter dims the preview image, the
     * play button shows and the placeholder hides, and applyOverlay picks a black or a transparent
     * layout background. Other links get a transparent background and no play button.
     */
    public static void applyVideoOverlay(ExternalLink externalLink, FeedViewHolder holder, boolean applyOverlay) {
        if (externalLink.getType().equalsIgnoreCase("video")) {

            int overlayColor = ContextCompat.getColor(AppContext.instance, R.color.black_20);

            PorterDuffColorFilter filter = new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP);
            holder.linkImagePreview.setColorFilter(filter);


            holder.videoPlayButton.setVisibility(View.VISIBLE);
            holder.placeholderLinkPreview.setVisibility(View.GONE);

            if (applyOverlay) {
                holder.videoLayout.setBackgroundColor(ContextCompat.getColor(AppContext.instance, R.color.black));
            } else {
                holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            holder.videoLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.videoPlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the profile of the author at position: the user's own profile when the author's user
     * id equals the stored people id ignoring case, otherwise the other-profile screen with that
     * id. It uses the adapter's context, which must already be set.
     */
    public static void openAuthorProfile(FeedAdapter adapter, int position) {
        List<FeedPost> items = adapter.items;
        if (items.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(AppPreferences.getPeopleIdValue())) {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                    .putExtra("contentType", "SelfProfile"));
        } else {
            adapter.context.startActivity(new Intent(adapter.context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed")
                    .putExtra("peopleId", items.get(position).getAuthoredBy().getUserId())
                    .putExtra("contentType", "OtherProfile"));
        }
    }

    /**
     * Logs the reply action with the post id and a source derived from the feed type, then hands
     * the post and the timeline flag to redirecToReply.
     */
    public static void handleReplyClick(FeedAdapter adapter, FeedPost item, boolean isFromTimeline) {
        AnalyticsLogger.getInstance();
        String itemId = item.getId();
        Bundle bundle = new Bundle();
        ViewUtils.putUserAndPostId(bundle, "user_id", "post_id", itemId);
        bundle.putString("source", AnalyticsLogger.getSourceName(adapter.feedType));
        // The event name passes through StringUtils.normalize before it is logged on the app's
        // analytics instance.
        AppContext.instance.analytics.logEvent(StringUtils.normalize("event_feed_reply_action"), bundle);
        adapter.feedListener.redirecToReply(item, isFromTimeline);
    }

    /**
     * Builds the vote button background: a rectangle with 2 dp corners and a 1 dp stroke. The
     * stroke uses the brand colour when an answer is selected, and the alpha brand colour
     * otherwise. setCornerRadii takes an x and a y radius for each of the four corners, hence
     * eight equal values.
     */
    public final GradientDrawable createPollBackground(boolean isSelected) {
        GradientDrawable drawable = GradientFactory.create(0);
        if (isSelected) {
            drawable.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColor());
        } else {
            drawable.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColorWithAlpha());
        }
        int radius = AppUtils.dpToPx(2.0f);
        float[] cornerRadii = new float[8];
        float cornerRadius = radius;
        for (int index = 0; index < cornerRadii.length; index++) {
            cornerRadii[index] = cornerRadius;
        }
        drawable.setCornerRadii(cornerRadii);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /**
     * Returns the HTML to show for a post. A link with a type keeps the body, turning an exact
     * "<p></p>" (ignoring case) into empty text. A link with a URL but no type gets an empty
     * paragraph and an anchor appended: body "<p>Hi</p>", URL u and title t give
     * "<p>Hi</p><p></p><a href='u'>t</a>". A post without a link returns its body unchanged.
     */
    public final String getDisplayBody(FeedPost item) {
        String body;
        if (item.getLink() != null && item.getLink().getType() != null) {
            body = item.getBody();
            if (body.equalsIgnoreCase("<p></p>")) {
                body = "";
            }
        } else if (item.getLink() != null && item.getLink().getUrl() != null) {
            body = item.getBody();
            String url = item.getLink().getUrl();
            String urlTitle = item.getLink().getTitle();
            body = body + "<p></p>" + "<a href='" + url + "'>" + urlTitle + "</a>";
        } else {
            body = item.getBody();
        }

        return body;
    }

    /**
     * Renders HTML into textView. HtmlTagHandler.prepareHtml prepares the text, which is then
     * parsed with a new HtmlTagHandler. Every URLSpan is swapped for a NoUnderlineUrlSpan with the
     * same URL, range and flags.
     */
    public static void setLinkedText(TextView textView, String text){
        String prepared = HtmlTagHandler.prepareHtml(text);
        CharSequence cs;
        // On API 24 and above, the prepared text and the tag handler go to a_2.e. Older versions
        // use the three-argument Html.fromHtml with no image getter.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            cs = kotlin.streams.jdk8.a_2.e(prepared, new HtmlTagHandler());
        }else {
            cs = Html.fromHtml(prepared, null, new HtmlTagHandler());
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(cs);

        int end = cs.length();
        URLSpan[] urls = ssb.getSpans(0, end, URLSpan.class);
        for (URLSpan urlSpan : urls) {
            int spanStart = ssb.getSpanStart(urlSpan);
            int spanEnd =  ssb.getSpanEnd(urlSpan);
            int spanFlags = ssb.getSpanFlags(urlSpan);
            URLSpan urlSpan2 = new NoUnderlineUrlSpan(urlSpan.getURL());
            // The replacement is set before the old span is removed, reusing the start, end and
            // flags read while the old span was still attached.
            ssb.setSpan(urlSpan2, spanStart, spanEnd, spanFlags);
            ssb.removeSpan(urlSpan);
        }

        textView.setText(ssb);

        //Add SpanMovement Method
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
