/*
 * Routes LiveData emissions for the reply screen into a ReplyFragment, and the int kind given at
 * construction decides how each value is cast and handled. onChanged handles topic suggestions
 * (kind 4) and upload progress (kind 9) itself and sends mention lists (kinds 3, 6 and 7) to
 * applyMentionSuggestions. Every other kind goes to handleResponse, which switches on the kind
 * again and passes any kind it does not list to updateFeedView. The observer keeps no state of its
 * own. It reads and rewrites the fragment's reply list, mention list, upload items, attached files
 * and feed post, then notifies the matching adapters so the views redraw.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.GlideCallbackListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageSizeTarget2;
import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

import analytics.AnalyticsHelper;
import app.api.response3.BoxItem;
import bundles.BundleUtils;
import contentmodel2.ContentPage;
import contentmodel2.ExternalLink;
import analytics2.AnalyticsEvent;
import app.adapter.view.ImageLoadCallback;
import app.api.response2.ApiResponse;
import logging.CrashReporter;
import api.model2.Person;
import app.net.AppPreferences;
import replies.ReplyCommentResponse;
import eventtracking.EventTracker;
import app.network6.DataResponse;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import sorting.MentionSorter;
import strings.EventNameUtils;
import tasks.FragmentRunnable;
import app.text.TextViewHelper;
import topics.ApiCallResult;
import topics.TopicItem;
import tracking.AnalyticsManager;
import app.model.upload.FileResultResponse;
import utils.AppUtils;
import app.util2.FeedDialogHelper;

/**
 * Implements the raw Observer type, so every emission arrives as Object and is cast according to
 * kind. Each instance must be attached to a LiveData whose values match the cast its kind selects,
 * or the cast throws ClassCastException.
 */
public final class ReplyResponseObserver implements Observer {

