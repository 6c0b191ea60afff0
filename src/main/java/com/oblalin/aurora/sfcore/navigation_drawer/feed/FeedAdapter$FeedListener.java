/*
 * Callbacks that an implementing screen receives for user actions on feed items. Most of them
 * carry the item's adapter position so the implementer can update that row.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.activity.model.ActivityItem2;

import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;

import java.util.List;

public interface FeedAdapter$FeedListener {
    void hideKeyBoard();

    void reportPost(String postId, int position);

    void deleteFeedItem(int position,String type);

    void externalLinkApi(int position, String postId, String link);

    /**
     * Overloaded with the next method: one version takes a FeedPost and the other an ActivityItem,
     * with the same comment flag.
     */
    void redirecToReply(FeedPost feedItem, boolean isComment);

    void redirecToReply(ActivityItem activityItem,boolean isComment);

    void handleLinkClick(String url, int position);

    void shareCampaignClicked(ActivityItem2 campaign, int shareCount);



    /**
     * The overloads differ only in the attached file list: this one resends attachments with the
     * comment, and the next sends text only.
     */
    void retryFailedComment(List<AttachedFile> attachedFile, int position, String comment);

    void retryFailedComment(int position, String comment);

    void feedItemFavoriteClick(int position,String type, boolean isMarkAsFavorite);

    void feedItemLikeClick(int position, String postId, String type, boolean isLike);
}
