/*
 * A single LiveData observer serves WritePostActivity, with kind deciding what each emitted value
 * is and how it is applied. Kinds 0, 5 and 6 receive ResponseHolder results for post creation,
 * external-share posting and file uploads. Kinds 1, 2 and 4 receive suggestion lists for the
 * mention popup, and kind 3 receives topic search results that are turned into Person rows. Any
 * other kind receives upload progress pairs. All state lives in the activity's lists, which these
 * handlers mutate and then refresh through the activity's adapters; upload items are matched by
 * uniqueId, ignoring case.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.sfcore.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import analytics2.AnalyticsEvent;
import app.feed.model2.ItemTag;
import app.content7.ContentType;
import app.data2.ImageLoaderFactory;
import crash.CrashReporter;
import app.model.upload.FileResultResponse;
import files.FilePathUtils;
import api.model2.Person;
import app.net.AppPreferences;
import app.network6.DataResponse;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import topics.ApiCallResult;
import reporting.AnalyticsUtils;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.AttachmentUploadTask;
import util.AppUtils;
import app.util.ErrorReporter;
import app.util2.FeedType2;

public final class WritePostObserver implements Observer {

    public final WritePostActivity activity;
    /**
     * Fixed at construction; it selects the branch in onChanged and again inside updateMentions
     * and handleResponse.
     */
    public final int kind;

    public WritePostObserver(final WritePostActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Replaces the suggestion rows with the given list and shows the popup, or clears them and
     * hides the popup when the list is null or empty. Kinds 1 and 2 also announce the change for
     * accessibility.
     */
    public final void updateMentions(ArrayList<Person> list) {
        switch (kind) {
            default:
                // Kind 4 lands here; it differs from kind 2 only in skipping the accessibility
                // announcement.
                if (list != null && list.size() > 0) {
                    if (activity.mentionItems != null) {
                        // Old rows are dropped and the adapter is notified before the new list is
                        // appended, so entries never accumulate across queries.
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }
                    activity.mentionItems.addAll(list);
                    activity.showMentionsList();
                } else {
                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    activity.hideMentionLayout();
                }
                break;
            case 1:
                // Kind 1 also requires a mention span of at least one character. For example,
                // start 5 and end 6 give 1 and pass, while equal values hide the popup.
                if (!(activity.mentionEnd - activity.mentionStart < 1) && list != null && list.size() > 0) {
                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    activity.mentionItems.addAll(list);
                    activity.showMentionsList();
                    activity.sendAccessibilityAnnouncement();
                } else {
                    // A non-null list that failed the check shows the no-suggestions text for
                    // mentionQuery; a null list skips it.
                    if (list != null) {
                        activity.suggestionFilter.setPeopleOrSiteNoSuggestionsString(activity.mentionQuery);
                    }

                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    activity.hideMentionLayout();
                }
                break;
            case 2:
                if (list != null && list.size() > 0) {
                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    activity.mentionItems.addAll(list);
                    activity.showMentionsList();
                    activity.sendAccessibilityAnnouncement();
                } else {
                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    activity.hideMentionLayout();
                }
                break;
        }
    }

    /**
     * Applies a server response: kind 0 is a created post, kind 5 is a post shared from outside
     * the app, and every other kind (6 here) is a file upload result.
     */
    public final void handleResponse(final ResponseHolder rh) {
        switch (kind) {
            case 0: {
                // Kind 0 is the only branch that checks for a missing activity before using it.
                if (activity == null) {
                    return;
                }
                // The mention flag is cleared and the post button re-enabled before the response
                // is inspected, so the composer is usable again even after an error.
                activity.setHasMentions(false);
                activity.enablePostButton();
                ErrorReporter dialogHelper = activity.errorReporter;
                dialogHelper.dismissDialog();
                HttpResponseInterface r = rh.response;
                // Only StatusDataResponse counts as success. DataResponse shows its own message,
                // and ErrorResponse shows an empty one.
                if (r instanceof StatusDataResponse) {
                    final FeedPost newFeed = (FeedPost) r.getResponseData();

                    if (newFeed != null) {
                        // The listing type comes from the "coming_form" extra: "comments" gives
                        // CONTENT, "siteFeed" gives SITE, and anything else, including a missing
                        // extra, gives HOME.
                        if (activity.getIntent().getExtras() != null &&
                                activity.getIntent().getStringExtra("coming_form") != null &&
                                activity.getIntent().getStringExtra("coming_form").equalsIgnoreCase("comments")) {
                            newFeed.setFeedListingTypes(FeedType2.CONTENT);
                        } else if (activity.getIntent().getExtras() != null &&
                                activity.getIntent().getStringExtra("coming_form") != null &&
                                activity.getIntent().getStringExtra("coming_form").equalsIgnoreCase("siteFeed")) {
                            newFeed.setFeedListingTypes(FeedType2.SITE);
                        } else {
                            newFeed.setFeedListingTypes(FeedType2.HOME);
                        }
                        AppUtils.hideKeyboard(activity.inputText);
                        // In the external share flow the activity is left open.
                        if (!activity.isExternalShareFlow) {
                            activity.finish();
                        }
                    } else dialogHelper.dismissDialog();
                    return;
                } else if (r instanceof DataResponse) {
                    dialogHelper.showErrorMessage(activity, ((DataResponse) r).message);
                } else if (r instanceof ErrorResponse) {
                    ErrorResponse errorResponse1 = (ErrorResponse) r;
                    dialogHelper.showErrorMessage(activity, "");
                }
                return;
            }
            case 5: {
                activity.setHasMentions(false);
                ErrorReporter dialogHelper = activity.errorReporter;
                dialogHelper.dismissDialog();
                HttpResponseInterface r = rh.response;
                if (r instanceof StatusDataResponse) {
                    // On success, the content type and contentId are published as an ItemTag
                    // through the PublishSubject held in ImageLoaderFactory's errorLogger field. A
                    // post-create analytics event with source "external_share" is then logged
                    // before finishing.
                    String tn = activity.getContentTypeString();
                    String ti = activity.contentId;
                    ItemTag itemTag = new ItemTag();
                    itemTag.meta = ContentType.fromString(tn);
                    itemTag.label = ti;
                    ((PublishSubject) ImageLoaderFactory.getInstance().errorLogger).onNext(itemTag);
                    AnalyticsUtils.logAnalyticsEvent(AnalyticsEvent.postCreate,
                            new JSONObject() {{
                                // JSONObject.put declares a checked JSONException, so the
                                // initializer must catch it. Keys put before a failure stay set,
                                // and the event is still logged.
                                try {
                                    put("post_id", activity.contentId);
                                    put("post_type", "post");
                                    put("source",
                                            "external_share"
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.report(e);
                                }
                            }}
                    );
                    activity.finish();
                    return;
                } else if (r instanceof DataResponse) {
                    dialogHelper.showErrorMessage(activity, ((DataResponse) r).message);
                }
                return;
            }
            default: {
                // The uploading flag is cleared for any response, including failures.
                activity.isUploading = false;
                HttpResponseInterface response = rh.response;
                if (response instanceof StatusDataResponse) {
                    Object object = ((StatusDataResponse) response).data;
                    if (object instanceof FileResultResponse) {
                        FileResultResponse fileResult = (FileResultResponse) object;
                        // Completion requires a FileResultResponse with a file id; any other
                        // success payload is ignored.
                        if (fileResult != null && fileResult.getFile_id() != null) {

                            activity.isUploading = false;
                            AttachedFile attachedFile = new AttachedFile();

                            attachedFile.setFileId(fileResult.getFile_id());

                            attachedFile.setName(fileResult.getFileName());
                            attachedFile.setTitle(fileResult.getFileTitle());
                            // The download URL is the base URL followed by "content/o/" and the
                            // file id.
                            attachedFile.setUrl(AppPreferences.getBaseUrl() + "content/o/" + fileResult.getFile_id());
                            // The size is cast to int, so a value above the int range is narrowed.
                            attachedFile.setSize((int) fileResult.getFileSize());
                            attachedFile.setType(fileResult.getFileType());
                            attachedFile.setVideo(false);
                            attachedFile.setFileExtension(fileResult.getFileExtension());
                            attachedFile.setUniqueId(fileResult.getUniqueId());
                            attachedFile.setFilePath(fileResult.getFilePath());

                            // Each attached file whose uniqueId matches is replaced by the
                            // server-backed record, keeping its image flag. For each match, the
                            // post button state is also refreshed and an image or file attach
                            // event is logged with source "local".
                            for (int index = 0; index < activity.attachedFiles.size(); index++) {
                                if (activity.attachedFiles.get(index).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    attachedFile.setImage(activity.attachedFiles.get(index).isImage());

                                    activity.attachedFiles.set(index, attachedFile);

                                    activity.updatePostButtonState();

                                    activity.trackAttachment(attachedFile.isImage() ? AnalyticsEvent.postCreateImageAttach : AnalyticsEvent.postCreateFileAttach, fileResult.getFile_id(), "local");
                                }
                            }

                            // The local file is deleted only when a path was recorded.
                            if (AppUtils.isValidString(attachedFile.getFilePath())) {
                                File fdelete = new File(attachedFile.getFilePath());
                                // The local copy is removed once the upload has completed.
                                fdelete.delete();
                            }

                            // Only the first matching upload state is set to 100 percent, because
                            // setting i to the list size ends the loop. After one second,
                            // AttachmentUploadTask with mode 1 is run for that position.
                            for (int i = 0; i < activity.uploadStates.size(); i++) {
                                if (activity.uploadStates.get(i).getUniqueId().equalsIgnoreCase(attachedFile.getUniqueId())) {
                                    FileUploadState uploadItem1 = activity.uploadStates.get(i);
                                    uploadItem1.setProgress(100.f);

                                    int position = i;
                                    activity.uploadStates.set(position, uploadItem1);
                                    activity.attachmentAdapter.notifyDataSetChanged();

                                    // A Handler created with no arguments binds to the current
                                    // thread's Looper; LiveData delivers onChanged on the main
                                    // thread, so the task runs there.
                                    new Handler().postDelayed(new AttachmentUploadTask(activity, position, uploadItem1, 1), 1000);
                                    i = activity.uploadStates.size();
                                }
                            }
                        }
                    }
                } else if (response instanceof DataResponse) {
                    // Failures arrive as a DataResponse carrying a FileResultResponse. Only local
                    // ones are marked: images are flagged as failed in uploadStates, and other
                    // files are flagged with an error in fileItems and the error banner is shown.
                    if (((DataResponse) response).data != null) {
                        Object object = ((DataResponse) response).data;
                        if (object instanceof FileResultResponse) {
                            if (((FileResultResponse) object).isLocal()) {
                                if (((FileResultResponse) object).isImage()) {
                                    String uniqueId = ((FileResultResponse) object).getUniqueId();
                                    for (int l = 0; l < activity.uploadStates.size(); l++) {
                                        if (uniqueId.equalsIgnoreCase(activity.uploadStates.get(l).getUniqueId())) {
                                            FileUploadState uploadItem = activity.uploadStates.get(l);
                                            uploadItem.setUploadingFailed(true);
                                            uploadItem.setUploading(false);
                                            activity.attachmentAdapter.notifyItemChanged(l);
                                        }
                                    }
                                } else {
                                    String uniqueId = ((FileResultResponse) object).getUniqueId();
                                    for (int l = 0; l < activity.fileItems.size(); l++) {
                                        if (uniqueId.equalsIgnoreCase(activity.fileItems.get(l).getUniqueId())) {
                                            // ArrayList.set returns the previous element, which
                                            // here is the same object, so setError marks the
                                            // matched file item in place.
                                            activity.fileItems.set(l, activity.fileItems.get(l)).setError(true);
                                        }
                                    }
                                    activity.errorFileUpload.setVisibility(View.VISIBLE);
                                }
                            }
                            // The post button is disabled for every failed FileResultResponse,
                            // local or not.
                            activity.disablePostButton();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                handleResponse((ResponseHolder) o);
                return;
            }
            case 1: {
                updateMentions((ArrayList<Person>) o);
                return;
            }
            case 2: {
                updateMentions((ArrayList<Person>) o);
                return;
            }
            case 3: {

                ApiCallResult data = (ApiCallResult) o;
                // Topic results are used only while the hashtag span is at least one character and
                // the result has items. Otherwise the popup is hidden, and the no-suggestions text
                // is set only when the API call itself succeeded.
                if (activity.hashEnd - activity.hashStart < 1 ||
                        data == null ||
                        data.getResult() == null ||
                        data.getResult().getListOfItems() == null ||
                        data.getResult().getListOfItems().size() <= 0) {
                    if (data != null && data.isAPICallSuccessful())
                        activity.suggestionFilter.setTopicNoSuggestionString(activity.topicQuery);

                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }
                    activity.hideMentionLayout();
                } else {
                    if (activity.mentionItems != null) {
                        activity.mentionItems.clear();
                        activity.mentionsAdapter.notifyDataSetChanged();
                    }

                    // Each topic becomes a Person with listType "topics" and its topic_id as the
                    // id, so it can share the mention adapter with people.
                    for (int i = 0; i < data.getResult().getListOfItems().size(); i++) {
                        Person temp = new Person();
                        temp.setName(data.getResult().getListOfItems().get(i).getName());
                        temp.setUrl(data.getResult().getListOfItems().get(i).getUrl());
                        temp.setId(data.getResult().getListOfItems().get(i).getTopic_id());
                        temp.setListType("topics");
                        activity.mentionItems.add(temp);
                    }

                    // The suggestions are ranked against topicQuery by sortSuggestions before the
                    // popup is shown; the same list is assigned back.
                    ArrayList sortedTopic = activity.mentionItems;
                    FilePathUtils.sortSuggestions(activity.topicQuery, sortedTopic);

                    activity.mentionItems = sortedTopic;
                    activity.showMentionsList();
                }
                return;
            }
            case 4: {
                updateMentions((ArrayList<Person>) o);
                return;
            }
            case 5: {
                handleResponse((ResponseHolder) o);
                return;
            }
            case 6: {
                handleResponse((ResponseHolder) o);
                return;
            }
            default: {
                // The pair holds an upload's uniqueId and its progress percentage.
                Pair<String, Float> pair = (Pair<String, Float>) o;
                String uid = pair.first;
                for (int i = 0; i < activity.uploadStates.size(); i++) {
                    if (activity.uploadStates.get(i).getUniqueId().equalsIgnoreCase(uid)) {
                        FileUploadState uploadItem = activity.uploadStates.get(i);
                        Float progress = pair.second;
                        // The started flag is set only strictly between 0 and 100, so 0 or 100
                        // only updates the progress. A null progress throws when unboxed.
                        if (progress > 0 && progress < 100) {
                            uploadItem.setUploadingStarted(true);
                        }
                        uploadItem.setProgress(progress);

                        // Every matching state is updated, unlike the completion path, which stops
                        // at the first match.
                        activity.uploadStates.set(i, uploadItem);
                        activity.attachmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
