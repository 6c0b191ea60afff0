/*
 * Handles taps on feed rows: types 0 and 1 open a feed item's link or video, and any other type
 * records a poll vote. For links, type 0 reads the URL from the link preview view's tag and type 1
 * from the link URL view's tag; for videos, type 0 runs the stream check on the preview tag while
 * type 1 uses the item's URL. The vote path changes the poll in place, redraws the whole adapter,
 * then reports the vote through the adapter's fragment.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import analytics.AnalyticsTracker;
import app.common.CommonUtils;
import app.feed.model.FeedItem;
import util.AppUtils;

import android.content.Context;
import android.view.View;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.model.feed.FeedPoll;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.PollAnswer;

public final class FeedItemClickListener
		implements View.OnClickListener {
	/**
	 * Types 0 and 1 need item to be a FeedItem and holder a FeedViewHolder; other values need a
	 * FeedPoll item and a FeedPost holder, whose id names the post voted on.
	 */
	public final int      type;
	public final FeedAdapter adapter;
	public final Object      item;
	public final Object      holder;

	public FeedItemClickListener(FeedAdapter adapter, Object item, Object holder, int type) {
		this.type = type;
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FeedItem feedItem = (FeedItem) this.item;
                // The type compare ignores case. The order of checks decides the handler: stream
                // URLs first, then the provider matched by name, opened in the browser, then
                // openVideoLink with the adapter's feed type for all other videos.
                if (feedItem.getType().equalsIgnoreCase("video")) {
                    if (AppUtils.isMicrosoftStreamUrl(((FeedViewHolder) this.holder).getLinkPreview().getTag().toString())) {
                        String video_url = ((FeedViewHolder) this.holder).getLinkPreview().getTag().toString();
                        AppUtils.openInMicrosoftStream(this.adapter.context,video_url);
                    }else {
                        // isValidText guards the provider name before the case-insensitive
                        // compare.
                        if (AppUtils.isValidText(feedItem.getProviderName()) && feedItem.getProviderName().equalsIgnoreCase("Panopto")) {
                            String url = feedItem.getUrl();
                            AppUtils.openUrlInBrowser(this.adapter.context, url);
                        } else
                            app.util.AppUtils.openVideoLink(feedItem, this.adapter.context, this.adapter.feedType);
                    }
                } else {
                    // The URL comes from the view's tag, so the tag must have been set when the
                    // row was bound; toString on a null tag throws.
                    String url = ((FeedViewHolder) this.holder).getLinkPreview().getTag().toString();
                    AppUtils.openIntentSafely(this.adapter.context, url);
                }
                break;
            }
            case 1: {
                FeedItem feedItem = (FeedItem) this.item;
                if (feedItem.getType().equalsIgnoreCase("video")) {
                    if (AppUtils.isMicrosoftStreamUrl(feedItem.getUrl())) {
                    String video_url = feedItem.getUrl();
                        AppUtils.openInMicrosoftStream(this.adapter.context, video_url);
                    } else {
                        if (AppUtils.isValidText(feedItem.getProviderName()) && feedItem.getProviderName().equalsIgnoreCase("Panopto")) {
                            String url = feedItem.getUrl();
                            AppUtils.openUrlInBrowser(this.adapter.context, url);
                        } else
                            app.util.AppUtils.openVideoLink(feedItem, this.adapter.context, this.adapter.feedType);
                    }
                } else {
                    String url = ((FeedViewHolder) this.holder).getLinkUrl().getTag().toString();
                    AppUtils.openIntentSafely(this.adapter.context, url);
                }
                break;
            }
            default: {
                // FeedPoll -------
                Context context = this.adapter.context;
                // Without a network the vote is dropped; an error is shown only when the context
                // is a NetworkActivity, otherwise the tap does nothing.
                if (AppUtils.isNetworkAvailable()) {
                    // The vote is tracked as soon as the network check passes, before it is known
                    // that an answer is selected.
                    AnalyticsTracker.getInstance().trackVote();
                    FeedPoll poll = (FeedPoll) this.item;
                    int selectedPollPosition = poll.getSelectedPollPosition();
                    // Any position of -1 or below skips the vote entirely, leaving the poll
                    // unchanged.
                    if (selectedPollPosition > -1) {
                        poll.setHasVoted(Boolean.TRUE);
                        PollAnswer answer = poll.getListOfAnswers().get(selectedPollPosition);
                        answer.setVoteCount(answer.getVoteCount() + 1);
                        poll.setTotalVotes(poll.getTotalVotes() + 1);
                        // Every answer's percentage is recomputed with integer division: three
                        // answers with one vote each out of 3 each get 33, so the shares can add
                        // up to less than 100.
                        for (PollAnswer a : poll.getListOfAnswers()) {
                            a.setPercentage((a.getVoteCount() * 100/poll.getTotalVotes()));
                        }
                        // The local counts are redrawn before updateVote is called, so the new
                        // vote shows even when fragment is null.
                        this.adapter.notifyDataSetChanged();
                        FeedAdapter$FeedPollVote fragment = this.adapter.fragment;
                        if (fragment != null) {
                            fragment.updateVote((((FeedPost) this.holder).getId()), poll.getListOfAnswers().get(selectedPollPosition).getId());
                        }
                    }
                } else if (context instanceof NetworkActivity)
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity)context);
                break;
            }
        }
	}

}
