package com.oblalin.aurora.sfcore.questions.questionDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblalin.aurora.commons.model.question.Content;
import com.oblalin.aurora.commons.model.question.FileItem;
import com.oblalin.aurora.commons.model.question.MentionAndTopicItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity;
import com.oblalin.aurora.sfcore.model.SuggestionFilter;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;
import com.oblalin.aurora.sfcore.views.MentionClickListener;
import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.simpplr.cb.arcfield.R;

import java.util.ArrayList;
import java.util.Map;

import app.attachments.AttachmentViewModel;
import app.core.state.AppPreferences;
import app.pagination.PagingActionRunner;
import app.people9.ListOfItem;
import app.question3.QuestionDetailViewModel;
import app.questiondetail.ContentAdapter;
import app.util.ExpandableTextHelper;
import app.util.UiHelper;
import app.databinding2.MainActivityBinding2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import mentions.MentionsViewModel;
import questiondetail.QuestionAlertClickListener;
import questiondetail.QuestionDetailLazyProvider;
import questiondetail.QuestionDetailObserver;
import questiondetail.QuestionDismissListener;
import questiondetail.QuestionViewClickListener;
import strings.StringUtils;

/**
 * One question with its answers: the question on top, the answers below it and an answer box at
 * the bottom with mentions and attachments. The intent carries "questionId" and "siteId", and
 * optionally "questionItem", "answerId", "coming_form" and "ignore_toast". A deleted question goes
 * back to the caller as "questionItem".
 */
