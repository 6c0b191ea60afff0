/*
 * Click listener whose kind selects one of eight actions across reply, feed, event and fragment
 * owners. Kinds 0, 4 and 6 serialise a media list to JSON and open the album viewer at the clicked
 * position; kinds 1 and 5 resubmit a reply for moderation, kind 3 and the default retry a failed
 * feed comment, and kind 2 opens an event's detail screen. The retry kinds carry a dialog as
 * payload and cancel it on every path, including when there is no network or the item has no body.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.events6.Event;
import json.JsonParser;
import logging.ErrorLogger;
import util.AppUtils;

import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FeedPost2;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;

import eventlisting.EventsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ReplyActionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * An adapter for every kind except 6, where it is the reply fragment; each branch casts it to
     * the concrete type.
     */
    public final Object owner;
    public final int position;
    /**
     * A Dialog for kinds 1, 3, 5 and default, a media list for 0, 4 and 6, and the event list for
     * kind 2.
     */
    public final Object payload;

    /**
     * Dialog constructor for the retry kinds; the list-based kinds must use the other constructor
     * because their payload is cast to a List.
     */
    public ReplyActionClickListener(RecyclerView.Adapter<?> recyclerAdapter, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = recyclerAdapter;
        this.position = position;
        this.payload = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ReplyFeedAdapter adapter = (ReplyFeedAdapter) owner;
                // The media list becomes JSON through JsonParser and travels as the myjsons extra,
                // with a reply flag, a comingFrom value of reply and the start position.
                adapter.activity.startActivity(new Intent(adapter.activity, LanleTecActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "reply").putExtra("myjsons", new JsonParser().toJson((List) payload)).putExtra("position", position));
                return;
            case 1:
                // Without network, or when the item or its body is null, control falls through to
                // cancelling the dialog and nothing is resubmitted.
                if (AppUtils.isNetworkAvailable()) {
                    ReplyFeedAdapter adapter2 = (ReplyFeedAdapter) owner;
                    if (adapter2.items.get(position) != null && adapter2.items.get(position).getBody() != null) {
                        String bodyRealText = adapter2.items.get(position).getBodyRealText();
                        List<AttachedFile> attachedImagesFiles = adapter2.items.get(position).getAttachedImagesFiles();
                        int requestId = adapter2.items.get(position).getRequestId();
                        ToxicityResult toxicityResult = adapter2.items.get(position).getToxicityResult();
                        ReplyFragment fragment = adapter2.fragment;
                        // The row is switched to post type and redrawn only when the fragment's
                        // reply list is non-null and non-empty, and this happens before the
                        // moderation request is sent.
                        if (fragment.replyList != null && fragment.replyList.size() > 0 && fragment.replyList.size() >= position) {
                            fragment.replyList.get(position).setPostType("post");
                            fragment.replyAdapter.notifyItemChanged(position);
                        }
                        // Text, images, request id and toxicity result come from the adapter's
                        // item at position, while mentions and draft text come from the fragment.
                        fragment.feedRepository.submitModeration(bodyRealText, fragment.mentionList, fragment.draftMentionText, attachedImagesFiles, requestId, toxicityResult);
                        ((Dialog) payload).cancel();
                        return;
                    }
                }
                ((Dialog) payload).cancel();
                return;
            case 2:
                try {
                    // A siteId that AppUtils.isValidText accepts selects site_events as the screen
                    // name, anything else event_listing; the name goes into the detail intent.
                    String screenName = AppUtils.isValidText(((EventsAdapter) owner).siteId) ? "site_events" : "event_listing";
                    if (((ArrayList) payload) != null && ((ArrayList) payload).get(position) != null) {
                        // The analytics event is recorded before the detail activity starts, with
                        // the same content id the intent carries.
                        AnalyticsTracker.getInstance().trackEvent(((Event) ((ArrayList) payload).get(position)).getContentId(), "event", "events_listing", "");
                        ((EventsAdapter) owner).context.startActivity(new Intent(((EventsAdapter) owner).context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", ((Event) ((ArrayList) payload).get(position)).getTitle()).putExtra("contentId", ((Event) ((ArrayList) payload).get(position)).getContentId()).putExtra("screenName", screenName));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.logException(e);
                    return;
                }
            case 3:
                if (AppUtils.isNetworkAvailable()) {
                    com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter adapter3 = (com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter) owner;
                    if (adapter3.posts.get(position) != null && adapter3.posts.get(position).getBody() != null) {
                        List<AttachedFile> attachedImagesFiles2 = adapter3.posts.get(position).getAttachedImagesFiles();
                        String bodyRealText2 = adapter3.posts.get(position).getBodyRealText();
                        // Retrying goes through the fragment with images, position and text, in
                        // that argument order, rather than through moderation.
                        adapter3.fragment.retryFailedComment(attachedImagesFiles2, position, bodyRealText2);
                        ((Dialog) payload).cancel();
                        return;
                    }
                }
                ((Dialog) payload).cancel();
                return;
            case 4:
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter adapter4 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) owner;
                adapter4.activity.startActivity(new Intent(adapter4.activity, com.oblalin.aurora.zeus.album.view.LanleTecActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "reply").putExtra("myjsons", new JsonParser().toJson((List) payload)).putExtra("position", position));
                return;
            case 5:
                if (zeusutil.ZeusAppUtils.isNetworkAvailable()) {
                    com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter adapter5 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) owner;
                    if (adapter5.items.get(position) != null && adapter5.items.get(position).getBody() != null) {
                        String bodyRealText3 = adapter5.items.get(position).getBodyRealText();
                        List<com.oblalin.aurora.zeus.model.feed.AttachedFile> attachedImagesFiles3 = adapter5.items.get(position).getAttachedImagesFiles();
                        int requestId2 = adapter5.items.get(position).getRequestId();
                        com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment fragment2 = adapter5.fragment;
                        if (fragment2.getRecentCommentClassArrayList() != null && fragment2.getRecentCommentClassArrayList().size() > 0 && fragment2.getRecentCommentClassArrayList().size() >= position) {
                            fragment2.getRecentCommentClassArrayList().get(position).setPostType("post");
                            fragment2.repliesAdapter.notifyItemChanged(position);
                        }
                        // Kind 5 mirrors kind 1 for the zeus fragment but reads its lists through
                        // getters and passes null in place of a toxicity result.
                        fragment2.writePostViewModel.submitModeration(bodyRealText3, fragment2.getMentionedList(), fragment2.getDraftText(), attachedImagesFiles3, requestId2, null);
                        ((Dialog) payload).cancel();
                        return;
                    }
                }
                ((Dialog) payload).cancel();
                return;
            case 6:
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment fragment3 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) owner;
                // Kind 6 launches from the fragment's activity and sets comingFrom to comment
                // rather than reply.
                fragment3.requireActivity().startActivity(new Intent(fragment3.requireActivity(), com.oblalin.aurora.zeus.album.view.LanleTecActivity.class).putExtra("IS_SCREEN_FEED_REPLY", true).putExtra("comingFrom", "comment").putExtra("myjsons", new JsonParser().toJson((List) payload)).putExtra("position", position));
                return;
            default:
                // Default kind: the zeus feed adapter and its posts.
                if (zeusutil.ZeusAppUtils.isNetworkAvailable()) {
                    com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedAdapter adapter6 = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedAdapter) owner;
                    if (adapter6.items.get(position) != null && adapter6.items.get(position).getBody() != null) {
                        List<com.oblalin.aurora.zeus.model.feed.AttachedFile> attachedImagesFiles4 = adapter6.items.get(position).getAttachedImagesFiles();
                        String bodyRealText4 = adapter6.items.get(position).getBodyRealText();
                        // The default kind retries through the adapter's feedListener rather than
                        // a fragment field.
                        adapter6.feedListener.retryFailedComment(attachedImagesFiles4, position, bodyRealText4);
                        ((Dialog) payload).cancel();
                        return;
                    }
                }
                ((Dialog) payload).cancel();
                return;
        }
    }

    /**
     * Used by kind 2 with the event list and by kinds 0, 4 and 6 with a media list; owner is typed
     * Object so kind 6 can pass a fragment.
     */
    public ReplyActionClickListener(Object obj, ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.payload = arrayList;
        this.position = i;
    }
}
