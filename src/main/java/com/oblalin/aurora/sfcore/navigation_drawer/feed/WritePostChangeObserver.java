/*
 * Handles every LiveData update for the write-post screen in one onChanged switch, where the
 * selector fixed at construction decides how the value is cast and handled. The branches cover the
 * post-creation and external-share responses, the toxicity check before submitting, error and busy
 * signals, people, site and topic suggestion lists, and attachment upload progress and results.
 * All of them read and write state held on the WritePostActivity, such as mentionItems,
 * uploadStates, attachedFiles and fileItems, and refresh its adapters after changing that state.
 * Pairing a selector with a LiveData of another value type makes the cast throw
 * ClassCastException.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import analytics2.AnalyticsEvent;
import analytics.AnalyticsTracker;
import android.view.View;
import files.FileItem2;
import bus.RxBus;
import events.PostCreatedEvent;
import logging.EventLogger;
import app.util.ErrorReporter;
import app.network8.ExceptionResponse;
import app.network8.FailureResponse;
import app.network8.ResponseWrapper;
import app.network8.SuccessResponse;
import app.model.feed2.ApiResult;
import app.model.feed2.FeedEntity;
import sorting.ListUtils;
import model.response.ContentListItem;
import util.AppUtils;
import app.util.NavigationTab;
import app.util.UiHelper;

import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.AttachmentUploadTask;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ToxicityAlertCallback;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class WritePostChangeObserver implements Observer {
    /**
     * Values 0 to 9 pick a case; any other value, negatives included, falls through to the
     * topic-suggestion default.
     */
    public final int selector;
    public final WritePostActivity activity;

    @Override
    public final void onChanged(Object o) {
        // Shared loop index used by case 6, case 7 and the default; it starts at 0 on each call
        // because each call runs only one case.
        int i = 0;
        switch (selector) {
            case 0:
                {
                    ResponseWrapper wrapper = (ResponseWrapper) o;
                    // Every response, successful or not, first ends the sending state: the
                    // mentions flag is reset, the post button is re-enabled and the progress
                    // dialog is dismissed.
                    activity.setHasMentions(false);
                    activity.enablePostButton();
                    ErrorReporter dialogManager = activity.errorReporter;
                    dialogManager.dismissDialog();
                    HttpResponseInterface response = wrapper.response;
                    if (response instanceof SuccessResponse) {
                        FeedPost post = (FeedPost) response.getResponseData();
                        if (post != null) {
                            // Picks the feed the new post belongs to. A "coming_form" extra equal
                            // to "comments" in any letter case gives CONTENT, otherwise a
                            // site-feed launch gives SITE, otherwise HOME; for example, "Comments"
                            // gives CONTENT even when the screen was opened from a site feed.
                            if (activity.getIntent().getExtras() != null
                                    && activity.getIntent().getStringExtra("coming_form") != null
                                    && activity.getIntent().getStringExtra("coming_form").equalsIgnoreCase("comments")) {
                                post.setFeedListingTypes(NavigationTab.CONTENT);
                            } else if (activity.isFromSiteFeed()) {
                                post.setFeedListingTypes(NavigationTab.SITE);
                            } else {
                                post.setFeedListingTypes(NavigationTab.HOME);
                            }
                            AppUtils.hideKeyboard(activity.inputText);
                            // In the external-share flow the screen stays open at this point;
                            // otherwise it closes once the post is saved.
                            if (!activity.isExternalShareFlow) {
                                activity.finish();
                            }
                        } else {
                            dialogManager.dismissDialog();
                        }
                    } else if (response instanceof FailureResponse) {
                        dialogManager.showErrorMessage(activity, ((FailureResponse) response).message);
                    } else if (response instanceof ExceptionResponse) {
                        // An exception response carries no server message, so an empty string is
                        // passed.
                        dialogManager.showErrorMessage(activity, "");
                    }
                    return;
                }
            case 1:
                {
                    // The toxicity check gates submission. A toxic result opens the moderation
                    // dialog with its reasons; any other result submits the current input text
                    // with that result attached.
                    ToxicityResult result = (ToxicityResult) o;
                    if (result.isToxic()) {
                        UiHelper.showModerationDialog(activity, result.getReasons(),
                                new ToxicityAlertCallback(activity, result, 1));
                    } else {
                        activity.submitPost(activity.inputText.getText().toString(), result);
                    }
                    return;
                }
            case 2:
                {
                    String message = (String) o;
                    activity.errorReporter.showErrorMessage(activity, message);
                    return;
                }
            case 3:
                {
                    // Unboxing needs a non-null value; true means work is in progress, so the
                    // button stays disabled until a false arrives.
                    Boolean inProgress = (Boolean) o;
                    if (inProgress) {
                        activity.disablePostButton();
                    } else {
                        activity.enablePostButton();
                    }
                    return;
                }
            case 4:
                {
                    ArrayList list = (ArrayList) o;
                    // A non-empty list replaces the old suggestions, shows them and sends an
                    // accessibility announcement; a null or empty list clears the suggestions and
                    // hides the panel.
                    if (list != null && list.size() > 0) {
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        activity.mentionItems.addAll(list);
                        activity.showMentionsList();
                        activity.sendAccessibilityAnnouncement();
                        return;
                    }
                    ArrayList suggestions = activity.mentionItems;
                    if (suggestions != null) {
                        suggestions.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }
                    activity.hideMentionLayout();
                    return;
                }
            case 5:
                {
                    // Same handling as case 4, but without the accessibility announcement.
                    ArrayList list = (ArrayList) o;
                    if (list != null && list.size() > 0) {
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        activity.mentionItems.addAll(list);
                        activity.showMentionsList();
                        return;
                    }
                    ArrayList suggestions = activity.mentionItems;
                    if (suggestions != null) {
                        suggestions.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }
                    activity.hideMentionLayout();
                    return;
                }
            case 6:
                {
                    // The pair holds an upload's unique id and its progress as a Float. Every
                    // state whose id matches, ignoring letter case, is updated, not only the first
                    // one.
                    Pair pair = (Pair) o;
                    String uniqueId = (String) pair.first;
                    for (; i < activity.uploadStates.size(); i++) {
                        if (activity.uploadStates.get(i).getUniqueId()
                                .equalsIgnoreCase(uniqueId)) {
                            FileUploadState state = activity.uploadStates.get(i);
                            Float progress = (Float) pair.second;
                            // Only a value strictly between 0 and 100 marks the upload as started;
                            // for example, 37.5 sets the flag, while 0 or 100 updates the progress
                            // and leaves the flag as it was.
                            if (progress > 0.0F && progress < 100.0F) {
                                state.setUploadingStarted(true);
                            }
                            state.setProgress(progress);
                            activity.uploadStates.set(i, state);
                            // Redraws the whole attachment list once for each matching state.
                            activity.attachmentAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 7:
                {
                    ResponseWrapper wrapper = (ResponseWrapper) o;
                    // Cleared for every response type, so an exception response ends the uploading
                    // state and changes nothing else.
                    activity.isUploading = false;
                    HttpResponseInterface response = wrapper.response;
                    if (response instanceof SuccessResponse) {
                        SuccessResponse success = (SuccessResponse) response;
                        FileUploadResult result = (FileUploadResult) success.data;
                        // A success with no result or no id changes nothing beyond the uploading
                        // flag.
                        if (result != null && result.getId() != null) {
                            activity.isUploading = false;
                            // The attachment travels in the response headers under
                            // "attachedFileObject" and is filled with the server's values here; a
                            // missing entry would throw when the first field is set.
                            AttachedFile attachedFile = (AttachedFile) success.headers.get("attachedFileObject");
                            attachedFile.setFileId(result.getId());
                            attachedFile.setName(result.getName());
                            attachedFile.setTitle(result.getTitle());
                            attachedFile.setUrl(result.getUrl());
                            attachedFile.setSize(result.getContentSize());
                            attachedFile.setType(result.getType());
                            attachedFile.setVideo(false);
                            attachedFile.setFileExtension(result.getFileExtension());
                            // Each attached file with the same id, compared ignoring case, is
                            // replaced by the filled object. The old entry's image flag is kept,
                            // and it decides whether the analytics event is an image attach or a
                            // file attach.
                            for (int index = 0; index < activity.attachedFiles.size(); index++) {
                                if (activity.attachedFiles.get(index).getUniqueId()
                                        .equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    attachedFile.setImage(activity.attachedFiles.get(index).isImage());
                                    activity.attachedFiles.set(index, attachedFile);
                                    activity.updatePostButtonState();
                                    activity.trackAttachment(attachedFile.isImage()
                                            ? AnalyticsEvent.postCreateImageAttach
                                            : AnalyticsEvent.postCreateFileAttach,
                                            result.getId(), "local");
                                }
                            }
                            String filePath = ((AttachedFile) success.headers.get("attachedFileObject"))
                                    .getFilePath();
                            String fileToDelete = (String) success.headers.get("fileToDelete");
                            // Remove the temporary copy once the original file is confirmed to exist
                            if (filePath != null && (Boolean) success.headers.get("deleteFileAfterUpload")) {
                                new File(filePath);
                                if (new File(filePath).exists() && fileToDelete != null) {
                                    new File(fileToDelete).delete();
                                }
                            }
                            // Only the first matching upload state is set to 100 percent. One
                            // second later an AttachmentUploadTask receives its index and state,
                            // posted through a Handler on the thread running onChanged, which for
                            // LiveData is the main thread.
                            for (; i < activity.uploadStates.size(); i++) {
                                if (activity.uploadStates.get(i).getUniqueId()
                                        .equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    FileUploadState state = activity.uploadStates.get(i);
                                    state.setProgress(100.0F);
                                    activity.uploadStates.set(i, state);
                                    activity.attachmentAdapter.notifyDataSetChanged();
                                    new Handler()
                                            .postDelayed(new AttachmentUploadTask(activity, i, state, 1), 1000L);
                                    return;
                                }
                            }
                            return;
                        }
                    } else if (response instanceof FailureResponse) {
                        // Failures are marked only for local attachments; a non-local failure only
                        // refreshes the post button state at the end.
                        AttachedFile attachedFile = (AttachedFile) ((FailureResponse) response).headers
                                .get("attachedFileObject");
                        if (attachedFile.isLocal()) {
                            // A local image marks its upload state as failed and not uploading and
                            // redraws just that row; any other local file flags its file item as
                            // errored and shows the upload error view.
                            if (attachedFile.isImage()) {
                                String uniqueId = attachedFile.getUniqueId();
                                for (int index = 0; index < activity.uploadStates.size(); index++) {
                                    if (uniqueId.equalsIgnoreCase(activity.uploadStates.get(index)
                                            .getUniqueId())) {
                                        FileUploadState state = activity.uploadStates.get(index);
                                        state.setUploadingFailed(true);
                                        state.setUploading(false);
                                        activity.attachmentAdapter.notifyItemChanged(index);
                                    }
                                }
                            } else {
                                String uniqueId = attachedFile.getUniqueId();
                                for (int index = 0; index < activity.fileItems.size(); index++) {
                                    if (uniqueId.equalsIgnoreCase(activity.fileItems.get(index).getUniqueId())) {
                                        ArrayList items = activity.fileItems;
                                        ((FileItem2) items.set(index, (FileItem2) items.get(index))).setError(true);
                                    }
                                }
                                activity.errorFileUpload.setVisibility(View.VISIBLE);
                            }
                        }
                        activity.updatePostButtonState();
                    }
                    return;
                }
            case 8:
                {
                    ArrayList list = (ArrayList) o;
                    // Needs at least one character between mentionStart and mentionEnd. For
                    // example, a start of 4 and an end of 5 give 1 and show the results, while
                    // equal positions give 0 and hide them.
                    if (activity.mentionEnd - activity.mentionStart >= 1 && list != null && list.size() > 0) {
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        activity.mentionItems.addAll(list);
                        activity.showMentionsList();
                        activity.sendAccessibilityAnnouncement();
                    } else {
                        // A null list skips the no-suggestions text. A non-null list that is
                        // empty, or that arrives for a too-short query, sets that text from
                        // mentionQuery before the panel is hidden.
                        if (list != null) {
                            activity.suggestionFilter.setPeopleOrSiteNoSuggestionsString(activity.mentionQuery);
                        }
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        activity.hideMentionLayout();
                    }
                    return;
                }
            case 9:
                {
                    ResponseWrapper wrapper = (ResponseWrapper) o;
                    // Unlike case 0, the post button is not re-enabled here; only the mentions
                    // flag and the dialog are reset before the response is read.
                    activity.setHasMentions(false);
                    ErrorReporter dialogManager = activity.errorReporter;
                    dialogManager.dismissDialog();
                    HttpResponseInterface response = wrapper.response;
                    if (response instanceof SuccessResponse) {
                        // Publishes a PostCreatedEvent on the shared RxBus subject before sending
                        // analytics and closing the screen.
                        PostCreatedEvent event = new PostCreatedEvent();
                        // The share went to the subject sent with the request; the post is the shared content's.
                        event.targetId = (String) activity.contentViewModel.params.get("subjectId");
                        event.postId = activity.getSharedContentId();
                        ((PublishSubject) RxBus.getInstance().subject).onNext(event);
                        AnalyticsEvent postCreate = AnalyticsEvent.postCreate;
                        String postId = activity.getSharedContentId();
                        JSONObject object = new JSONObject();
                        // A failure while building the JSON is reported, and the event is still
                        // tracked with whatever fields were already put.
                        try {
                            object.put("post_id", postId);
                            object.put("post_type", "post");
                            object.put("source", "external_share");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorReporter.report(e);
                        }
                        AnalyticsTracker.trackEvent(postCreate, object);
                        activity.finish();
                    } else if (response instanceof FailureResponse) {
                        dialogManager.showErrorMessage(activity, ((FailureResponse) response).message);
                    } else if (response instanceof ExceptionResponse) {
                        dialogManager.showErrorMessage(activity, "");
                        // ShareFailure is logged only for exception responses in the
                        // external-share flow, never for failure responses.
                        if (activity.isExternalShareFlow) {
                            EventLogger.getInstance();
                            EventLogger.logEvent("ShareFailure");
                        }
                    }
                    return;
                }
            default:
                {
                    ApiResult result = (ApiResult) o;
                    // Uses the same length rule as case 8, but on hashStart and hashEnd; the
                    // result, its inner result and its item list must all be present, and the list
                    // must be non-empty.
                    if (activity.hashEnd - activity.hashStart >= 1 && result != null && result.getResult() != null
                            && result.getResult().getListOfItems() != null && result.getResult().getListOfItems().size() > 0) {
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        // Each topic is copied into a ContentListItem tagged "topics" and appended
                        // after the clear, so before sorting by topicQuery the list holds only
                        // this response's topics.
                        for (; i < result.getResult().getListOfItems().size(); i++) {
                            ContentListItem contentListItem = new ContentListItem();
                            contentListItem.setName(result.getResult().getListOfItems().get(i).getName());
                            contentListItem.setUrl(result.getResult().getListOfItems().get(i).getUrl());
                            contentListItem.setId(result.getResult().getListOfItems().get(i).getId());
                            contentListItem.setListType("topics");
                            activity.mentionItems.add(contentListItem);
                        }
                        ArrayList sorted = activity.mentionItems;
                        ListUtils.sortByQuery(activity.topicQuery, sorted);
                        activity.mentionItems = sorted;
                        activity.showMentionsList();
                    } else {
                        // The no-topics text is set only when the call itself succeeded; a null or
                        // failed result just clears the list and hides the panel.
                        if (result != null && result.isAPICallSuccessful()) {
                            activity.suggestionFilter.setTopicNoSuggestionString(activity.topicQuery);
                        }
                        ArrayList suggestions = activity.mentionItems;
                        if (suggestions != null) {
                            suggestions.clear();
                            activity.mentionsAdapter.notifyDataSetChanged();
                        }
                        activity.hideMentionLayout();
                    }
                    return;
                }
        }
    }

    /**
     * Each instance serves one LiveData stream, and its selector must match the value type that
     * stream emits.
     */
    public WritePostChangeObserver(WritePostActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
