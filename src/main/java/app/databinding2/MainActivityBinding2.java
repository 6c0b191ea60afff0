/*
 * Holds the views and bound values of a question detail screen. These are plain views, several
 * nested bindings for included layouts, and models that a concrete subclass sets through the
 * abstract setters. Views are fixed at construction in final fields, and the getters hand them
 * back under layout-id names; one getter returns an included layout's root view rather than its
 * binding. mIsSitePost is the only value this class both stores and applies itself, copying it
 * into the toast layout's enabled state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.attachments.AttachmentViewModel;
import app.question3.QuestionDetailViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import mentions.MentionsViewModel;

public abstract class MainActivityBinding2 extends androidx.databinding.p_2 {

    // views
    public final ShimmerBinding3 secondSkeleton;
    public final ImageView logo;
    public final View leftDivider;
    public final View rightDivider;
    public final DetailHeaderBinding errorLayout;
    public final LinearLayout searchContainer;
    public final RecyclerLoaderBinding mentionListLayout;
    public final GroupBinding attachmentLayout;
    public final MentionCommentBinding answerActions;
    public final StatusIconBinding toastLayout;
    public final CustomRecyclerView recyclerView;
    public final ShimmerBinding3 skeletonLayout;
    public final PullRefreshLayout pullRefreshLayout;
    public final CustomTextView_Regular titleText;
    public final View shadow;
    public final CustomTextView_Semibold subtitle;
    public final Toolbar toolbar;
    public final View bottomShadow;
    // variables
    public AttachmentViewModel listModel;
    public MentionsViewModel itemModel;
    /**
     * position and selected are boxed and have no setter in this class, so they stay null until
     * something assigns them.
     */
    public Integer position;
    public Boolean selected;

    /**
     * Set through setFilterModel, which a subclass implements.
     */
    public QuestionDetailViewModel filterModel;

    public MainActivityBinding2(Object _bindingComponent, View root, ShimmerBinding3 secondSkeleton, ImageView logo, View leftDivider, View rightDivider, DetailHeaderBinding errorLayout, LinearLayout searchContainer, RecyclerLoaderBinding mentionListLayout, GroupBinding attachmentLayout, MentionCommentBinding answerActions, StatusIconBinding toastLayout, CustomRecyclerView recyclerView, ShimmerBinding3 skeletonLayout, PullRefreshLayout pullRefreshLayout, CustomTextView_Regular titleText, View shadow, CustomTextView_Semibold subtitle, Toolbar toolbar, View bottomShadow) {
        super(root, 13, _bindingComponent);
        this.secondSkeleton = secondSkeleton;
        this.logo = logo;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.errorLayout = errorLayout;
        this.searchContainer = searchContainer;
        this.mentionListLayout = mentionListLayout;
        this.attachmentLayout = attachmentLayout;
        this.answerActions = answerActions;
        this.toastLayout = toastLayout;
        this.recyclerView = recyclerView;
        this.skeletonLayout = skeletonLayout;
        this.pullRefreshLayout = pullRefreshLayout;
        this.titleText = titleText;
        this.shadow = shadow;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.bottomShadow = bottomShadow;
    }

    public abstract void setListModel(AttachmentViewModel model);

    public abstract void setItemModel(MentionsViewModel model);

    public abstract void setFilterModel(QuestionDetailViewModel model);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getSnackbarTextView() {
        // Returns titleText, so writing through either name changes the same label.
        return titleText;
    }

    public View getSurveyAlertInDetails() {
        return shadow;
    }

    public ImageView getBackBtn() {
        return logo;
    }

    public View getTransparentView() {
        return bottomShadow;
    }

    public CustomRecyclerView getQuestionPageRecyclerView() {
        return recyclerView;
    }

    /** The included mention list (sf_mention_list_layout), shown or hidden as a whole. */
    public View getSfMentionListLayout() {
        // Returns the included layout's root View, not the RecyclerLoaderBinding, so callers can
        // toggle its visibility but reach its recycler only through mentionListLayout.
        return mentionListLayout.getRoot();
    }

    /** The answer box (question_detail_answer_actions). */
    public MentionCommentBinding getPostParentLayout() {
        return answerActions;
    }

    /** The toast shown after a question is posted (sf_qna_land_toast). */
    public StatusIconBinding getQnaToast() {
        return toastLayout;
    }

    /** Whether the question was posted from a site's feed; the posted toast shows it. */
    public Boolean mIsSitePost;

    /**
     * Null until setIsSitePost runs.
     */
    public Boolean getIsSitePost() {
        return mIsSitePost;
    }

    public void setIsSitePost(Boolean isSitePost) {
        // Stores the value first and then forwards it to toastLayout.setEnabled, so getIsSitePost
        // and the toast agree after each call.
        this.mIsSitePost = isSitePost;
        toastLayout.setEnabled(isSitePost);
    }
}
