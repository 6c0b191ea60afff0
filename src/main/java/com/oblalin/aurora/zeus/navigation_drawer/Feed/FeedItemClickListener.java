/*
 * Handles clicks on feed items, choosing the behavior by the action code: 0 records a poll vote, 1
 * opens a link preview, and any other value opens an external link. The untyped content and
 * subject fields are cast according to the action. For a vote they are the FeedPoll and its
 * FeedPost. For link clicks, content is the UrlPreview or ExternalLink and subject is the
 * FeedViewHolder whose tagged views carry the link URL. The adapter provides the Context, the feed
 * type and an optional vote listener.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import android.content.Context;
import android.view.View;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.model.feed.FeedPoll;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.PollAnswer;

import app.common.CommonUtils;
import contentmodel2.ExternalLink;
import app.analytics4.AnalyticsLogger;
import app.api.model3.UrlPreview;
import util.AppUtils;

public final class FeedItemClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    /**
     * Cast per action to FeedPost or FeedViewHolder; pairing an action with the wrong type throws
     * ClassCastException on click.
     */
    public final Object subject;
    public final Object content;
    public final int action;

    public FeedItemClickListener(final FeedAdapter adapter, final Object content, final Object subject, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.content = content;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = adapter.context;
                // Voting requires connectivity. When offline, the error is shown only if the
                // context is a NetworkActivity; otherwise the click does nothing.
                boolean isOnline = AppUtils.isNetworkAvailable();

                if (isOnline) {
                    AnalyticsLogger.getInstance().trackPollVote();
                    final FeedPoll poll = (FeedPoll) content;
                    // The selection is stored by PollRadioCheckListener; a value of -1 or below
                    // means no answer has been picked, so the click is ignored.
                    int positionClicked = poll.getSelectedPollPosition();


                    if (positionClicked > -1) {
                        poll.setHasVoted(true);
                        final PollAnswer answer = poll.getListOfAnswers().get(positionClicked);
                        // The vote is applied locally first: the chosen answer and the poll total
                        // each gain one vote before the percentages are recomputed.
                        answer.setVoteCount(answer.getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        for (final PollAnswer pollAnswer : poll.getListOfAnswers()) {
                            // Integer division truncates, for example 1 of 3 votes gives 33. The
                            // total was just incremented, so it is at least 1 and the division
                            // cannot be by zero.
                            pollAnswer.setPercentage((pollAnswer.getVoteCount() * 100) / poll.getTotalVotes());
                        }

                        // The whole list is refreshed so that the new counts and percentages show
                        // at once.
                        adapter.notifyDataSetChanged();

                        // The server is told only when the adapter's listener implements
                        // FeedPollVote; otherwise the vote exists only in the local models.
                        if (adapter.feedListener != null) {
                            if (adapter.feedListener instanceof FeedAdapter.FeedPollVote) {
                                FeedAdapter.FeedPollVote pollVote = (FeedAdapter.FeedPollVote) adapter.feedListener;
                                pollVote.updateVote(((FeedPost) subject).getId(), poll.getListOfAnswers().get(positionClicked).getId());
                            }
                        }
                    }
                } else {
                    if (adapter.context instanceof NetworkActivity) {
                        CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) adapter.context);
                    }
                }
                break;
            }
            case 1: {
                final UrlPreview urlPreview = (UrlPreview) content;
                // Only previews whose type is "video", in any letter case, go through player
                // selection; any other type opens the URL tagged on linkLayoutCampaignParent.
                if (urlPreview.getType().equalsIgnoreCase("video")) {
                    FeedViewHolder holder = (FeedViewHolder) subject;
                    // This check reads the view's tag rather than the preview URL; a null tag
                    // makes toString throw NullPointerException.
                    if (AppUtils.isMicrosoftStreamUrl(holder.linkLayoutCampaignParent.getTag().toString())) {
                        AppUtils.openInMicrosoftStream(adapter.context, holder.linkLayoutCampaignParent.getTag().toString());
                    } else if (AppUtils.isValidString(urlPreview.getProvider_name()) && urlPreview.getProvider_name().equalsIgnoreCase("Panopto")) {
                        AppUtils.openUrlInBrowser(adapter.context, urlPreview.getUrl());
                    } else {
                        Context context = adapter.context;
                        String thumbnailUrl;
                        // An empty string is passed when there is no thumbnail, so the "imageUrl"
                        // extra is never null.
                        if (AppUtils.isValidString(urlPreview.getThumbnail_url())) {
                            thumbnailUrl = urlPreview.getThumbnail_url();
                        } else {
                            thumbnailUrl = "";
                        }
                        // The branches are tried in order: a YouTube link is rewritten by
                        // toYoutubeUrl, then an HTML embed has its URL extracted, and only then is
                        // the raw URL used. Reordering would send a YouTube link with embed HTML
                        // through extraction instead.
                        if (AppUtils.isValidString(urlPreview.getUrl()) && urlPreview.getUrl().contains("youtube.com") && AppUtils.isYoutubeVideoUrl(urlPreview.getUrl())) {
                            context.startActivity(CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", thumbnailUrl)
                                    .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                                    .putExtra("url", AppUtils.toYoutubeUrl(urlPreview.getUrl())));
                        } else if (AppUtils.isValidString(urlPreview.getHtml())) {
                            context.startActivity(CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", thumbnailUrl)
                                    .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                                    .putExtra("url", AppUtils.extractUrlFromHtml(urlPreview.getHtml())));
                        } else if (AppUtils.isValidString(urlPreview.getProvider_name()) && urlPreview.getProvider_name().equalsIgnoreCase("vbrick")) {
                            context.startActivity(CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", thumbnailUrl)
                                    .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                                    .putExtra("url", urlPreview.getUrl()));
                        } else {
                            context.startActivity(CommonUtils.newIntentWithExtra(context, LinkVideosViewActivity.class, "imageUrl", thumbnailUrl)
                                    .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                                    .putExtra("url", urlPreview.getUrl()));
                        }
                    }
                } else {
                    FeedViewHolder holder = (FeedViewHolder) subject;
                    AppUtils.openUri(adapter.context, holder.linkLayoutCampaignParent.getTag().toString());
                }
                break;
            }
            default: {
                // For any other action, content must be an ExternalLink; for non-video links the
                // URL is taken from the tag on holder.linkUrl.
                ExternalLink externalLink = (ExternalLink) content;
                if (externalLink.getType().equalsIgnoreCase("video")) {
                    if (AppUtils.isMicrosoftStreamUrl(externalLink.getUrl())) {
                        AppUtils.openInMicrosoftStream(adapter.context, externalLink.getUrl());
                    } else if (AppUtils.isValidString(externalLink.getProviderName()) && externalLink.getProviderName().equalsIgnoreCase("Panopto")) {
                        AppUtils.openUrlInBrowser(adapter.context, externalLink.getUrl());
                    } else {
                        // Remaining videos go to openLinkVideo, with the feed type passed along as
                        // their source.
                        AppUtils.openLinkVideo(externalLink, adapter.context, adapter.feedType);
                    }
                } else {
                    FeedViewHolder holder = (FeedViewHolder) subject;
                    AppUtils.openUri(adapter.context, holder.linkUrl.getTag().toString());
                }
            }
        }
    }
}
