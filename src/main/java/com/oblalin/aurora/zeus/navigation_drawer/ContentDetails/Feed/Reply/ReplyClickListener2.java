/*
 * Handles clicks on the reply screen, where the action number fixed at construction picks what a
 * click does to the shared fragment. Action 0 opens the attached-files screen for a result, 1
 * opens an attachment picker or a limit dialog, 2 opens the detail screen of the content the post
 * was made on, 3 posts a reply, and any other value closes the screen. Posting builds a local
 * comment and shows it in the list at once. It then sends the typed text and files through the
 * fragment's view model, and clears the input, attachments and mention lookups. All state read and
 * changed here lives on the fragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.model.feed.FeedComment;
import com.oblalin.aurora.zeus.model.feed.FeedFile;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import app.common.CommonUtils;
import crash.CrashReporter;
import json.JsonParser;
import app.feed.viewmodel.MentionsViewModel;
import app.net.AppPreferences;
import app.data2.SettingsStore;
import tasks.ScrollToPositionTask;
import utils.AppUtils;
import app.util2.FeedDialogHelper;

public final class ReplyClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls to the close branch.
     */
    public final int action;
    public final ReplyFragment fragment;

    public ReplyClickListener2(ReplyFragment replyFragment, int action) {
        this.action = action;
        this.fragment = replyFragment;
    }

    @Override
    public final void onClick(View view) {
        int checkInternet;
        int action = this.action;
        final ReplyFragment replyFragment = this.fragment;
        switch (action) {
            case 0: {
                // With no attachments the click does nothing.
                if (replyFragment.getFileAttachmentList().size() > 0) {
                    JsonParser parser = new JsonParser();
                    Intent intent = new Intent(replyFragment.getActivity(), AttachedFiles_Activity.class);
                    // The attachment list travels as a JSON string extra, so the receiving
                    // activity must parse the same shape.
                    intent.putExtra("attachedfiles", parser.toJson(replyFragment.getFileAttachmentList()));
                    // The read permission lets the receiving activity read any content URIs passed in
                    // the extras.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Started from the fragment, so the result with request code 250 comes back to
                    // the fragment's onActivityResult.
                    replyFragment.startActivityForResult(intent, 250);
                    return;
                }
                return;
            }
            case 1: {
                int size = replyFragment.getFileList().size();
                FeedDialogHelper feedDialogHelper = replyFragment.getUiUtils();
                // A picked file blocks adding another: with one or more files the limit dialog
                // shows instead of a picker.
                if (size > 0) {
                    feedDialogHelper.showPostAttachmentLimitDialog(replyFragment.getActivity());
                } else {
                    boolean isNativeVideoEnabled = SettingsStore.getPrefsInstance().isNativeVideoEnabled();
                    // Tablets use a picker that also takes the plus icon and an overlay view;
                    // phones use the helper's dialog. Both receive the native video setting.
                    if (AppUtils.isTablet()) {
                        new app.util2.ActivityAttachmentActions().showAttachmentDialog(replyFragment.getActivity(), replyFragment.getCommentEditText(), replyFragment, replyFragment.plusIcon, replyFragment.transparentView, true, isNativeVideoEnabled);
                    } else {
                        feedDialogHelper.showAttachmentDialog(replyFragment.getActivity(), replyFragment.getCommentEditText(), true, isNativeVideoEnabled);
                    }
                }
                return;
            }
            case 2: {
                try {
                    // A null type skips navigation.
                    if (replyFragment.getFeedPost().getPostedOn().getType() != null) {
                        Context context = replyFragment.getActivity();
                        // Types match ignoring case; each known type maps to a detail contentType,
                        // and an unknown type does nothing.
                        if (replyFragment.getFeedPost().getPostedOn().getType().equalsIgnoreCase("Event")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("siteId", replyFragment.getFeedPost().getPostedOn().getSite().getId()).putExtra("title", replyFragment.getFeedPost().getPostedOn().getTitle()).putExtra("contentId", replyFragment.getFeedPost().getPostedOn().getId()));
                        } else if (replyFragment.getFeedPost().getPostedOn().getType().equalsIgnoreCase("Album")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", replyFragment.getFeedPost().getPostedOn().getTitle()).putExtra("mediaId", "").putExtra("siteId", replyFragment.getFeedPost().getPostedOn().getSite().getId()).putExtra("contentId", replyFragment.getFeedPost().getPostedOn().getId()));
                        } else if (replyFragment.getFeedPost().getPostedOn().getType().equalsIgnoreCase("Page")) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("siteId", replyFragment.getFeedPost().getPostedOn().getSite().getId()).putExtra("title", replyFragment.getFeedPost().getPostedOn().getTitle()).putExtra("contentId", replyFragment.getFeedPost().getPostedOn().getId()));
                        } else if (replyFragment.getFeedPost().getPostedOn().getType().equalsIgnoreCase("blog_post") || replyFragment.getFeedPost().getPostedOn().getType().equalsIgnoreCase("BlogPost")) {
                            // Blog posts accept two spellings of the type and send no site id or
                            // approve/reject flag, unlike the other three types.
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", replyFragment.getFeedPost().getPostedOn().getTitle()).putExtra("contentId", replyFragment.getFeedPost().getPostedOn().getId()));
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    CrashReporter.report(e);
                }
                return;
            }
            case 3: {
                // Offline with a NetworkActivity host, the error is shown and the click stops;
                // offline with any other host, the code goes on and still tries to post.
                if (!AppUtils.isNetworkAvailable() && replyFragment.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) replyFragment.getActivity());
                    return;
                } else if (replyFragment.getFeedPost() != null) {
                    // A reply needs typed text or at least one picked file. It is also ignored
                    // while replies are loading.
                    if (replyFragment.getCommentEditText().getText().length() > 0 || replyFragment.getFileList().size() > 0) {
                        if (!replyFragment.isLoadingReplies()) {
                            replyFragment.setFeedPostId(replyFragment.getFeedPost().getId());
                            final String text = replyFragment.getCommentEditText().getText().toString();
                            // nextInt(9999) gives 0 to 9998, so the id falls in 1 to 9999. The
                            // same id is set on the local comment and passed to submitModeration.
                            int requestId = new Random().nextInt(9999) + 1;
                            final ArrayList<AuthoredBy> mentionedList = replyFragment.getMentionedList();
                            FeedComment feedComment = new FeedComment();
                            String body;
                            // Links are added only when there are mentions and the text holds an @
                            // or #; otherwise the body is the typed text.
                            if (mentionedList.size() <= 0 || (!text.contains("@") && !text.contains("#"))) {
                                body = text;
                            } else {
                                body = text;
                                // Wrap mentioned people and topics in links for the displayed body
                                for (int i = 0; i < mentionedList.size(); i++) {
                                    // The @ test reads the original text, while the # test reads
                                    // the body as rewritten so far. Each mention is tried as a
                                    // person first and as a topic only if that fails, never both.
                                    if (text.contains("@" + mentionedList.get(i).getName())) {
                                        String mentionObjectToReplace = androidx.fragment.app.r_2.f(mentionedList.get(i), new StringBuilder("@"));
                                        // The name is replaced as literal text, so regex
                                        // characters in it have no special meaning.
                                        body = body.replace(mentionObjectToReplace, "<a href=dummyUrl>@" + mentionedList.get(i).getName() + "</a>");
                                    } else if (body.contains("#" + mentionedList.get(i).getName())) {
                                        String mentionObjectToReplace2 = androidx.fragment.app.r_2.f(mentionedList.get(i), new StringBuilder("#"));
                                        body = body.replace(mentionObjectToReplace2, "<a href=dummyUrl>#" + mentionedList.get(i).getName() + "</a>");
                                    }
                                }
                            }
                            feedComment.setBody(body);
                            // The body holds the linked form; bodyRealText keeps exactly what the
                            // user typed.
                            feedComment.setBodyRealText(text);
                            // The creation time is the current moment formatted in UTC, with no
                            // zone suffix and no milliseconds.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
                            feedComment.setCreatedAt(simpleDateFormat.format(Long.valueOf(new Date().getTime())));
                            // A new comment starts unliked, with an empty like id and zero likes.
                            feedComment.setIsLiked(false);
                            feedComment.setLikeId("");
                            feedComment.setLikeCount(0);
                            if (replyFragment.getFileList() != null && replyFragment.getFileList().size() > 0) {
                                ArrayList<FeedFile> files = new ArrayList<>();
                                // Becomes 1 if any picked file is a video.
                                int videoFlag = 0;
                                for (int i = 0; i < replyFragment.getFileList().size(); i++) {
                                    FeedFile feedFile = new FeedFile();
                                    feedFile.setId(replyFragment.getFileList().get(i).getFileId());
                                    feedFile.setImage(replyFragment.getFileList().get(i).isImage());
                                    feedFile.setVideo(replyFragment.getFileList().get(i).isVideo());
                                    if (replyFragment.getFileList().get(i).isVideo()) {
                                        feedFile.setContext("native_video");
                                        feedFile.setProvider("native_video");
                                        feedFile.setVideoId(replyFragment.getFileList().get(i).getEntryId());
                                        // For a video both id and videoId take the entry id,
                                        // replacing the file id set above.
                                        feedFile.setId(replyFragment.getFileList().get(i).getEntryId());
                                        feedFile.setThumbnail(replyFragment.getFileList().get(i).getThumbnail());
                                        videoFlag = 1;
                                    }
                                    feedFile.setName(replyFragment.getFileList().get(i).getName());
                                    feedFile.setTitle(replyFragment.getFileList().get(i).getTitle());
                                    feedFile.setUrl(replyFragment.getFileList().get(i).getUrl());
                                    feedFile.setType(replyFragment.getFileList().get(i).getType());
                                    feedFile.setSize(replyFragment.getFileList().get(i).getSize());
                                    feedFile.setProvider(replyFragment.getFileList().get(i).getProvider());
                                    feedFile.setRootDirectory(replyFragment.getFileList().get(i).getRootDirectory());
                                    feedFile.setFileExtension(replyFragment.getFileList().get(i).getFileExtension());
                                    files.add(feedFile);
                                }
                                feedComment.setListOfFiles(files);
                                // checkInternet here holds the video flag: 1 if any file was a
                                // video, else 0, and 0 when no files were picked.
                                checkInternet = videoFlag;
                            } else {
                                checkInternet = 0;
                            }
                            // Without a video the raw attachments are shown directly
                            if (checkInternet == 0) {
                                feedComment.setAttachedImagesFiles(replyFragment.getFileList());
                            }
                            // The id is left empty; the request id set next identifies this local
                            // comment.
                            feedComment.setId("");
                            feedComment.setRequestId(requestId);
                            // Author details come from values stored in AppPreferences.
                            AuthoredBy authoredBy = new AuthoredBy();
                            authoredBy.setUserId(AppPreferences.getPeopleIdValue());
                            authoredBy.setName(AppPreferences.getUserName());
                            AppPreferences.getInstance();
                            authoredBy.setDepartment(AppPreferences.getMyDepartment());
                            authoredBy.setImg(AppPreferences.getSmallPhotoUrl());
                            feedComment.setAuthoredBy(authoredBy);
                            // Show the reply right away, before the server confirms it
                            replyFragment.getReplies().add(feedComment);
                            // The comment is appended at the end, so only that last position is
                            // notified.
                            replyFragment.repliesAdapter.notifyItemInserted(replyFragment.getReplies().size() - 1);
                            replyFragment.repliesRecyclerView.setVisibility(View.VISIBLE);
                            if (replyFragment.getReplies().size() > 0 && replyFragment.showPreviousTextView != null) {
                                replyFragment.replyLayoutAlways.setVisibility(View.VISIBLE);
                                if (replyFragment.getFeedPost() != null) {
                                    // The total is the post's recent-comment total plus one for
                                    // the reply just added.
                                    replyFragment.updateShowPreviousVisibility(replyFragment.getReplies().size(), replyFragment.getFeedPost().getRecentComments().getTotal() + 1);
                                }
                            }
                            if (replyFragment.getReplies().size() != 0 && replyFragment.getReplies().size() - 1 != -1) {
                                try {
                                    // Scrolling to the new last item runs one second later on the
                                    // list; a failure to post it is reported, not thrown.
                                    replyFragment.repliesRecyclerView.postDelayed(new ScrollToPositionTask(replyFragment, replyFragment.getReplies().size() - 1, 5), 1000L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.report(e);
                                }
                            }
                            // Receives the plain typed text and the mention list, not the linked
                            // body. It must run before the file list is cleared below, since it is
                            // passed that list.
                            replyFragment.writePostViewModel.submitModeration(text, mentionedList, replyFragment.getFeedPostId(), replyFragment.getFileList(), requestId, null);
                            // Resets the input to empty text with the cursor at the start, then
                            // hides the post button.
                            replyFragment.getCommentEditText().setText("");
                            replyFragment.getCommentEditText().setSelection(0);
                            replyFragment.replyPost.setVisibility(View.GONE);
                            // Each attachment list and its layout is cleared only when non-empty;
                            // the upload adapter is then refreshed if present.
                            if (replyFragment.getFileAttachmentList().size() > 0) {
                                replyFragment.getFileAttachmentList().clear();
                                replyFragment.filesLinearLayout.setVisibility(View.GONE);
                            }
                            if (replyFragment.getUploadItems().size() > 0) {
                                replyFragment.getUploadItems().clear();
                                replyFragment.imageLayout.setVisibility(View.GONE);
                            }
                            if (replyFragment.getFileList().size() > 0) {
                                replyFragment.getFileList().clear();
                            }
                            RecyclerView.Adapter recyclerAdapter = replyFragment.getUploadItemsAdapter();
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            MentionsViewModel mentionsViewModel = replyFragment.getMentionViewModel();
                            if (mentionsViewModel != null) {
                                // Both the people and topic mention subscriptions are cleared.
                                mentionsViewModel.clearDisposable(mentionsViewModel.peopleDisposable);
                                MentionsViewModel mentionsViewModel2 = replyFragment.getMentionViewModel();
                                mentionsViewModel2.clearDisposable(mentionsViewModel2.topicDisposable);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Dialog dialog = replyFragment.progressDialog;
                // Closing is ignored while the fragment's progress dialog is showing.
                if (dialog == null || !dialog.isShowing()) {
                    AppUtils.hideKeyboard(replyFragment.getCommentEditText());
                    // The keyboard is hidden first. Inside the home activity the fragment is
                    // popped off the back stack; elsewhere the activity's back handling runs.
                    if (replyFragment.getActivity() instanceof Home_BaseActivity) {
                        replyFragment.getActivity().getSupportFragmentManager().popBackStack();
                        return;
                    } else {
                        replyFragment.getActivity().onBackPressed();
                        return;
                    }
                }
                return;
            }
        }
    }
}
