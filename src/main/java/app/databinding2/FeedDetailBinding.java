package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.AttachmentViewModel;
import app.databinding4.ToggleBinding;
import app.recognition.AwardRecognitionViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import mentions.MentionsViewModel;

/**
 * Abstract base for a binding with nineteen views, some of them nested bindings, and five
 * variables.
 */
public abstract class FeedDetailBinding extends androidx.databinding.p_2 {

    public static final int DEFAULT_FLAGS = 0;
    // views
    public final CustomTextView_Regular titleText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView commentList;
    public final CustomTextView_Semibold authorText;
    public final MentionEditText commentInput;
    public final ConstraintLayout actionsLayout;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final SimpplrImageView avatarImage;
    public final CircleImageView profileImage;
    public final ProgressBar progressBar;
    /**
     * Nested binding for an included layout; it is built with its own view set.
     */
    public final AwardLayoutBinding attachmentsView;
    public final RecyclerView attachmentList;
    public final ToggleBinding reactionsView;
    public final Space spacer;
    public final View bottomBar;
    public final SimpplrImageView coverImage;
    public final View separatorTop;
    public final View separatorBottom;
    // variables
    public com.squareup.picasso.Picasso imageLoader;
    public MentionsViewModel commentModel;
    public AttachmentViewModel attachmentModel;
    /**
     * Boxed, so it can be null; generated code usually unboxes null as false.
     */
    public Boolean expanded;

    /** The error snackbar (id snackbarView) and its message (id errorMessage), shown on a failed post or report. */
    public View snackbarView;
    public android.widget.TextView errorMessage;

    public AwardRecognitionViewModel feedViewModel;

    public FeedDetailBinding(Object _bindingComponent, View root, CustomTextView_Regular titleText, ConstraintLayout contentLayout, RecyclerView commentList, CustomTextView_Semibold authorText, MentionEditText commentInput, ConstraintLayout actionsLayout, View divider, ConstraintLayout headerLayout, SimpplrImageView avatarImage, CircleImageView profileImage, ProgressBar progressBar, AwardLayoutBinding attachmentsView, RecyclerView attachmentList, ToggleBinding reactionsView, Space spacer, View bottomBar, SimpplrImageView coverImage, View separatorTop, View separatorBottom) {
        // 7 is the number of observable local fields that subclasses track by index in m().
        super(root, 7, _bindingComponent);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.commentList = commentList;
        this.authorText = authorText;
        this.commentInput = commentInput;
        this.actionsLayout = actionsLayout;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.profileImage = profileImage;
        this.progressBar = progressBar;
        this.attachmentsView = attachmentsView;
        this.attachmentList = attachmentList;
        this.reactionsView = reactionsView;
        this.spacer = spacer;
        this.bottomBar = bottomBar;
        this.coverImage = coverImage;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    public static FeedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FeedDetailBinding) androidx.databinding.p_2.i(inflater, R.layout.sf_fragment_create_recognition, parent, attachToParent, null);
    }

    public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

    public abstract void setComment(MentionsViewModel commentModel);

    /**
     * Sets attachmentModel; the setter name doesn't match the field name.
     */
    public abstract void setPost(AttachmentViewModel postModel);

    public MentionsViewModel getComment() {
        return commentModel;
    }

    public AttachmentViewModel getPost() {
        return attachmentModel;
    }

    /** The included award and share-on-feed layouts, and the progress bar, under the names the recognition screen uses. */
    /** The attached files block (id attachedFilesLayout), shown while files are attached. */
    public ConstraintLayout getAttachedFilesLayout() {
        return contentLayout;
    }

    public AwardLayoutBinding getRewardLayout() {
        return attachmentsView;
    }

    public ToggleBinding getShareOnFeedLayout() {
        return reactionsView;
    }

    public ProgressBar getProgress() {
        return progressBar;
    }

    /** The add-media icon (id plusIcon), shown only while nothing is attached. */
    public SimpplrImageView getCameraControl() {
        return avatarImage;
    }
}