public class QuestionDetailActivity extends AttachmentBaseActivity
        implements IQuestionDetailPageCallback, ExpandCollapseTextView$LinksClickInterface,
        MentionClickListener<ListOfItem> {

    /** Constants the paging listener reads; the first page of answers is page 0. */
    public static final class Companion {
        public static final int initialState = 0;

        private Companion() {
        }
    }

    public MainActivityBinding2 binding;
    public ContentAdapter questionDetailAdapter;
    /** The mention suggestion adapter, made on first use. */
    public final Lazy<Object> contentAdapter = LazyKt.lazy(new QuestionDetailLazyProvider(this, 1));
    private final Lazy<Object> questionViewModelLazy = LazyKt.lazy(new QuestionDetailLazyProvider(this, 0));
    private final Lazy<Object> postViewModelLazy = LazyKt.lazy(new QuestionDetailLazyProvider(this, 2));
    /** The queries that found no suggestions, so the same query is not searched again. */
    public SuggestionFilter mentionState = new SuggestionFilter();
    /** Set once the after-posting toast was shown, so it shows only once. */
    public boolean hasPendingRefresh;
    public MentionEditText postEditText;
    public Dialog sortDialog;

    public QuestionDetailViewModel getQuestionViewModel() {
        return (QuestionDetailViewModel) questionViewModelLazy.getValue();
    }

    public MentionsViewModel getPostViewModel() {
        return (MentionsViewModel) postViewModelLazy.getValue();
    }

    public AttachmentViewModel getAttachmentViewModel() {
        return getViewModel();
    }

    /** The snackbar shows while there are unread alerts; tapping it checks the count again. */
    public static void updateSnackbar(QuestionDetailActivity activity) {
        if (AppPreferences.getAlertCount() > 0) {
            UiHelper.showView(activity.binding.getSnackbarTextView());
            activity.binding.getSnackbarTextView().setOnClickListener(v -> updateSnackbar(activity));
        } else {
            UiHelper.hideView(activity.binding.getSnackbarTextView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail);
        binding.setLifecycleOwner(this);
        postEditText = binding.getPostParentLayout().getAnswerEditText();

        QuestionDetailViewModel viewModel = getQuestionViewModel();
        binding.setFilterModel(viewModel);
        ExpandableTextHelper linkHelper = new ExpandableTextHelper(this, 4, getString(R.string.common_see_more));
        questionDetailAdapter = new ContentAdapter(viewModel, linkHelper, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.getQuestionPageRecyclerView().setLayoutManager(layoutManager);
        binding.getQuestionPageRecyclerView().setAdapter(questionDetailAdapter);
        binding.getQuestionPageRecyclerView().addOnScrollListener(new PagingActionRunner(layoutManager, this, 14));

        binding.getBackBtn().setOnClickListener(new QuestionViewClickListener(this, 0));
        binding.getPostParentLayout().getPostButton().setOnClickListener(new QuestionViewClickListener(this, 1));
        binding.getPostParentLayout().getAttachmentImage().setOnClickListener(new QuestionViewClickListener(this, 2));
        binding.getTransparentView().setOnClickListener(new QuestionViewClickListener(this, 3));

        observe(getAttachmentViewModel().getPendingFileCount(), 0);
        observe(viewModel.getNetworkError(), 1);
        observe(viewModel.getAnswerPosted(), 2);
        observe(viewModel.getQuestionLoaded(), 3);
        observe(viewModel.getQuestionNotFound(), 4);
        observe(viewModel.getSortDialogVisible(), 5);
        observe(viewModel.getItemUpdates(), 6);
        observe(viewModel.getItemInserts(), 7);
        observe(viewModel.getPollResult(), 8);
        observe(viewModel.getLoadError(), 9);
        observe(getPostViewModel().getResultsLiveData(), 12);

        Intent intent = getIntent();
        String questionId = intent.getStringExtra("questionId");
        viewModel.setSiteId(intent.getStringExtra("siteId"));
        viewModel.setFocusedAnswerId(intent.getStringExtra("answerId"));
        viewModel.loadQuestion(questionId);
    }

    /** Each of the screen's live data goes to the observer callback of its kind. */
    private void observe(androidx.lifecycle.LiveData<?> liveData, int kind) {
        Function1<Object, kotlin.Unit> callback = new QuestionDetailObserver(this, kind);
        liveData.observe(this, (Observer<Object>) callback::invoke);
    }

    /** The answer box is shown or collapsed; collapsing also hides the keyboard's target. */
    public void toggleLayout(boolean expanded) {
        if (expanded) {
            UiHelper.showView(binding.getTransparentView());
        } else {
            UiHelper.hideView(binding.getTransparentView());
            postEditText.clearFocus();
        }
    }

    /** Shows the attachment strip while files are attached, hides it otherwise. */
    public void handleAttachmentClick() {
        ArrayList<?> files = getAttachmentViewModel().getFileItems();
        if (files.isEmpty()) {
            UiHelper.hideView(binding.attachmentLayout.getRoot());
        } else {
            UiHelper.showView(binding.attachmentLayout.getRoot());
        }
    }

    /** After posting, the attachments of the answer are cleared and the box collapses. */
    public void onAnswerPosted() {
        getAttachmentViewModel().getFileItems().clear();
        getAttachmentViewModel().getImageItems().clear();
        handleAttachmentClick();
        toggleLayout(false);
    }

    /** The question is gone: the caller is told so and the screen closes. */
    public void onQuestionDeleted(boolean fromAnswerList, Object deletedItem) {
        Intent result = new Intent();
        result.putExtra("delete", true);
        result.putExtra("questionId", getIntent().getStringExtra("questionId"));
        // The feed and the question lists drop the question (and its duplicates) from a 300 result
        // marked isFromDeleteQuestion that carries the question as "questionItem".
        com.oblalin.aurora.commons.model.question.QuestionDetailResponse question = getQuestionViewModel().getQuestionDetail();
        result.putExtra("isFromDeleteQuestion", true);
        result.putExtra("questionItem", question);
        if (question != null && question.getListOfDuplicates() != null) {
            result.putParcelableArrayListExtra("questionDuplicateItems", question.getListOfDuplicates());
        }
        setResult(300, result);
        finish();
    }

    /**
     * A picked suggestion replaces the "@" or "#" query being typed with the name, is counted in
     * the field's mention or topic map and joins the answer's mentioned people; the pick is kept
     * as a recent mention or topic.
     */
    @Override
    public void setSelectedMention(ListOfItem data) {
        MentionsViewModel vm = getPostViewModel();
        vm.cancelSearch();
        vm.setSearchActive(true);
        String name = data.getName() == null ? "" : data.getName();
        boolean isTopic = "topics".equals(data.getListType());
        Map<String, Integer> counts = isTopic ? postEditText.getTopicsMap() : postEditText.getMentionsMap();
        Integer count = counts.get(name);
        counts.put(name, count == null ? 1 : count + 1);
        String text = postEditText.getText() == null ? "" : postEditText.getText().toString();
        int start = MentionEditText.Companion.findMentionTriggerIndex(postEditText, text);
        int end = postEditText.getSelectionEnd() < 0 ? text.length() : postEditText.getSelectionEnd();
        if (postEditText.getText() != null && start >= 0 && start < end) {
            postEditText.getText().replace(start + 1, end, name + " ");
        }
        if (isTopic) {
            vm.saveTopic(data);
        } else {
            vm.toAuthoredBy(data);
            vm.saveMention(data);
        }
        vm.setSearchActive(false);
        hideMentionLayout();
    }

    public void hideMentionLayout() {
        UiHelper.hideView(binding.getSfMentionListLayout());
    }

    public void showNetworkError() {
        UiHelper.showView(binding.getSnackbarTextView());
        binding.getSnackbarTextView().setText(getString(R.string.no_internet_connection));
    }

    public void showNetworkFailError(Throwable throwable) {
        showNetworkError();
    }

    @Override
    public void deleteQuestion(String quesId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.question_delete_confirmation_title)
                .setMessage(R.string.question_delete_confirmation_message)
                .setPositiveButton(R.string.action_delete, new QuestionAlertClickListener(this, quesId, 0))
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    @Override
    public void upvoteOrDevoteAnswer(String answerId, boolean isDevote) {
        getQuestionViewModel().voteAnswer(answerId, isDevote);
    }

    @Override
    public void deleteAnswer(String ansId, boolean isFromAnsList) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.answer_delete_confirmation_title)
                .setMessage(R.string.answer_delete_confirmation_message)
                .setPositiveButton(R.string.action_delete, new QuestionAlertClickListener(this, ansId, 1))
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /** Opens the tapped image of an answer or the question full screen. */
    @Override
    public void imageClicked(ArrayList<FileItem> listOfImages, int clickedPosition) {
        if (clickedPosition >= 0 && clickedPosition < listOfImages.size()) {
            fileClicked(listOfImages.get(clickedPosition));
        }
    }

    @Override
    public void fileClicked(FileItem fileItem) {
        startActivity(new Intent(this, DetailActivity_All.class)
                .putExtra("contentType", "FileDetail")
                .putExtra("contentId", fileItem.getId())
                .putExtra("title", fileItem.getTitle()));
    }

    /** A person or topic opens its own page, anything else is opened as a link. */
    @Override
    public void clickedLink(String linksUrl, MentionAndTopicItem mentionAndTopicItem) {
        if (mentionAndTopicItem != null && "people".equalsIgnoreCase(mentionAndTopicItem.getType())) {
            onClickPeopleId(mentionAndTopicItem.getId(), linksUrl);
        } else {
            StringUtils.openDeeplink(this, linksUrl, false, false);
        }
    }

    @Override
    public void clickedLink(String link, int position) {
        StringUtils.openDeeplink(this, link, false, false);
    }

    @Override
    public void onClickPeopleId(String peopleId, String linksUrl) {
        if (StringUtils.hasValue(peopleId)) {
            Intent intent = new Intent(this, DetailActivity_All.class)
                    .putExtra("comingFrom", "qna/v1/question/{quesId}/view?origin=mobile");
            if (peopleId.equalsIgnoreCase(AppPreferences.getUserId())) {
                intent.putExtra("contentType", "SelfProfile");
            } else {
                intent.putExtra("peopleId", peopleId).putExtra("contentType", "OtherProfile");
            }
            startActivity(intent);
        } else {
            StringUtils.openDeeplink(this, linksUrl, false, false);
        }
    }

    /** The answer's image belongs to another question: that question opens. */
    @Override
    public void onClickAnswerImage(String questionId, String siteId) {
        openAnotherQuestion(questionId, siteId);
    }

    /** The sort choices; dismissing clears the view model's dialog flag. */
    @Override
    public void onClickSortIcon() {
        String[] orders = {getString(R.string.question_answer_sort_title_recently_active), getString(R.string.question_answer_sort_title_most_popular)};
        sortDialog = new AlertDialog.Builder(this)
                .setItems(orders, (dialog, which) -> {
                    getQuestionViewModel().sortAnswers(which == 0 ? "mostRecent" : "mostPopular");
                    dialog.dismiss();
                })
                .create();
        sortDialog.setOnDismissListener(new QuestionDismissListener(this, 0));
        sortDialog.show();
    }

    @Override
    public void openContentDetail(Content content) {
        String type = content.getType();
        String contentType;
        if ("event".equalsIgnoreCase(type)) {
            contentType = "EventDetail";
        } else if ("album".equalsIgnoreCase(type)) {
            contentType = "AlbumDetail";
        } else if ("blog_post".equalsIgnoreCase(type) || "BlogPost".equalsIgnoreCase(type)) {
            contentType = "BlogDetail";
        } else {
            contentType = "PageDetail";
        }
        startActivity(new Intent(this, DetailActivity_All.class)
                .putExtra("contentType", contentType)
                .putExtra("showApprovreject", false)
                .putExtra("title", content.getTitle())
                .putExtra("contentId", content.getId()));
    }

    @Override
    public void openAnotherQuestion(String questionId, String siteId) {
        startActivity(new Intent(this, QuestionDetailActivity.class)
                .putExtra("siteId", siteId)
                .putExtra("questionId", questionId)
                .putExtra("coming_form", "questionDetail")
                .putExtra("ignore_toast", true)
                .putExtra("questionItem", (Parcelable) null));
    }

    /**
     * Leaving is an OK result (a question list that asked for one reloads) without "questionItem",
     * which the question lists read as the question deleted.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /** The answers adapter's own image loader goes with the screen. */
    @Override
    public void onDestroy() {
        questionDetailAdapter.getPicasso().shutdown();
        super.onDestroy();
    }
}
