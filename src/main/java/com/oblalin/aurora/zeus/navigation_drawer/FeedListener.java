/*
 * Callback contract through which feed rows pass likes, replies, sharing, comment retries and
 * similar user actions to whatever implements it.
 */
package com.oblalin.aurora.zeus.navigation_drawer;

import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.AttachedFile;

import activity.model.ActivityItem2;

import java.util.List;

import app.util2.FeedType2;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostViewHolder;

public interface FeedListener {
    void feedItemLikeClick(int i, String str, String str2, boolean z);

    void feedItemFavoriteClick(int i, String str, boolean z);

    void redirecToReply(FeedPost feedPost, boolean z);

    void deleteFeedItem(int i, String str);

    void reportPost(String str, int i);

    void handleLinkClick(String str, int i);

    void externalLinkApi(int i, String str, String str2);

    /**
     * Overloaded with the next method: the compiler picks one by the argument's static type,
     * Metadata or ActivityItem2.
     */
    void shareCampaignClicked(Metadata metadata, int positon);

    void shareCampaignClicked(ActivityItem2 postItem, int i);

    /**
     * One overload retries with attachments and comment text, the other with a feed id.
     */
    void retryFailedComment(List<AttachedFile> attachedFile, int postion, String commentText);

    void retryFailedComment(int positon, String feedId);

    void hideKeyBoard();

    /** The feed's write-post row was tapped: open the post editor for this feed. */
    void writePostClick(FeedType2 feedType, WritePostViewHolder holder);
}