    /**
     * One instance serves one stream. The kind is fixed here and cannot change later, because both
     * fields are final.
     */
    public ReplyResponseObserver(ReplyFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Selects the branch in all three dispatch methods, so onChanged and the methods it calls
     * agree on what the value is.
     */
    public final int kind;
    /**
     * The fragment reached from every branch. All reply, mention, upload and feed post state that
     * this observer changes lives on it.
     */
    public final ReplyFragment fragment;


    @Override
    public final void onChanged(Object obj) {
        // Shared counter, starting at 0, used by the topic loop in case 4 and the upload progress
        // loop in case 9. Only one of these runs per call.
        int i = 0;
        switch (this.kind) {
            // Kinds 0, 1, 2, 5, 8 and 10, plus any kind above 10, go to handleResponse. That
            // method switches on the same kind to decide which response handler runs.
            case 0:
                handleResponse((ResponseHolder) obj);
                return;
            case 1:
                handleResponse((ResponseHolder) obj);
                return;
            case 2:
                handleResponse((ResponseHolder) obj);
                return;
            case 3:
                // Mention kinds 3, 6 and 7 go to applyMentionSuggestions. Kind 7 lands in that
                // method's default branch.
                applyMentionSuggestions((ArrayList) obj);
                return;
            case 4:
                // Topic suggestions for a hash tag being typed. The value is an ApiCallResult
                // whose list items carry a name, a URL and a topic id.
                ApiCallResult apiCallResult = (ApiCallResult) obj;
                ArrayList arrayList;
                // Hides suggestions unless the typed hash span is at least one character and the
                // result holds a non-empty list. For example, hashStart 5 and hashEnd 5 give 0, so
                // the layout hides even when results exist. The null checks short-circuit left to
                // right, so getResult is never called on a null result.
                if (fragment.getHashEnd() - fragment.getHashStart() < 1 || apiCallResult == null || apiCallResult.getResult() == null || apiCallResult.getResult().getListOfItems() == null || apiCallResult.getResult().getListOfItems().size() <= 0) {
                    // The no-suggestion text for the search term is set only when the call
                    // succeeded. A null result or a failed call just hides the layout.
                    if (apiCallResult != null && apiCallResult.isAPICallSuccessful()) {
                        fragment.mentionSuggestionHelper.setTopicNoSuggestionString(fragment.getTopicSearchText());
                    }
                    // The list is cleared and the adapter told before hiding, so an old set of
                    // names is not shown the next time the layout opens.
                    if (fragment.getMentionList() != null) {
                        fragment.getMentionList().clear();
                        fragment.mentionAdapter.notifyDataSetChanged();
                    }
                    fragment.hideMentionLayout();
                    return;
                }

                // Clears before refilling, so new results replace the previous ones instead of
                // being appended to them.
                if (fragment.getMentionList() != null) {
                    fragment.getMentionList().clear();
                    fragment.mentionAdapter.notifyDataSetChanged();
                }

                // Each topic becomes a Person with listType "topics" and its topic id as id. This
                // lets topics go through the same mention list and adapter that people use.
                while (i < apiCallResult.getResult().getListOfItems().size()) {

                    Person mentionsData = new Person();
                    mentionsData.setName(apiCallResult.getResult().getListOfItems().get(i).getName());
                    mentionsData.setUrl(apiCallResult.getResult().getListOfItems().get(i).getUrl());
                    mentionsData.setId(apiCallResult.getResult().getListOfItems().get(i).getTopic_id());
                    mentionsData.setListType("topics");
                    fragment.getMentionList().add(mentionsData);
                    i++;
                }

                // The list just filled is handed to MentionSorter with the topic search text, and
                // that same list object is then set back on the fragment before it is shown.
                ArrayList personInitialList = fragment.getMentionList();
                MentionSorter.sortByQuery(fragment.getTopicSearchText(), personInitialList);

                arrayList = personInitialList;
                fragment.setMentionList(arrayList);
                // Static helper on the fragment that shows the refreshed mention list.
                ReplyFragment.showMentionList(fragment);
                return;

            case 5:
                handleResponse((ResponseHolder) obj);
                return;
            case 6:
                applyMentionSuggestions((ArrayList) obj);
                return;
            case 7:
                applyMentionSuggestions((ArrayList) obj);
                return;
            case 8:
                handleResponse((ResponseHolder) obj);
                return;
            case 9:
                // Upload progress pair. The first element is the upload's unique id as a String,
                // and the second is a Float progress value.
                Pair pair = (Pair) obj;
                String uniqueId = (String) pair.first;
                // Checks every upload item without breaking, so each item whose id matches,
                // ignoring case, gets the progress.
                for (; i < fragment.getUploadItems().size(); i++) {
                    if (fragment.getUploadItems().get(i).getUniqueId().equalsIgnoreCase(uniqueId)) {
                        UploadItem uploadItem = fragment.getUploadItems().get(i);
                        Float progress = (Float) pair.second;
                        // The started flag is set only for values strictly between 0 and 100. For
                        // example, 42.5 sets it, while 0 and 100 leave it as it was.
                        if (progress > 0.0F && progress < 100.0F) {
                            uploadItem.setUploadingStarted(true);
                        }
                        uploadItem.setProgress(progress);
                        // Writes the same object back at index i. The adapter is then fully
                        // refreshed once for each matching item.
                        fragment.getUploadItems().set(i, uploadItem);
                        fragment.getUploadItemsAdapter().notifyDataSetChanged();
                    }
                }
                return;
            case 10:
                handleResponse((ResponseHolder) obj);
                return;
            default:
                handleResponse((ResponseHolder) obj);
                return;
        }
    }

    /**
     * Second dispatch on kind for network results. Each branch reads responseHolder.response and
     * tests its concrete type. A StatusDataResponse carries the server payload in data, while
     * DataResponse and ErrorResponse bring the request's headers, which the branches use to undo
     * or flag the user's action.
     */
    public final void handleResponse(ResponseHolder responseHolder) {
        switch (this.kind) {
            // Result of sending a new reply. When the fragment is no longer added, nothing in this
            // branch runs, including the progress dialog dismissal.
            case 0: {
                if (fragment.isAdded()){
                    ReplyFragment replyFragment = fragment;
                    FeedDialogHelper feedDialogHelper = fragment.getUiUtils();
                    // Dismissed first, so the dialog closes whether the reply succeeded, failed or
                    // came back without a status.
                    feedDialogHelper.dismissProgressDialog();

                    HttpResponseInterface httpResponse = responseHolder.response;
                    if (httpResponse != null) {
                        if (httpResponse instanceof StatusDataResponse) {
                            StatusDataResponse statusDataResponse = (StatusDataResponse) httpResponse;
                            // A null status skips all work: no list update and no error dialog.
                            if (((ReplyCommentResponse) statusDataResponse.data).getStatus() != null) {
                                // Hides the no-data layout as soon as any status is present.
                                replyFragment.rLayoutNodataAvailable.setVisibility(View.GONE);
                                if (!((ReplyCommentResponse) statusDataResponse.data).getStatus().equalsIgnoreCase("error")) {
                                    FeedPost listOfResult = ((ReplyCommentResponse) statusDataResponse.data).getResult();

                                    // The requestId header is a numeric string that ties this
                                    // response to the entry in the reply list with the same
                                    // getRequestId value. Integer.parseInt throws
                                    // NumberFormatException if the header is not a number.
                                    int requestId = Integer.parseInt((String) statusDataResponse.headers.get("requestId"));


                                    // Reply fields and the feed post totals are updated only when
                                    // the fragment has a feed post.
                                    if (replyFragment.getFeedPost() != null) {
                                        if (replyFragment.getReplies() != null && replyFragment.getReplies().size() > 0) {
                                            // Scans the whole reply list, so every reply carrying
                                            // this request id receives the server's values.
                                            for (int i = 0; i < replyFragment.getReplies().size(); i++) {
                                                if (replyFragment.getReplies().get(i).getRequestId() == requestId) {
                                                    try {
                                                        // A failure while formatting the body is caught and
                                                        // printed. The old body stays, and the remaining
                                                        // fields are still copied.
                                                        replyFragment.getReplies().get(i).setBody(TextViewHelper.formatBody(listOfResult.getBody()));
                                                    } catch (Exception e10) {
                                                        e10.printStackTrace();
                                                    }
                                                    replyFragment.getReplies().get(i).setListOfLinks(listOfResult.getListOfLinks());
                                                    replyFragment.getReplies().get(i).setCreatedAt(listOfResult.getCreatedAt());

                                                    replyFragment.getReplies().get(i).setIsLiked(listOfResult.getIsLiked());
                                                    replyFragment.getReplies().get(i).setLikeCount(listOfResult.getLikeCount());

                                                    // The like id is reset to an empty string, so the
                                                    // reply begins with no stored like id. The server id
                                                    // then replaces the local one.
                                                    replyFragment.getReplies().get(i).setLikeId("");
                                                    replyFragment.getReplies().get(i).setId(listOfResult.getId());

                                                    // Update the rest of the data.
                                                    replyFragment.getReplies().get(i).setListOfMentions(listOfResult.getListOfMentions());
                                                    replyFragment.getReplies().get(i).setListOfTopics(listOfResult.getListOfTopics());
                                                    replyFragment.getReplies().get(i).setListOfFiles(listOfResult.getListOfFiles());


                                                    // The post type becomes "uploaded" only on this
                                                    // success path. The failure branches below call
                                                    // markReplyFailed instead.
                                                    replyFragment.getReplies().get(i).setPostType("uploaded");

                                                    // A fresh AuthoredBy is built. The user id comes
                                                    // from AppPreferences rather than from the response,
                                                    // and name, department, image and URL are copied
                                                    // from the server result.
                                                    AuthoredBy authoredBy = new AuthoredBy();
                                                    authoredBy.setUserId(AppPreferences.getPeopleIdValue());
                                                    authoredBy.setName(listOfResult.getAuthoredBy().getName());
                                                    authoredBy.setDepartment(listOfResult.getAuthoredBy().getDepartment());
                                                    authoredBy.setImg(listOfResult.getAuthoredBy().getImg());
                                                    authoredBy.setUrl(listOfResult.getAuthoredBy().getUrl());
                                                    replyFragment.getReplies().get(i).setAuthoredBy(authoredBy);

                                                    // log analytics event of reply post
                                                    AnalyticsHelper.getInstance();
                                                    // Analytics bundle. BundleUtils adds the two key
                                                    // strings with the feed post id, and the new reply
                                                    // id goes under "reply_id". The event name passes
                                                    // through EventNameUtils.toEventName before
                                                    // AnalyticsManager logs it.
                                                    Bundle bundle = new Bundle();
                                                    BundleUtils.putBundleStrings(bundle, "user_id", "post_id", replyFragment.getFeedPostId());
                                                    bundle.putString("reply_id", listOfResult.getId());
                                                    AnalyticsManager.instance.tracker.logEvent(EventNameUtils.toEventName("event_feed_reply_create"), bundle);

                                                    // A second copy of the event, built as JSON, for
                                                    // EventTracker.
                                                    JSONObject eventData = new JSONObject();
                                                    try {
                                                        eventData.put("post_id", listOfResult.getId());
                                                        eventData.put("post_type", "reply");
                                                        // Source: a site feed gives "site_feed". Otherwise
                                                        // "main_feed" is used if the intent is "homefeed",
                                                        // is not "contentFeed", or the feed source is not a
                                                        // valid string. Only a "contentFeed" intent with a
                                                        // valid source uses the lowercased source, e.g.
                                                        // "Content" becomes "content". A null intent throws
                                                        // NullPointerException, which the catch below
                                                        // absorbs.
                                                        eventData.put("source",
                                                                replyFragment.isSiteFeed() ? "site_feed"
                                                                : replyFragment.getFeedFragmentIntent().equalsIgnoreCase("homefeed")
                                                                || !replyFragment.getFeedFragmentIntent().equalsIgnoreCase("contentFeed")
                                                                || !AppUtils.isValidString(replyFragment.getFeedSource())
                                                                ? "main_feed" : replyFragment.getFeedSource().toLowerCase());
                                                    } catch (Exception e) {
                                                        // On any exception the event is still tracked, with
                                                        // whatever keys were put before the throw.
                                                        e.printStackTrace();
                                                        CrashReporter.logException(e);
                                                    }
                                                    EventTracker.track(AnalyticsEvent.postCreate, eventData);

                                                    // Redraws only the row that was updated.
                                                    replyFragment.repliesAdapter.notifyItemChanged(i);
                                                }


                                            }
                                        }

                                        // After the loop, the fragment's reply list becomes the
                                        // post's recent comment list and the total grows by one,
                                        // e.g. 4 becomes 5. publishFeedUpdate then shares the
                                        // updated post.
                                        replyFragment.getFeedPost().getRecentComments().setListOfRecentComments(replyFragment.getReplies());
                                        replyFragment.getFeedPost().getRecentComments().setTotal(replyFragment.getFeedPost().getRecentComments().getTotal() + 1);
                                        replyFragment.publishFeedUpdate(replyFragment.getFeedPost());

                                    }
                                } else {
                                    // Reached when the status equals "error", ignoring case. The
                                    // server's message is shown in a dialog through the same
                                    // helper that closed the progress dialog.
                                    feedDialogHelper.showErrorMessageDialog(replyFragment.getActivity(), ((ReplyCommentResponse) statusDataResponse.data).getMessage());
                                }
                            }
                        } else if (httpResponse instanceof DataResponse) {
                            // A DataResponse here is treated as a failed send. The requestId
                            // header picks which reply markReplyFailed flags.
                            DataResponse dataResponse = (DataResponse) httpResponse;
                            String postContent = (String) dataResponse.headers.get("textBody");
                            int requestId = Integer.parseInt((String) dataResponse.headers.get("requestId"));
                            ReplyFragment.markReplyFailed(replyFragment, requestId);
                        } else if (httpResponse instanceof ErrorResponse) {
                            // An ErrorResponse gets the same treatment as a DataResponse: the
                            // reply with the header's request id is marked failed.
                            ErrorResponse errorResponse = (ErrorResponse) httpResponse;
                            String postContent = (String) errorResponse.headers.get("textBody");
                            int requestId = Integer.parseInt((String) errorResponse.headers.get("requestId"));
                            ReplyFragment.markReplyFailed(replyFragment, requestId);
                        }
                    }
                }

                return;
            }
            // Results of like and favorite actions on the post and on individual replies. Only
            // runs while the fragment is added.
            case 1: {
                if(fragment.isAdded()) {
                    ReplyFragment replyFragment = fragment;
                    // Clears the post's in-flight flag for every result in this branch, including
                    // results for a single reply row.
                    replyFragment.getFeedPost().setLikeUnlikeApiCallExecuting(false);

                    HttpResponseInterface httpResponse = responseHolder.response;
                    if (httpResponse != null) {
                        if (httpResponse instanceof StatusDataResponse) {
                            StatusDataResponse statusDataResponse = (StatusDataResponse) httpResponse;
                            // The "request" header names the action: "like" and "favorite" act on
                            // the post, "likereplyadapter" acts on the reply at the
                            // "adapterPosition" header, and "favoritereplyadapter" changes
                            // nothing.
                            if (statusDataResponse.headers.get("request").equals("like")) {
                                ApiResponse apiResponse = (ApiResponse) statusDataResponse.data;
                                // The result is stored as the like id only when its string form is
                                // longer than five characters. For example, "true" (4 characters)
                                // is ignored, while a longer id string is kept.
                                if (apiResponse.getResult().toString() != null && !apiResponse.getResult().toString().isEmpty() && apiResponse.getResult().toString().length() > 5) {
                                    replyFragment.getFeedPost().setLikeId(apiResponse.getResult().toString());
                                }
                            } else if (statusDataResponse.headers.get("request").equals("favorite")) {
                                // On success the favorite state from the request header is
                                // applied, but only while the fragment still has an activity.
                                boolean isFavorite = ((Boolean) statusDataResponse.headers.get("isfavorited")).booleanValue();
                                if (replyFragment.getActivity() != null) {
                                    replyFragment.getFeedPost().setIsFavorited(isFavorite);
                                }
                            } else if (statusDataResponse.headers.get("request").equals("likereplyadapter")) {
                                ApiResponse apiResponse2 = (ApiResponse) statusDataResponse.data;
                                String likeId = "";
                                if (apiResponse2.getResult().toString() != null && !apiResponse2.getResult().toString().isEmpty() && apiResponse2.getResult().toString().length() > 5) {
                                    likeId = apiResponse2.getResult().toString();
                                }
                                ReplyFeedAdapter replyFeedAdapter = replyFragment.repliesAdapter;
                                // The position header indexes repliesAdapter.items directly to
                                // reach the reply that was liked.
                                int intValue = ((Integer) statusDataResponse.headers.get("adapterPosition")).intValue();

                                // Clears that reply's in-flight flag before checking the like id.
                                replyFeedAdapter.items.get(intValue).setLikeUnlikeApiCallExecuting(false);

                                // Same rule of more than five characters. With the empty default,
                                // the reply keeps its existing like id.
                                if (likeId.length() > 5) {
                                    replyFeedAdapter.items.get(intValue).setLikeId(likeId);
                                }
                            } else if (statusDataResponse.headers.get("request").equals("favoritereplyadapter")) {
                            }
                        } else if (httpResponse instanceof DataResponse) {
                            // A DataResponse undoes the optimistic change: updateLikeState gets
                            // the opposite of the isLiked header, so a header of true becomes
                            // updateLikeState(false).
                            DataResponse dataResponse = (DataResponse) httpResponse;
                            if (dataResponse.headers.get("request").equals("like")) {
                                replyFragment.updateLikeState(!((Boolean) dataResponse.headers.get("isLiked")).booleanValue());
                            } else if (dataResponse.headers.get("request").equals("favorite")) {
                                boolean isFavorite = !((Boolean) dataResponse.headers.get("isfavorited")).booleanValue();
                                if (replyFragment.getActivity() != null) {
                                    replyFragment.getFeedPost().setIsFavorited(isFavorite);
                                }
                            } else if (dataResponse.headers.get("request").equals("likereplyadapter") && ((Integer) dataResponse.headers.get("adapterPosition")).intValue() != -1) {
                                replyFragment.repliesAdapter.updateLikeState(((Integer) dataResponse.headers.get("adapterPosition")).intValue(), !((Boolean) dataResponse.headers.get("isLiked")).booleanValue());
                            }
                        } else if (httpResponse instanceof ErrorResponse) {
                            // An ErrorResponse is rolled back in the same way as a DataResponse,
                            // flipping each Boolean header back.
                            ErrorResponse errorResponse = (ErrorResponse) httpResponse;
                            if (errorResponse.headers.get("request").equals("like")) {
                                replyFragment.updateLikeState(!((Boolean) errorResponse.headers.get("isLiked")).booleanValue());
                            } else if (errorResponse.headers.get("request").equals("favorite")) {
                                boolean isFavorite = !((Boolean) errorResponse.headers.get("isfavorited")).booleanValue();
                                if (replyFragment.getActivity() != null) {
                                    replyFragment.getFeedPost().setIsFavorited(isFavorite);
                                }
                            } else if (errorResponse.headers.get("request").equals("likereplyadapter") && ((Integer) errorResponse.headers.get("adapterPosition")).intValue() != -1) {
                                replyFragment.repliesAdapter.updateLikeState(((Integer) errorResponse.headers.get("adapterPosition")).intValue(), !((Boolean) errorResponse.headers.get("isLiked")).booleanValue());
                            }
                        }
                    }
                }

                return;
            }
            // Result of loading a page of replies, either the first page or an older page.
            case 2: {
                ReplyFragment replyFragment = fragment;
                // The older-replies control is enabled again and the progress hidden before
                // parsing, so both reset even when the response is null.
                replyFragment.oldRepliesCount.setEnabled(true);
                replyFragment.getShowMoreProgress().setVisibility(View.GONE);

                HttpResponseInterface httpResponse = responseHolder.response;
                if (httpResponse != null) {
                    if (httpResponse instanceof StatusDataResponse) {
                        // A page comes in one of two shapes: listOfRecentComments, which holds
                        // FeedComment objects, or listOfItems, whose entries are copied into new
                        // FeedComment objects below.
                        ContentPage contentPage = (ContentPage) ((StatusDataResponse) httpResponse).getResponseData();
                        if (contentPage != null) {

                            // The fragment keeps one flag for a requested older page; it is read before the reset below.
                            boolean loadingMore = replyFragment.getLoadMoreRequested();
                            // Marks loading as done before the list changes.
                            replyFragment.setLoadingReplies(false);

                            // Only positive tokens are kept. A token of 0 or below, e.g. -1, is
                            // stored as 0.
                            if (contentPage.getNextPageToken() > 0) {
                                replyFragment.setNext(contentPage.getNextPageToken());
                            } else {
                                replyFragment.setNext(0);
                            }


                            if (contentPage.getListOfRecentComments() != null && contentPage.getListOfRecentComments().size() > 0) {
                                // highlight the reply whose id was requested
                                if (replyFragment.isFromChatterGroup() && replyFragment.getHighlightPostOrComment() != null && !replyFragment.getHighlightPostOrComment().isEmpty()) {
                                    // Walks the page from last to first, marking the matching
                                    // comment and clearing the flag on the rest. A match also
                                    // records its page index and schedules clearHighlightDelayed.
                                    // If several ids match, the lowest index is recorded last.
                                    for (int i = contentPage.getListOfRecentComments().size() - 1; i >= 0; i--) {
                                        FeedComment contentComment = contentPage.getListOfRecentComments().get(i);
                                        if (replyFragment.getHighlightPostOrComment() != null && !replyFragment.getHighlightPostOrComment().isEmpty() && contentPage.getListOfRecentComments().get(i).getId().equalsIgnoreCase(replyFragment.getHighlightPostOrComment())) {
                                            contentComment.setHighlight(true);
                                            replyFragment.setFromListPosition(i);
                                            replyFragment.clearHighlightDelayed();
                                        } else {
                                            contentComment.setHighlight(false);
                                        }
                                    }
                                    // On an initial load, the comments chosen by
                                    // trimRecentComments from the recorded position are appended,
                                    // and an insert of that size at 0 is announced. When older
                                    // replies were requested, the whole page goes in at the front
                                    // and the adapter is refreshed in full.
                                    if (!loadingMore) {
                                        replyFragment.getReplies().addAll(replyFragment.trimRecentComments(replyFragment.getFromListPosition(), contentPage.getListOfRecentComments()));
                                        replyFragment.repliesAdapter.notifyItemRangeInserted(0, replyFragment.trimRecentComments(replyFragment.getFromListPosition(), contentPage.getListOfRecentComments()).size());

                                    } else {
                                        replyFragment.getReplies().addAll(0, contentPage.getListOfRecentComments());
                                        replyFragment.repliesAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Inserting from the last item to the first at index 0 keeps
                                    // page order. For a page [a, b, c], c goes in first, then b,
                                    // then a, giving [a, b, c, …existing].
                                    for (int i = contentPage.getListOfRecentComments().size() - 1; i >= 0; i--) {
                                        replyFragment.getReplies().add(0, contentPage.getListOfRecentComments().get(i));
                                        replyFragment.repliesAdapter.notifyItemInserted(0);
                                    }


                                    // A full refresh follows the per-item insert notices.
                                    replyFragment.repliesAdapter.notifyDataSetChanged();
                                }

                                // Shares the grown reply list through the feed post, when the post
                                // and its recent comments exist.
                                if (replyFragment.getFeedPost() != null && replyFragment.getFeedPost().getRecentComments() != null) {
                                    replyFragment.getFeedPost().getRecentComments().setListOfRecentComments(replyFragment.getReplies());
                                    replyFragment.getFeedPost().getRecentComments().setTotal(replyFragment.getFeedPost().getRecentComments().getTotal());
                                    replyFragment.publishFeedUpdate(replyFragment.getFeedPost());
                                }
                                replyFragment.getShowMoreProgress().setVisibility(View.GONE);
                                // Scrolls to the position equal to the list size, which moves
                                // toward the newest reply at the end.
                                replyFragment.repliesLayoutManager.scrollToPosition(replyFragment.getReplies().size());
                                // The show-previous control is decided from the number of replies
                                // loaded and the page's total.
                                replyFragment.updateShowPreviousVisibility(replyFragment.getReplies().size(), contentPage.getTotal());
                            } else if (contentPage.getListOfItems() != null && contentPage.getListOfItems().size() > 0) {

                                // listOfItems shape: items are copied from the end backward and
                                // inserted at 0, so page order is kept, and null entries are
                                // skipped.
                                for (int i = contentPage.getListOfItems().size() - 1; i >= 0; i--) {
                                    if (contentPage.getListOfItems().get(i) != null) {
                                        FeedComment feedComment = new FeedComment();
                                        feedComment.setId(contentPage.getListOfItems().get(i).getId());
                                        feedComment.setBody(contentPage.getListOfItems().get(i).getBody());
                                        feedComment.setIsLiked(contentPage.getListOfItems().get(i).getIsLiked());
                                        feedComment.setAuthoredBy(contentPage.getListOfItems().get(i).getAuthoredBy());
                                        feedComment.setCanDelete(contentPage.getListOfItems().get(i).getCanDelete());
                                        feedComment.setCanEdit(contentPage.getListOfItems().get(i).getCanEdit());
                                        feedComment.setCreatedAt(contentPage.getListOfItems().get(i).getCreatedAt());
                                        feedComment.setLikeCount(contentPage.getListOfItems().get(i).getLikeCount());
                                        feedComment.setListOfMentions(contentPage.getListOfItems().get(i).getListOfMentions());
                                        feedComment.setListOfFiles(contentPage.getListOfItems().get(i).getListOfFiles());
                                        feedComment.setListOfLinks(contentPage.getListOfItems().get(i).getListOfLinks());
                                        feedComment.setListOfTopics(contentPage.getListOfItems().get(i).getListOfTopics());
                                        // Attached images are copied only when present, so a null
                                        // value leaves the new FeedComment's own value unchanged.
                                        if (contentPage.getListOfItems().get(i).getAttachedImagesFiles() != null) {
                                            feedComment.setAttachedImagesFiles(contentPage.getListOfItems().get(i).getAttachedImagesFiles());
                                        }

                                        replyFragment.getReplies().add(0, feedComment);
                                        replyFragment.repliesAdapter.notifyItemInserted(0);
                                    }

                                }
                                replyFragment.repliesAdapter.notifyDataSetChanged();


                                if (replyFragment.getFeedPost() != null && replyFragment.getFeedPost().getRecentComments() != null) {
                                    replyFragment.getFeedPost().getRecentComments().setListOfRecentComments(replyFragment.getReplies());
                                    replyFragment.getFeedPost().getRecentComments().setTotal(replyFragment.getFeedPost().getRecentComments().getTotal());
                                    replyFragment.publishFeedUpdate(replyFragment.getFeedPost());
                                }
                                replyFragment.getShowMoreProgress().setVisibility(View.GONE);
                                replyFragment.repliesLayoutManager.scrollToPosition(replyFragment.getReplies().size());
                                // The total here is taken from the feed post's recent comments
                                // rather than from the page.
                                replyFragment.updateShowPreviousVisibility(replyFragment.getReplies().size(), replyFragment.getFeedPost().getRecentComments().getTotal());
                            }
                        }

                    } else if (httpResponse instanceof DataResponse) {
                        DataResponse dataResponse2 = (DataResponse) httpResponse;

                    }
                }

                return;
            }
            case 5:
                break;
            // Result of uploading one attachment for the reply composer.
            case 8: {
                ReplyFragment replyFragment = fragment;
                // The adding-attachments flag is cleared at the start, before the response type is
                // known.
                replyFragment.setAddingAttachments(false);
                HttpResponseInterface httpResponse = responseHolder.response;
                if (httpResponse != null) {
                    if (httpResponse instanceof StatusDataResponse) {
                        // Only a FileResultResponse with a file id is turned into an attached
                        // file.
                        Object data = ((StatusDataResponse) httpResponse).data;
                        if (data instanceof FileResultResponse) {
                            FileResultResponse fileResult = (FileResultResponse) data;
                            if (fileResult != null && fileResult.getFile_id() != null) {
                                replyFragment.setAddingAttachments(false);
                                // Builds the uploaded file record from the server result, with the
                                // video flag off.
                                AttachedFile attachedFile = new AttachedFile();
                                attachedFile.setFileId(fileResult.getFile_id());
                                attachedFile.setName(fileResult.getFileName());
                                attachedFile.setTitle(fileResult.getFileTitle());
                                attachedFile.setSize((int) fileResult.getFileSize());
                                attachedFile.setType(fileResult.getFileType());
                                attachedFile.setVideo(false);
                                attachedFile.setFileExtension(fileResult.getFileExtension());
                                attachedFile.setUniqueId(fileResult.getUniqueId());
                                attachedFile.setFilePath(fileResult.getFilePath());

                                // replace the local attachment with the uploaded one
                                for (int i = 0; i < replyFragment.getFileList().size(); i++) {
                                    if (replyFragment.getFileList().get(i).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                        attachedFile.setImage(replyFragment.getFileList().get(i).isImage());
                                        replyFragment.getFileList().set(i, attachedFile);
                                        replyFragment.bindAttachments();
                                        replyFragment.trackAttachmentEvent(attachedFile.isImage() ? AnalyticsEvent.postCreateImageAttach
                                                : AnalyticsEvent.postCreateFileAttach, fileResult.getFile_id(), "local");
                                    }
                                }
                                // Rebinds once more after the loop, which runs even when no local
                                // entry matched.
                                replyFragment.bindAttachments();
                                if (AppUtils.isValidString(attachedFile.getFilePath())) {
                                    // The local copy is removed once the upload has completed.
                                    new File(attachedFile.getFilePath()).delete();
                                }
                                // The matching upload item is set to 100 and redrawn. A
                                // FragmentRunnable carrying the item and its index is then posted
                                // to run 1000 ms later on a Handler tied to the current thread's
                                // Looper. Only the first match is handled, because of the break.
                                for (int i = 0; i < replyFragment.getUploadItems().size(); i++) {
                                    if (replyFragment.getUploadItems().get(i).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                        UploadItem uploadItem = replyFragment.getUploadItems().get(i);
                                        uploadItem.setProgress(100.0F);
                                        replyFragment.getUploadItems().set(i, uploadItem);
                                        replyFragment.getUploadItemsAdapter().notifyDataSetChanged();
                                        new Handler().postDelayed(new FragmentRunnable(replyFragment, i, uploadItem, 8), 1000L);
                                        break;
                                    }
                                }
                            }
                        }
                        // Leaves case 8 so the DataResponse check below is not reached for a
                        // success.
                        break;
                    }
                    // A DataResponse with a FileResultResponse payload marks a failed upload.
                    if (httpResponse instanceof DataResponse) {
                        Object payload = ((DataResponse) httpResponse).data;
                        if (payload != null && payload instanceof FileResultResponse) {
                            FileResultResponse fileResult = (FileResultResponse) payload;
                            // Non-local results skip both failure paths and only refresh the post
                            // button state.
                            if (fileResult.isLocal()) {
                                if (fileResult.isImage()) {
                                    String uniqueId = fileResult.getUniqueId();
                                    for (int i = 0; i < replyFragment.getUploadItems().size(); i++) {
                                        // Here the result's id is the receiver of
                                        // equalsIgnoreCase. Every matching upload item is marked
                                        // failed and not uploading, and its row is redrawn.
                                        if (uniqueId.equalsIgnoreCase(replyFragment.getUploadItems().get(i).getUniqueId())) {
                                            UploadItem uploadItem = replyFragment.getUploadItems().get(i);
                                            uploadItem.setUploadingFailed(true);
                                            uploadItem.setUploading(false);
                                            replyFragment.getUploadItemsAdapter().notifyItemChanged(i);
                                        }
                                    }
                                } else {
                                    String uniqueId = fileResult.getUniqueId();
                                    // The remote (drive) attachments keep their Box item on the attached file.
                                    for (int i = 0; i < replyFragment.getFileList().size(); i++) {
                                        // Non-image local results are matched against the BoxItem
                                        // on each attached file, and each match is flagged with an
                                        // error.
                                        BoxItem boxItem = replyFragment.getFileList().get(i).getGdriveFileObject();
                                        if (boxItem != null && uniqueId.equalsIgnoreCase(boxItem.getUniqueId())) {
                                            boxItem.setError(true);
                                        }
                                    }
                                    // The upload error view is shown even if no BoxItem matched.
                                    replyFragment.errorFileUpload.setVisibility(View.VISIBLE);
                                }
                            }
                            // The post button state is recomputed for every FileResultResponse
                            // payload, whether it is local or not.
                            replyFragment.updatePostButtonState();
                        }
                    }
                }
                break;
            }
            // Link preview result. The ExternalLink's unique id says where it belongs: "replyPost"
            // means the composer, and any other id means a reply row at the link's adapter
            // position.
            case 10: {
                ReplyFragment replyFragment = fragment;
                if (responseHolder != null && replyFragment.isAdded()) {
                    HttpResponseInterface httpResponse = responseHolder.response;
                    if (httpResponse != null && httpResponse instanceof StatusDataResponse) {
                        ExternalLink responseData = (ExternalLink) httpResponse.getResponseData();
                        if (responseData.getUniqueId().equalsIgnoreCase("replyPost")) {
                            // A type of "UNSUPPORTED", ignoring case, hides the composer preview.
                            // The feed post still receives the link below.
                            if (AppUtils.isValidString(responseData.getType())
                                    && responseData.getType().equalsIgnoreCase("UNSUPPORTED")) {
                                replyFragment.linkPreview.setVisibility(View.GONE);
                            } else {
                                replyFragment.linkPreview.setVisibility(View.VISIBLE);
                                try {
                                    replyFragment.urlLinkTextView.setText(new URL(responseData.getUrl()).getHost().replaceAll("(?i)^www\\.", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.logException(e);
                                }
                                // The full URL is kept as the tag on the text view.
                                replyFragment.urlLinkTextView.setTag(responseData.getUrl());
                                replyFragment.linkPreview.setOnClickListener(new androidx.appcompat.widget.c_2(24, replyFragment, responseData));
                                // The title row is shown only when a title is present.
                                if (AppUtils.isValidString(responseData.getTitle())) {
                                    replyFragment.linkTitle.setText(responseData.getTitle());
                                    replyFragment.linkTitleUrlLayout.setVisibility(View.VISIBLE);
                                } else {
                                    replyFragment.linkTitleUrlLayout.setVisibility(View.GONE);
                                }
                                // With neither thumbnail nor title, a video gets the placeholder.
                                // Any other link with a URL is loaded as an image itself, into the
                                // single-image layout. updateVideoPreview is called afterward for
                                // both outcomes.
                                if (!AppUtils.isValidString(responseData.getThumbnailUrl()) && !AppUtils.isValidString(responseData.getTitle())) {
                                    if ("video".equalsIgnoreCase(responseData.getType())) {
                                        replyFragment.linkImagePreview.setVisibility(View.GONE);
                                        replyFragment.linkPlaceholderLayout.setVisibility(View.VISIBLE);
                                        replyFragment.updateVideoPreview(responseData, false);
                                    } else if (AppUtils.isValidString(responseData.getUrl())) {
                                        replyFragment.completeLinkLayout.setVisibility(View.GONE);
                                        replyFragment.singleImageLayout.setVisibility(View.VISIBLE);
                                        Point point = new Point();
                                        replyFragment.getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        replyFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                        // The screen density is passed to the image target
                                        // together with the fragment and the link.
                                        int densityDpi = metrics.densityDpi;
                                        // Glide loads the normalized link URL with center crop.
                                        // The listener and the target both receive the fragment
                                        // and the link data.
                                        RequestBuilder requestBuilder = (RequestBuilder) replyFragment.glideRequestManager.load(AppUtils.normalizeBaseUrl(responseData.getUrl()))
                                                .centerCrop();
                                        requestBuilder.listener(new GlideCallbackListener(3, replyFragment, responseData));
                                        requestBuilder.into(new ImageSizeTarget2(replyFragment, densityDpi, responseData, 4));
                                    }
                                    replyFragment.updateVideoPreview(responseData, false);
                                } else {
                                    // With a thumbnail or a title, the full link layout is used. A
                                    // thumbnail is loaded through Picasso into linkImagePreview
                                    // with an ImageLoadCallback, and without one the placeholder
                                    // is shown.
                                    replyFragment.completeLinkLayout.setVisibility(View.VISIBLE);
                                    replyFragment.singleImageLayout.setVisibility(View.GONE);
                                    if (AppUtils.isValidString(responseData.getThumbnailUrl())) {
                                        String thumbnailUrl = AppUtils.normalizeBaseUrl(responseData.getThumbnailUrl());
                                        replyFragment.getPicasso().load(thumbnailUrl).into(replyFragment.linkImagePreview, new ImageLoadCallback(8, replyFragment, responseData));
                                    } else {
                                        replyFragment.linkImagePreview.setVisibility(View.GONE);
                                        replyFragment.linkPlaceholderLayout.setVisibility(View.VISIBLE);
                                        replyFragment.updateVideoPreview(responseData, false);
                                    }
                                }
                            }
                            // Stores the link on the feed post for every "replyPost" response,
                            // including unsupported ones.
                            replyFragment.getFeedPost().setExternalLink(responseData);
                        } else {
                            // Reply-row preview. For example, a response for position 3 with id
                            // "x" is dropped if item 3 expects "y" or has no expected id.
                            ReplyFeedAdapter replyFeedAdapter = replyFragment.repliesAdapter;
                            int adapterPosition = responseData.getAdapterPosition();
                            String uniqueId = responseData.getUniqueId();
                            // only apply the preview if the reply still expects this link
                            if (replyFeedAdapter.items != null && replyFeedAdapter.items.size() > adapterPosition && replyFeedAdapter.items.get(adapterPosition) != null
                                    && AppUtils.isValidString(replyFeedAdapter.items.get(adapterPosition).getExternalLinkUniqueId())
                                    && replyFeedAdapter.items.get(adapterPosition).getExternalLinkUniqueId().equalsIgnoreCase(uniqueId)) {
                                // The reply at the response's position gets the link, and only
                                // that row is redrawn.
                                replyFragment.getReplies().get(responseData.getAdapterPosition()).setExternalLink(responseData);
                                replyFragment.repliesAdapter.notifyItemChanged(responseData.getAdapterPosition());
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Any kind not listed above loads the post itself through updateFeedView.
                updateFeedView(responseHolder);
                return;
        }
    }

    /**
     * Fills the screen from a post-loading response. A non-empty list makes its first item the
     * feed post, sets paging, sets the header and binds the post. An empty list or an
     * ErrorResponse instead picks one of three error layouts based on network availability and
     * whether the feed is on. In every case the shimmer is stopped at the end while the fragment
     * is added.
     */
    private void updateFeedView(ResponseHolder responseHolder) {
        HttpResponseInterface httpResponse;
        ReplyFragment replyFragment = fragment;
        if (replyFragment.isAdded()) {
            // The main layout is made visible through the fragment's weak root reference before
            // the response is examined.
            replyFragment.getWeakReferenceRoot().get().findViewById(R.id.lmainLayout).setVisibility(View.VISIBLE);
            // A null holder or a null response skips straight to stopping the shimmer.
            if (!(responseHolder == null || (httpResponse = responseHolder.response) == null)) {
                if (httpResponse instanceof StatusDataResponse) {
                    ArrayList listOfItems = (ArrayList) ((StatusDataResponse) httpResponse).getResponseData();
                    // Only the item at index 0 is used as the post.
                    if (listOfItems.size() > 0) {
                        replyFragment.setFeedPost((FeedPost) listOfItems.get(0));
                        replyFragment.setLoadingReplies(false);
                        // Paging token: missing recent comments, or a token of 0 or below, store
                        // 0. Otherwise the post's token is stored.
                        if (replyFragment.getFeedPost().getRecentComments() == null || replyFragment.getFeedPost().getRecentComments().getNextPageToken() <= 0) {
                            replyFragment.setNext(0);
                        } else {
                            replyFragment.setNext(replyFragment.getFeedPost().getRecentComments().getNextPageToken());
                        }

                        replyFragment.getFeedPost().getAuthoredBy().getName();
                        // The header reads as comments for chatter groups and as replies
                        // otherwise.
                        if (replyFragment.isFromChatterGroup()) {
                            replyFragment.headerTextView.setText(replyFragment.getResources().getString(R.string.screen_title_comment));
                        } else {
                            replyFragment.headerTextView.setText(replyFragment.getResources().getString(R.string.common_feed_reply_plural));
                        }


                        replyFragment.getShowMoreProgress().setVisibility(View.GONE);
                        // The post is bound to the views before the update is published.
                        replyFragment.bindPostData();
                        replyFragment.publishFeedUpdate(replyFragment.getFeedPost());

                        if (replyFragment.getFeedPost().getSite() != null && AppUtils.isValidString(replyFragment.getFeedPost().getSite().getSiteId())) {
                            replyFragment.getFeedPost().getSite().getSiteId();
                        } else if (replyFragment.getFeedPost().getCreatedSite() != null && AppUtils.isValidString(replyFragment.getFeedPost().getCreatedSite().getId())) {
                            replyFragment.getFeedPost().getCreatedSite().getId();
                        } else if (replyFragment.getFeedPost().getPostedOn() != null && AppUtils.isValidString(replyFragment.getFeedPost().getPostedOn().getSiteId())) {
                            replyFragment.getFeedPost().getPostedOn().getSiteId();
                        }
                    } else if (AppUtils.isNetworkAvailable() && AppPreferences.isFeedOn()) {
                        // hide post layout and show error layout

                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);

                        replyFragment.rLayoutNodataAvailable.setVisibility(View.VISIBLE);

                        replyFragment.headerTextView.setText(R.string.error_404);

                        if (replyFragment.isFromChatterGroup()) {
                            if (replyFragment.isFromNotification()) {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_comment_not_found));
                                CrashReporter.log("PushNotification", "listOfItems.size() is emptyinternet connected and feed on2131886493");
                            } else {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                CrashReporter.log("PushNotification", "listOfItems.size() emptyinternet connected and feed on2131886502");
                            }
                        } else {
                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                        }
                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    } else if (AppPreferences.isFeedOn()) {
                        // show error layout
                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);

                        replyFragment.rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        if (AppUtils.isNetworkAvailable()) {
                            if (replyFragment.isFromChatterGroup() && AppUtils.isNetworkAvailable()) {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.comments_empty_message));
                            } else {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.common_no_list_item));
                            }
                        } else {
                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.common_no_list_item));
                        }
                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    } else if (!AppPreferences.isFeedOn()) {
                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyLayoutAlways.setVisibility(View.GONE);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);

                        replyFragment.rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        replyFragment.headerTextView.setText("");

                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_disabled_title));
                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    }
                } else if (httpResponse instanceof DataResponse) {
                    DataResponse httpResponse3 = (DataResponse) httpResponse;
                }

                else if (httpResponse instanceof ErrorResponse) {
                    ErrorResponse errorResponse = (ErrorResponse) httpResponse;
                    if (AppUtils.isNetworkAvailable() && AppPreferences.isFeedOn()) {


                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);
                        replyFragment.rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        replyFragment.headerTextView.setText(R.string.error_404);

                        if (replyFragment.isFromChatterGroup()) {
                            if (replyFragment.isFromNotification()) {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_comment_not_found));
                                CrashReporter.log("PushNotification", "handleHttpError2131886493");
                            } else {
                                replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                                CrashReporter.log("PushNotification", "handleHttpError2131886502");
                            }
                        } else {
                            replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_reply_not_found));
                        }
                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    } else if (AppPreferences.isFeedOn()) {


                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);

                        replyFragment.showErrorViewDetailed(errorResponse.error, replyFragment.getReplies().size(), replyFragment.rLayoutNodataAvailable, replyFragment.noResultsText, replyFragment.noResultsTextView, replyFragment.getNextPageOffset() <= 0);
                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());

                    } else if (!AppPreferences.isFeedOn()) {
                        replyFragment.getCommentEditText().setText(null);
                        replyFragment.replyLayoutAlways.setVisibility(View.GONE);
                        replyFragment.replyNestedScrollView.setVisibility(View.GONE);
                        replyFragment.getCommentEditText().setVisibility(View.GONE);
                        replyFragment.feedPostLayout.setVisibility(View.GONE);
                        replyFragment.rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                        replyFragment.headerTextView.setText("");
                        replyFragment.noResultsText.setText(replyFragment.getString(R.string.error_feed_disabled_title));

                        AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    }

                }
            }
            // Hides and stops the loading shimmer once any response has been handled while the
            // fragment is added.
            if (replyFragment.getMainShimmerLayout() != null && replyFragment.isAdded()) {
                replyFragment.getMainShimmerLayout().setVisibility(View.GONE);
                replyFragment.getMainShimmerLayout().stopShimmer();
            }
        }
    }


    /**
     * Shows or hides the people and site mention list. Kind 3 also requires the typed mention span
     * to be at least one character and sets a no-suggestions string. Kind 6 and every other kind
     * only check that the list is non-empty.
     */
    public final void applyMentionSuggestions(ArrayList<Person> mentionsDataArrayList) {
        switch (this.kind) {
            case 3:
                // For example, mentionStart 10 and mentionEnd 10 give a span of 0, so suggestions
                // are hidden even when people were returned.
                if (fragment.getMentionEnd() - fragment.getMentionStart() < 1 || mentionsDataArrayList == null || mentionsDataArrayList.size() <= 0) {
                    // A non-null but empty list sets the no-suggestions text for the search term.
                    // A null list only hides the layout.
                    if (mentionsDataArrayList != null) {
                        fragment.mentionSuggestionHelper.setPeopleOrSiteNoSuggestionsString(fragment.getMentionSearchText());
                    }
                    if (fragment.getMentionList() != null) {
                        fragment.getMentionList().clear();
                        fragment.mentionAdapter.notifyDataSetChanged();
                    }
                    fragment.hideMentionLayout();
                    return;
                }
                if (fragment.getMentionList() != null) {
                    fragment.getMentionList().clear();
                    fragment.mentionAdapter.notifyDataSetChanged();
                }
                // Adds into the fragment's existing list object rather than replacing it. Unlike
                // topics, people are not sorted here.
                fragment.getMentionList().addAll(mentionsDataArrayList);
                ReplyFragment.showMentionList(fragment);
                return;
            case 6:
                if (mentionsDataArrayList != null && mentionsDataArrayList.size() > 0) {
                    if (fragment.getMentionList() != null) {
                        fragment.getMentionList().clear();
                        fragment.mentionAdapter.notifyDataSetChanged();
                    }
                    fragment.getMentionList().addAll(mentionsDataArrayList);
                    ReplyFragment.showMentionList(fragment);
                    return;
                }
                // No results for kind 6: the list is cleared and the layout hidden, with no
                // no-suggestions text.
                if (fragment.getMentionList() != null) {
                    fragment.getMentionList().clear();
                    fragment.mentionAdapter.notifyDataSetChanged();
                }
                fragment.hideMentionLayout();
                return;
            default:
                if (mentionsDataArrayList != null && mentionsDataArrayList.size() > 0) {
                    if (fragment.getMentionList() != null) {
                        fragment.getMentionList().clear();
                        fragment.mentionAdapter.notifyDataSetChanged();
                    }
                    fragment.getMentionList().addAll(mentionsDataArrayList);
                    ReplyFragment.showMentionList(fragment);
                    return;
                }
                // Kind 7 and any other kind reaching here clear the list and hide the layout when
                // the list is null or empty.
                if (fragment.getMentionList() != null) {
                    fragment.getMentionList().clear();
                    fragment.mentionAdapter.notifyDataSetChanged();
                }
                fragment.hideMentionLayout();
                return;
        }
    }
}
