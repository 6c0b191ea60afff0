/*
 * Binds reply comments into a RecyclerView, either as full reply rows or as progress rows for null
 * entries in the item list. onCreateViewHolder and getItemViewType agree on view type 0 for
 * replies, and onBindViewHolder fills each reply row from its FeedComment: author, highlight
 * outline, body text, link preview, image gallery, file list and like state. Link previews run in
 * two passes: while an item has no external link, binding asks the fragment's linkViewModel to
 * load an embed for the first URL. Once an external link is present on the item, the next bind
 * draws the preview. The adapter keeps the caller's list by reference, so updateLikeState and the
 * bind code read and write the same FeedComment objects the fragment holds.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.HolderLoadCallback;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageSizeTarget;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyClickListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageSizeTarget2;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedFile;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;

import base.AppContext;
import binding.BindingAdapters;
import cache.ImageCache;
import crash.CrashReporter;
import drawable.DrawableUtils;
import feedfiles.FilesAdapter;
import contentmodel2.ExternalLink;
import app.net.AppPreferences;
import app.common.ProgressViewHolder;
import util.AppUtils;
import app.util2.EventNorneToHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the link-click receiver for the expand/collapse helper built in the constructor,
 * which is given this adapter, so taps on links in a reply body come back through clickedLink.
 */
public final class ReplyFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseTextView$LinksClickInterface {
    /**
     * Used as the context for binding and as the origin of every Intent the adapter starts.
     */
    public final Activity activity;
    /**
     * The same list object the caller passed in, not a copy; a null entry makes its position a
     * progress row.
     */
    public final List<FeedComment> items;
    public final String source;
    /**
     * Created from the application-wide context, so these Glide requests follow the application's
     * lifecycle rather than this activity's.
     */
    public final RequestManager glideManager;
    /**
     * When false, no row gets the highlight outline, whatever the comment's flag or
     * highlightedPostId say.
     */
    public final boolean highlightEnabled;
    /**
     * Queried on every bind that has gallery media, for the screen width used to size the two- and
     * three-image grids.
     */
    public final Display display;
    /**
     * Stroke width of the highlight outline, converted once from 1dp to pixels.
     */
    public final int strokeWidth;
    /**
     * Radius in pixels, from 10dp, applied to all four corners of the highlight outline.
     */
    public final int cornerRadius;
    /**
     * Adapter-private Picasso instance used for profile images and for link-card thumbnails.
     */
    public final Picasso picasso;
    /**
     * One drawable instance, restyled and set as background on every highlighted row, so all
     * highlighted rows share its stroke and radii.
     */
    public final GradientDrawable highlightDrawable = new GradientDrawable();
    /**
     * Compared case-insensitively with each comment id; while it is empty, only a comment's own
     * highlight flag can trigger the outline.
     */
    public String highlightedPostId = "";

    /**
     * Its linkViewModel receives embed requests for replies whose link preview has not been
     * fetched yet.
     */
    public final ReplyFragment fragment;
    /**
     * Lets updateLikeState find the on-screen holder for an adapter position.
     */
    public final RecyclerView recyclerView;
    /**
     * Truncates reply bodies to three lines with the localized "see more" label and sends link
     * taps to this adapter.
     */
    public final EventNorneToHelper expandCollapseHelper;
    /**
     * Receives every link tap that clickedLink does not handle as a video link.
     */
    public final ReplyAdapter.LinkClicked linkClickListener;

    /**
     * Builds its own Picasso pipeline from the global application context, so AppContext.instance
     * must be set before any instance is created. Otherwise the constructor throws
     * IllegalArgumentException before it assigns any field.
     */
    public ReplyFeedAdapter(FragmentActivity activity,
                            ReplyFragment replyFragment,
                            ArrayList<FeedComment> arrayList,
                            RecyclerView rvFeed,
                            Display display,
                            String addedFrom,
                            ReplyAdapter.LinkClicked linkClickListener,
                            boolean highlightEnabled) {
        // Picasso instance built by hand on the application context
        Context ctx = AppContext.instance;
        if (ctx == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Holding the application context rather than the activity keeps the image pipeline from
        // keeping a finished activity alive.
        Context appContext = ctx.getApplicationContext();
        // Image downloads reuse the OkHttp client that AppUtils supplies, so they share its
        // configuration.
        OkHttp3Downloader downloader = new OkHttp3Downloader(AppUtils.getOkHttpClient());
        ImageCache cache = new ImageCache(appContext, 2);
        f0_2 executorService = new f0_2();
        // The identity transformer passes each Picasso request on unchanged.
        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(appContext, executorService, c0_2.m, downloader, cache, stats);
        this.picasso = new c0_2(appContext, dispatcher, cache, null, transformer, stats);

        this.strokeWidth = AppUtils.dpToPxInt(1f);
        this.cornerRadius = AppUtils.dpToPxInt(10f);
        this.activity = activity;
        this.items = arrayList;
        this.source = addedFrom;
        this.display = display;
        this.glideManager = Glide.with(AppContext.instance);
        this.highlightEnabled = highlightEnabled;
        this.fragment = replyFragment;
        this.recyclerView = rvFeed;
        // Same line count and label as the setExpandableText call in onBindViewHolder, which
        // repeats them for each row.
        this.expandCollapseHelper = new EventNorneToHelper(this, 3, AppContext.instance.getResources().getString(R.string.common_see_more));
        this.linkClickListener = linkClickListener;
    }

    /**
     * Chooses where an external link opens. Stream and Panopto links leave the in-app player;
     * embedded HTML and vbrick links open the player with a derived URL; any other link opens the
     * player with its plain URL, as does a link without a provider name.
     */
    public final void openExternalLink(final ExternalLink link) {
        // The first check calls equalsIgnoreCase on the literal, so a null provider name simply
        // fails it. The second guards with isValidString before dereferencing. Order matters: the
        // HTML test comes before the provider-name test that follows it, so a link with both
        // non-empty HTML and that provider name opens the URL extracted from the HTML, not
        // getvBrickVideoUrl().
        if ("microsoftstream".equalsIgnoreCase(link.getProviderName())) {
            AppUtils.openInMicrosoftStream(this.activity, link.getUrl());
        } else if (AppUtils.isValidString(link.getProviderName()) && link.getProviderName().equalsIgnoreCase("Panopto")) {
            AppUtils.openUrlInBrowser(this.activity, link.getUrl());
        } else if (AppUtils.isValidString(link.getHtml())) {
            this.activity.startActivity((new Intent(this.activity, LinkVideosViewActivity.class)).putExtra("comingFrom", "reply").putExtra("url", AppUtils.extractImageSrc(link.getHtml())));
        } else if ("vbrick".equalsIgnoreCase(link.getProviderName())) {
            this.activity.startActivity((new Intent(this.activity, LinkVideosViewActivity.class)).putExtra("comingFrom", "reply").putExtra("url", link.getvBrickVideoUrl()));
        } else {
            this.activity.startActivity((new Intent(this.activity, LinkVideosViewActivity.class)).putExtra("comingFrom", "reply").putExtra("url", link.getUrl()));
        }

    }

    /** The view holder's form of {@link #openAuthorProfile(ReplyFeedAdapter, int)}, for this adapter. */
    public final void openAuthorProfile(int position) {
        openAuthorProfile(this, position);
    }

    /**
     * A reply by the signed-in user (user ids compared ignoring case) opens the self-profile
     * screen. Any other author opens the other-profile screen, with the author's id passed as
     * peopleId. The item at position must have an author with a non-null user id, since both are
     * dereferenced without checks.
     */
    public static void openAuthorProfile(final ReplyFeedAdapter adapter, final int position) {
        if (adapter.items.get(position).getAuthoredBy().getUserId().equalsIgnoreCase(AppPreferences.getCurrentUserId())) {
            adapter.activity.startActivity((new Intent(adapter.activity, DetailActivity_All.class)).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
        } else {
            adapter.activity.startActivity((new Intent(adapter.activity, DetailActivity_All.class)).putExtra("comingFrom", "contentFeed").putExtra("peopleId", adapter.items.get(position).getAuthoredBy().getUserId()).putExtra("contentType", "OtherProfile"));
        }

    }

    /**
     * Sets the enabled state on all six gallery image views across the single, two- and
     * three-image layouts together. Disabled views do not deliver their click listeners, so a
     * failed post's images cannot be opened.
     */
    public static void setActionsEnabled(final ReplyViewHolder holder, final boolean enable) {
        holder.getSingleImage().setEnabled(enable);
        holder.getFirstImage().setEnabled(enable);
        holder.getFirstImageOfThree().setEnabled(enable);
        holder.getSecondImage().setEnabled(enable);
        holder.getSecondImageOfThree().setEnabled(enable);
        holder.getThirdImage().setEnabled(enable);
    }

    /**
     * The link type must be non-null. For a video it darkens the thumbnail with a black_20 color
     * filter, shows the play button and hides the placeholder. Any other type only hides the play
     * button, leaving any earlier color filter and the placeholder state unchanged.
     */
    public static void applyVideoOverlay(final ExternalLink link, final ReplyViewHolder holder) {
        if (link.getType().equalsIgnoreCase("video")) {
            int color = ContextCompat.getColor(AppContext.instance, R.color.black_20);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            holder.getLinkImageView().setColorFilter(filter);
            holder.getVideoPlayButton().setVisibility(View.VISIBLE);
            holder.getLinkPlaceholderLayout().setVisibility(View.GONE);
        } else {
            holder.getVideoPlayButton().setVisibility(View.GONE);
        }

    }

    /**
     * Returns 0 for a non-null item and 1 for a null item or a null or empty list. It returns -1
     * after logging when the lookup throws, for example for a position past the end.
     * onCreateViewHolder turns every value other than 0 into a progress row.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType = 1;

        try {
            if (this.items != null && this.items.size() > 0) {
                if (this.items.get(position) != null) {
                    viewType = 0;
                }

                return viewType;
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
            e.printStackTrace();
            return -1;
        }

        return viewType;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than failing.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Progress rows need no binding; only reply rows are filled in.
        if (holder.getItemViewType() == 0) {

            ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            Context context = this.activity;

            AppUtils.tintGray2Icon(R.drawable.more_dots, context);
            FeedComment comment = this.items.get(position);
            AppUtils.tintGray2Icon(R.drawable.link_placeholder_feed, context);
            AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context);
            // The overflow button appears only on the signed-in user's own replies; the null
            // checks let comments without an author, or without an author id, fall through to the
            // hidden case.
            if (comment.getAuthoredBy() != null && comment.getAuthoredBy().getUserId() != null && comment.getAuthoredBy().getUserId().equalsIgnoreCase(AppPreferences.getCurrentUserId())) {
                replyHolder.getMoreButton().setVisibility(View.VISIBLE);
            } else {
                replyHolder.getMoreButton().setVisibility(View.GONE);
            }

            AuthoredBy authoredBy = comment.getAuthoredBy();
            View container = replyHolder.getBorderLayout();
            // Outlined when highlighting is enabled and either the comment's own highlight flag is
            // set or its non-null id equals highlightedPostId ignoring case. An empty
            // highlightedPostId never matches an id.
            if (this.highlightEnabled && (comment.getHighlight()
                    || !this.highlightedPostId.isEmpty() && comment.getId() != null && this.highlightedPostId.equalsIgnoreCase(comment.getId()))) {
                // Outlined background for the highlighted reply, with a task posted after five seconds
                GradientDrawable drawable = this.highlightDrawable;
                // Gradient type 0 and shape 0 are GradientDrawable.LINEAR_GRADIENT and RECTANGLE.
                drawable.setGradientType(0);
                drawable.setStroke(this.strokeWidth, AppPreferences.getBrandColor());
                drawable.setShape(0);
                // Eight values give an x and y radius for each of the four corners, all equal
                // here, so every corner is rounded the same.
                drawable.setCornerRadii(new float[]{(float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius});
                container.setBackground(drawable);
                // The UiTaskRunnable, given this adapter and the holder, runs on the UI thread
                // 5000 ms later through the container's message queue.
                container.postDelayed(new UiTaskRunnable(18, this, replyHolder), 5000L);
            } else {
                // Recycled holders may still carry the highlight outline, so non-highlighted rows
                // must reset the normal background explicitly.
                container.setBackground(DrawableUtils.getDrawable(context, R.drawable.reply_background));
            }

            if (authoredBy != null && AppUtils.isNonEmpty(authoredBy.getImg())) {
                // Picasso loads the author's image into the profile view; without an author image
                // a fixed URL string is passed to the same loader instead.
                AppUtils.loadProfileImage(authoredBy.getImg(), context, replyHolder.getUserProfileImage(), this.picasso);
            } else {
                AppUtils.loadProfileImage("https://placeholder.example", context, replyHolder.getUserProfileImage(), this.picasso);
            }

            TextView bodyText = replyHolder.getCommentText();
            // A null or empty body hides the text view; otherwise the row position is stored as
            // the view's tag before the helper sets the text.
            if (comment.getBody() != null && !comment.getBody().isEmpty()) {
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setLinksClickable(true);
                bodyText.setTag(position);
                FeedComment reply = this.items.get(position);
                // For posts of type "link", an anchor is appended to the body, so getLink() must
                // then be non-null. For example, body "Hi", link URL u and title T become "Hi<a
                // href='u'>T</a> ", which the helper shows truncated to three lines.
                this.expandCollapseHelper.setExpandableText(this.activity, replyHolder.getCommentText(), 3, AppContext.instance.getResources().getString(R.string.common_see_more),
                        true, reply.getPostType() != null && reply.getPostType().equals("link") ?
                                reply.getBody().concat("<a href='" + reply.getLink().getUrl() + "'>" +
                                        reply.getLink().getTitle() + "</a> ") : reply.getBody()
                );
                // LinkMovementMethod makes the anchors in the text respond to taps; without it
                // links would render but not be clickable.
                bodyText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                bodyText.setVisibility(View.GONE);
            }

            View linkPreview = replyHolder.getLinkPreviewLayout();
            // A preview is considered only when the comment's first listed link is a valid string;
            // later links in the list are ignored.
            if (comment.getListOfLinks() != null && comment.getListOfLinks().size() > 0 && AppUtils.isValidString(comment.getListOfLinks().get(0))) {
                String urll = comment.getListOfLinks().get(0);
                TextView linkHost = replyHolder.getLinkUrlText();
                // A stored external link means the embed has already been fetched, so the preview
                // is drawn; without one, an embed request is issued below instead.
                if (this.items.get(position).getExternalLink() != null) {
                    ExternalLink link = this.items.get(position).getExternalLink();
                    if (link != null) {
                        // Links whose type is "UNSUPPORTED" (any case) get no preview at all.
                        if (AppUtils.isValidString(link.getType()) && link.getType().equalsIgnoreCase("UNSUPPORTED")) {
                            linkPreview.setVisibility(View.GONE);
                        } else {
                            linkPreview.setVisibility(View.VISIBLE);

                            try {
                                String url = link.getUrl();
                                linkHost.setText((new URL(url)).getHost().replaceAll("(?i)^www\\.", ""));
                            } catch (Exception e) {
                                CrashReporter.logException(e);
                                e.printStackTrace();
                            }

                            // The link URL is kept on the host view as its tag.
                            linkHost.setTag(link.getUrl());
                            linkPreview.setOnClickListener(new ReplyClickListener(4, this, link, replyHolder));
                            if (AppUtils.isValidString(link.getTitle())) {
                                replyHolder.getLinkTitleText().setText(link.getTitle());
                                replyHolder.getLinkTitleText().setVisibility(View.VISIBLE);
                                replyHolder.getLinkTitleLayout().setVisibility(View.VISIBLE);
                            } else {
                                replyHolder.getLinkTitleLayout().setVisibility(View.VISIBLE);
                                replyHolder.getLinkTitleText().setVisibility(View.GONE);
                            }

                            // Non-video links with a thumbnail or a title use the compact card
                            // layout; videos, and links with neither, use the large single-image
                            // layout in the else branch.
                            if (!link.getType().equalsIgnoreCase("video") && (AppUtils.isValidString(link.getThumbnailUrl()) || AppUtils.isValidString(link.getTitle()))) {
                                replyHolder.getSingleImageLayout().setVisibility(View.GONE);
                                replyHolder.getCompleteLinkLayout().setVisibility(View.VISIBLE);
                                RoundedImageView linkThumbnail = replyHolder.getLinkImagePreview();
                                if (AppUtils.isValidString(link.getThumbnailUrl())) {
                                    // Picasso fits and center-crops the normalized thumbnail URL
                                    // into the card, with a callback that gets the adapter, the
                                    // holder and the link.
                                    RequestCreator request = this.picasso.load(AppUtils.normalizeBaseUrl(link.getThumbnailUrl()));
                                    request.fit();
                                    request.centerCrop();
                                    request.into(linkThumbnail, new HolderLoadCallback(this, replyHolder, link, 1));
                                } else {
                                    // No thumbnail: the card shows the placeholder layout. Because
                                    // this branch is reached only for non-video links,
                                    // applyVideoOverlay here just hides the play button.
                                    linkThumbnail.setVisibility(View.GONE);
                                    replyHolder.getLinkPlaceholderLayout().setVisibility(View.VISIBLE);
                                    applyVideoOverlay(link, replyHolder);
                                }
                            } else {
                                String thumbnailUrl;
                                // Videos use their thumbnail URL; a non-video link that reached
                                // this branch has neither thumbnail nor title, so its own URL is
                                // tried as the image source.
                                if (link.getType().equalsIgnoreCase("video")) {
                                    thumbnailUrl = link.getThumbnailUrl();
                                } else {
                                    thumbnailUrl = link.getUrl();
                                }
                                replyHolder.getCompleteLinkLayout().setVisibility(View.GONE);
                                replyHolder.getSingleImageLayout().setVisibility(View.VISIBLE);
                                if (AppUtils.isValidString(thumbnailUrl)) {
                                    // getWidth() is 0 until the preview has been laid out, so on a
                                    // first bind the target width is just the 20dp term. If 20dp
                                    // converts to 40px, a 300px-wide preview gives 340.
                                    float previewWidth = (float) linkPreview.getWidth();
                                    float targetWidth = AppUtils.dpToPxWithContext(20.0F, context) + previewWidth;
                                    RequestBuilder request = this.glideManager.load(AppUtils.normalizeBaseUrl(thumbnailUrl)).centerCrop();
                                    request.listener(new ImageLoadListener(this, replyHolder, link, 4));
                                    request.into(new ImageSizeTarget(this, replyHolder, targetWidth, link, 1));
                                } else {
                                    // With no image URL at all, only the video overlay state is
                                    // applied.
                                    applyVideoOverlay(link, replyHolder);
                                }
                            }
                        }
                    }
                } else {
                    // No preview yet: ask the fragment to fetch one for the first link
                    linkPreview.setVisibility(View.GONE);
                    // The current time in milliseconds, as a string, is stored on the item and
                    // passed to loadEmbed together with the row position and the URL. Every bind
                    // that finds no external link on the item issues a new request.
                    String uniqueId = "" + (new Date()).getTime();
                    this.items.get(position).setExternalLinkUniqueId("" + uniqueId);
                    this.fragment.linkViewModel.loadEmbed(position, urll, uniqueId);
                    linkHost.setTag(urll);
                }
            } else {
                linkPreview.setVisibility(View.GONE);
            }

            TextView authorName = replyHolder.getUserNameText();
            // The name is shown only when the author exists and has a non-empty name; otherwise
            // the view is hidden so a recycled row shows no stale name.
            if (authoredBy != null && AppUtils.isNonEmpty(authoredBy.getName())) {
                authorName.setVisibility(View.VISIBLE);
                authorName.setText(comment.getAuthoredBy().getName());
            } else {
                authorName.setVisibility(View.GONE);
            }

            TextView createdAtText = replyHolder.getUserDateText();
            // The date is formatted through AppUtils from the comment's creation time; an empty
            // value hides the view.
            if (AppUtils.isNonEmpty(comment.getCreatedAt())) {
                createdAtText.setVisibility(View.VISIBLE);
                createdAtText.setText(AppUtils.formatDateTimeUtc(context, comment.getCreatedAt(), true));
            } else {
                createdAtText.setVisibility(View.GONE);
            }

            // Starts true for comments that have an id and false for those not yet saved. The
            // failed and uploaded checks below may override it, and the result is passed to the
            // FilesAdapter.
            boolean createCommentEnabled;
            View actionsLayout = replyHolder.getLikeWithDateLayout();
            View pendingView = replyHolder.getPostingCommentLayout();
            // Both branches hide the posting indicator; only the enabled state of the
            // like-and-date row differs.
            if (AppUtils.isValidString(comment.getId())) {
                actionsLayout.setEnabled(true);
                pendingView.setVisibility(View.GONE);
                createCommentEnabled = true;
            } else {
                actionsLayout.setEnabled(false);
                pendingView.setVisibility(View.GONE);
                createCommentEnabled = false;
            }

            View failedView = replyHolder.getCommentFailedLayout();
            // A failed post has a non-null but empty id and post type "postfailed". It shows the
            // failure view and disables gallery images and file actions.
            if (comment.getId() != null && comment.getId().isEmpty() && comment.getPostType() != null && comment.getPostType().equalsIgnoreCase("postfailed")) {
                failedView.setVisibility(View.VISIBLE);
                pendingView.setVisibility(View.GONE);
                setActionsEnabled(replyHolder, false);
                createCommentEnabled = false;
            } else if (comment.getPostType() != null && comment.getPostType().equalsIgnoreCase("uploaded")) {
                setActionsEnabled(replyHolder, true);
                failedView.setVisibility(View.GONE);
                createCommentEnabled = true;
            } else {
                failedView.setVisibility(View.GONE);
            }

            View doubleImageLayout = replyHolder.getTwoImagesLayout();
            View tripleImageLayout = replyHolder.getThreeImagesLayout();
            ImageView singleImage = replyHolder.getSingleImage();
            View imagesLayout = replyHolder.getImagesLayout();
            View filesLayout = replyHolder.getFileLayout();
            if (this.items.get(position).getListOfFiles() != null && this.items.get(position).getListOfFiles().size() > 0) {
                ArrayList<FeedFile> mediaFiles = new ArrayList<>();
                ArrayList<FeedFile> arrayList = new ArrayList<>();

                // Images without an external provider and native videos go to the gallery, the rest to the file list
                for (int fileIndex = 0; fileIndex < this.items.get(position).getListOfFiles().size(); ++fileIndex) {
                    // Sorting rule: a non-image, or an image whose provider is valid and not
                    // exactly "intranet" (case-sensitive), goes to the media list only if its
                    // provider is "native_video" (any case), otherwise to the file list. Images
                    // with no provider or provider "intranet" go to the media list.
                    if (!this.items.get(position).getListOfFiles().get(fileIndex).isImage() || AppUtils.isValidString(this.items.get(position).getListOfFiles().get(fileIndex).getProvider()) && !this.items.get(position).getListOfFiles().get(fileIndex).getProvider().equals("intranet")) {
                        if (AppUtils.isValidString(this.items.get(position).getListOfFiles().get(fileIndex).getProvider()) && this.items.get(position).getListOfFiles().get(fileIndex).getProvider().equalsIgnoreCase("native_video")) {
                            mediaFiles.add(this.items.get(position).getListOfFiles().get(fileIndex));
                        } else {
                            arrayList.add(this.items.get(position).getListOfFiles().get(fileIndex));
                        }
                    } else {
                        mediaFiles.add(this.items.get(position).getListOfFiles().get(fileIndex));
                    }
                }

                AppUtils.tintGray2Icon(R.drawable.album_detail_place_empty, context);
                // The gallery layout depends on the media count: one file uses the single view,
                // two the pair, and three or more the triple row.
                if (mediaFiles.size() > 0) {
                    Point screenSize = new Point();
                    Display display = this.display;
                    // The screen width read here sizes the grid cells; the density read next is
                    // passed to the single-image target.
                    display.getSize(screenSize);
                    int screenWidth = screenSize.x;
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    int densityDpi = metrics.densityDpi;
                    AppPreferences.getInstance();
                    imagesLayout.setVisibility(View.VISIBLE);
                    int size = mediaFiles.size();
                    ImageView doubleImageSecond = replyHolder.getSecondImage();
                    ImageView doubleImageFirst = replyHolder.getFirstImage();
                    ImageView tripleImageThird = replyHolder.getThirdImage();
                    ImageView tripleImageSecond = replyHolder.getSecondImageOfThree();
                    ImageView tripleImageFirst = replyHolder.getFirstImageOfThree();
                    // The single view is first given a placeholder bitmap decoded from resources
                    // on each bind. A native video without a thumbnail keeps that placeholder,
                    // because no Glide load is started when the model is null.
                    if (size == 1) {
                        singleImage.setVisibility(View.VISIBLE);
                        singleImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.album_detail_place_empty));
                        tripleImageLayout.setVisibility(View.GONE);
                        doubleImageLayout.setVisibility(View.GONE);
                        boolean hasProvider = AppUtils.isValidString(mediaFiles.get(0).getProvider());
                        ImageView videoIcon = replyHolder.getSingleImagePlay();
                        Object imageModel;
                        if (hasProvider && mediaFiles.get(0).getProvider().equalsIgnoreCase("native_video")) {
                            videoIcon.setVisibility(View.VISIBLE);
                            if (mediaFiles.get(0).getThumbnail() != null) {
                                imageModel = BindingAdapters.buildImageModel(mediaFiles.get(0).getThumbnail());
                            } else {
                                imageModel = null;
                            }
                        } else {
                            videoIcon.setVisibility(View.GONE);
                            imageModel = BindingAdapters.buildImageModel(mediaFiles.get(0).getThumbnail());
                        }

                        if (imageModel != null) {
                            // Glide loads through ImageSizeTarget2, which receives the adapter,
                            // the holder and the density, rather than straight into the view.
                            this.glideManager.load(imageModel).centerCrop().dontAnimate().disallowHardwareConfig().into(new ImageSizeTarget2(this, replyHolder, densityDpi, 3));
                        }
                    } else if (mediaFiles.size() == 2) {
                        // Two equal square cells: (screenWidth − 25dp in px) / 2 with integer
                        // division. For a 1080px screen where 25dp is 75px, each cell is 502px.
                        int imageSize = (screenWidth - (int) AppUtils.dpToPxWithContext(25.0F, context)) / 2;
                        singleImage.setVisibility(View.GONE);
                        doubleImageLayout.setVisibility(View.VISIBLE);
                        tripleImageLayout.setVisibility(View.GONE);
                        doubleImageFirst.setVisibility(View.VISIBLE);
                        doubleImageFirst.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                        doubleImageFirst.setMaxWidth(imageSize);
                        doubleImageFirst.setMinimumWidth(imageSize);
                        doubleImageFirst.setMaxHeight(imageSize);
                        doubleImageFirst.setMinimumHeight(imageSize);
                        doubleImageFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        doubleImageSecond.setMaxWidth(imageSize);
                        doubleImageSecond.setMinimumWidth(imageSize);
                        doubleImageSecond.setMaxHeight(imageSize);
                        doubleImageSecond.setMinimumHeight(imageSize);
                        doubleImageSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        this.glideManager.load(BindingAdapters.buildImageModel(mediaFiles.get(0).getThumbnail())).centerCrop().disallowHardwareConfig().into(doubleImageFirst);
                        doubleImageSecond.setVisibility(View.VISIBLE);
                        doubleImageSecond.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                        this.glideManager.load(BindingAdapters.buildImageModel(mediaFiles.get(1).getThumbnail())).centerCrop().disallowHardwareConfig().into(doubleImageSecond);
                    } else {
                        singleImage.setVisibility(View.GONE);
                        tripleImageLayout.setVisibility(View.VISIBLE);
                        doubleImageLayout.setVisibility(View.GONE);
                        // Three equal square cells: (screenWidth − 30dp in px) / 3. For a 1080px
                        // screen where 30dp is 90px, each cell is 330px.
                        int imageSize = (screenWidth - (int) AppUtils.dpToPxWithContext(30.0F, context)) / 3;
                        tripleImageFirst.setVisibility(View.VISIBLE);
                        tripleImageFirst.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                        tripleImageFirst.setMaxWidth(imageSize);
                        tripleImageFirst.setMinimumWidth(imageSize);
                        tripleImageFirst.setMaxHeight(imageSize);
                        tripleImageFirst.setMinimumHeight(imageSize);
                        tripleImageFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        tripleImageSecond.setMaxWidth(imageSize);
                        tripleImageSecond.setMinimumWidth(imageSize);
                        tripleImageSecond.setMaxHeight(imageSize);
                        tripleImageSecond.setMinimumHeight(imageSize);
                        tripleImageSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        tripleImageThird.setMaxWidth(imageSize);
                        tripleImageThird.setMinimumWidth(imageSize);
                        tripleImageThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        tripleImageThird.setMaxHeight(imageSize);
                        tripleImageThird.setMinimumHeight(imageSize);
                        this.glideManager.load(BindingAdapters.buildImageModel(mediaFiles.get(0).getThumbnail())).centerCrop().dontAnimate().disallowHardwareConfig().into(tripleImageFirst);
                        tripleImageSecond.setVisibility(View.VISIBLE);
                        tripleImageSecond.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                        this.glideManager.load(BindingAdapters.buildImageModel(mediaFiles.get(1).getThumbnail())).centerCrop().dontAnimate().disallowHardwareConfig().into(tripleImageSecond);
                        tripleImageThird.setVisibility(View.VISIBLE);
                        tripleImageThird.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty));
                        this.glideManager.load(BindingAdapters.buildImageModel(mediaFiles.get(2).getThumbnail())).centerCrop().dontAnimate().disallowHardwareConfig().into(tripleImageThird);
                        TextView moreImagesCount = replyHolder.getImageCountText();
                        // Only the first three media files are drawn; the rest are counted on the
                        // badge, so five files show "+2".
                        if (mediaFiles.size() > 3) {
                            moreImagesCount.setVisibility(View.VISIBLE);
                            moreImagesCount.setText("+" + (mediaFiles.size() - 3));
                        } else {
                            moreImagesCount.setVisibility(View.GONE);
                        }
                    }

                    // Listeners go on all six gallery views on every bind, even hidden ones, each
                    // holding the full media list and its own index (0, 1 or 2), so a tap opens
                    // the matching file.
                    this.setImageClickListener(singleImage, 0, mediaFiles);
                    this.setImageClickListener(doubleImageFirst, 0, mediaFiles);
                    this.setImageClickListener(tripleImageFirst, 0, mediaFiles);
                    this.setImageClickListener(doubleImageSecond, 1, mediaFiles);
                    this.setImageClickListener(tripleImageSecond, 1, mediaFiles);
                    this.setImageClickListener(tripleImageThird, 2, mediaFiles);
                } else {
                    imagesLayout.setVisibility(View.GONE);
                    singleImage.setVisibility(View.GONE);
                    tripleImageLayout.setVisibility(View.GONE);
                    doubleImageLayout.setVisibility(View.GONE);
                }

                // A new FilesAdapter, given the file list and the enabled flag, is created on
                // every bind, replacing whatever the recycled list held.
                if (arrayList.size() > 0) {
                    filesLayout.setVisibility(View.VISIBLE);
                    FilesAdapter filesAdapter = new FilesAdapter(arrayList, createCommentEnabled, 2);
                    RecyclerView filesList = replyHolder.getFilesRecyclerView();
                    filesList.setHasFixedSize(true);
                    boolean isTablet = AppContext.isTablet;
                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                    filesList.setLayoutManager(new LinearLayoutManager(filesList.getContext(), 1, false));
                    filesList.setItemAnimator(new DefaultItemAnimator());
                    filesList.setAdapter(filesAdapter);
                } else {
                    filesLayout.setVisibility(View.GONE);
                }
            } else {
                filesLayout.setVisibility(View.GONE);
                imagesLayout.setVisibility(View.GONE);
                singleImage.setVisibility(View.GONE);
                tripleImageLayout.setVisibility(View.GONE);
                doubleImageLayout.setVisibility(View.GONE);
            }

            // The like count must be non-null. A count of zero or less hides the number but still
            // sets its text.
            String likes = comment.getLikeCount().toString();
            TextView likeCount = replyHolder.getLikeCount();
            likeCount.setText(likes);
            if (comment.getLikeCount().intValue() > 0) {
                likeCount.setVisibility(View.VISIBLE);
            } else {
                likeCount.setVisibility(View.GONE);
            }

            TextView likeText = replyHolder.getLikeText();
            // The tag records the liked state on the view, in the same two strings updateLikeState
            // writes.
            if (comment.getIsLiked()) {
                likeText.setTextColor(AppPreferences.getBrandColor());
                likeText.setTag("likedAdded");
            } else {
                likeText.setTag("likedempty");
                likeText.setTextColor(context.getColor(R.color.black_60));
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, including -1 from a failed lookup, inflates the progress-bar
        // layout.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            return new ProgressViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_feed_adapter, parent, false);
            return new ReplyViewHolder(this, view);
        }
    }

    /**
     * The list is the gallery's media list, not the adapter's items, and position indexes into it.
     */
    public final void setImageClickListener(ImageView itemImage, int position, ArrayList<FeedFile> podcastEpisodes) {
        itemImage.setOnClickListener(new ReplyActionClickListener(this, podcastEpisodes, position, 4));
    }

    @Override
    public final void clickedLink(final String clickedLink, final int descriptionMaxLine) {
        // The second parameter is used as the item index. A tap on the URL of that item's video
        // external link (ignoring case) opens it through openExternalLink; every other link goes
        // to linkClickListener. A present external link must have a non-null type.
        if (this.items.get(descriptionMaxLine).getExternalLink() != null && this.items.get(descriptionMaxLine).getExternalLink().getType().equalsIgnoreCase("video") && clickedLink.equalsIgnoreCase(this.items.get(descriptionMaxLine).getExternalLink().getUrl())) {
            this.openExternalLink(this.items.get(descriptionMaxLine).getExternalLink());
        } else {
            this.linkClickListener.handleLinkClick(clickedLink, descriptionMaxLine);
        }
    }

    public final void updateLikeState(int parentPosition, boolean isLiked) {
        // The in-flight flag is cleared first, so it is reset whether or not the row is visible.
        this.items.get(parentPosition).setLikeUnlikeApiCallExecuting(false);

        Context context = this.activity;
        if (context != null) {
            // The row is looked up by adapter position through the RecyclerView. The views are
            // then found by id in that row.
            RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(parentPosition);
            // findViewHolderForAdapterPosition returns null for rows not currently laid out.
            if (viewHolder == null) {
                // The row is not on screen: update the model only, and the next bind shows it.
                FeedComment item = this.items.get(parentPosition);
                int count = item.getLikeCount().intValue();
                item.setIsLiked(isLiked);
                // Off-screen rows adjust the stored count directly, never below zero: 0 with an
                // unlike stays 0, 4 with a like becomes 5.
                item.setLikeCount(isLiked ? count + 1 : Math.max(0, count - 1));
                return;
            }
            TextView likeTextView = (TextView) viewHolder.itemView.findViewById(R.id.likeTextView);
            TextView likeCountView = (TextView) viewHolder.itemView.findViewById(R.id.likeCount);
            int likeCount;
            if (isLiked) {
                likeTextView.setTextColor(AppPreferences.getBrandColor());
                likeTextView.setTag("likedAdded");
                // On-screen rows derive the new count from the number currently displayed, not
                // from the model, via adjustLikeCount.
                likeCount = adjustLikeCount(likeCountView, true);
                this.items.get(parentPosition).setIsLiked(true);
            } else {
                likeTextView.setTag("likedempty");
                likeTextView.setTextColor(context.getColor(R.color.black_60));
                likeCount = adjustLikeCount(likeCountView, false);
                this.items.get(parentPosition).setIsLiked(false);
            }

            // Both branches write the text so the view and the model agree; only visibility
            // depends on the count.
            if (likeCount > 0) {
                likeCountView.setText(String.valueOf(likeCount));
                likeCountView.setVisibility(View.VISIBLE);
            } else {
                likeCountView.setText(String.valueOf(likeCount));
                likeCountView.setVisibility(View.GONE);
            }

            // The count computed from the view is written back, so the next bind shows the same
            // number.
            this.items.get(parentPosition).setLikeCount(likeCount);
        }

    }

    /**
     * Parses the displayed count and moves it by one: "3" becomes 4 on increment, and a decrement
     * from 0 or below returns 0. A null view or empty text returns 0 even for an increment; text
     * that does not parse is logged and also yields 0.
     */
    public final int adjustLikeCount(TextView likeCountView, boolean isIncrement) {
        int likeCount = 0;
        if (likeCountView != null) {
            if (likeCountView.getText().length() > 0) {
                try {
                    int parsed = Integer.parseInt(likeCountView.getText().toString().trim());
                    if (isIncrement) {
                        ++parsed;
                    } else {
                        if (parsed <= 0) {
                            return likeCount;
                        }
                        --parsed;
                    }
                    likeCount = parsed;
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }

            return likeCount;
        } else {
            return likeCount;
        }
    }

}
