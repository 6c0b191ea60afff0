/*
 * Holds the views of the create-recognition layout and three layout variables: an image loader, a
 * feed item and a user. The constructor receives the views already found and keeps each one in a
 * final public field. The layout variables sit in protected fields that subclasses fill through
 * the abstract setters. inflate builds an instance from the layout resource. The getters after it
 * read those same fields, and several of them give one view a second name.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.attach.AttachmentViewModel;
import app.recognition3.RecognitionViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.MentionEditText;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import mention.viewmodel.MentionViewModel;

public abstract class FeedFragmentBinding extends androidx.databinding.p_2 {

    public static final int sDefaultFlags = 0;
    /**
     * Read back by getImageLoader; it stays null until a subclass's setImageLoader assigns it.
     */
    protected com.squareup.picasso.Picasso imageLoader;
    public RecognitionViewModel recognitionViewModel;
    /**
     * The field names are kept as they stand: feedItem holds a MentionViewModel and user holds an
     * AttachmentViewModel, each returned unchanged by its getter.
     */
    protected MentionViewModel feedItem;
    protected AttachmentViewModel user;
    public final View divider;
    public final CircleImageView avatarView;
    public final View actionDivider;
    public final CustomTextView_Semibold headerView;
    public final MentionEditText commentInput;
    public final CustomTextView_Regular titleView;
    public final ConstraintLayout emptyContainer;
    public final SimpplrImageView coverImage;
    public final ProgressBar progressBar;
    /**
     * getAwardLayout and getRewardLayout both return this one object, so a change made through
     * either name reaches the same include.
     */
    public final TalteVanBinding2 emptyState;
    public final RecyclerView commentList;
    public final ConstraintLayout listContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout commentContainer;
    public final View separatorTop;
    public final SimpplrImageView thumbnailView;
    public final View separatorBottom;

    public FeedFragmentBinding(final Object component, final View root, final CustomTextView_Regular titleView,
                               final ConstraintLayout listContainer, final RecyclerView recyclerView,
                               final CustomTextView_Semibold headerView, final MentionEditText commentInput,
                               final ConstraintLayout commentContainer, final View divider,
                               final ConstraintLayout emptyContainer, final SimpplrImageView coverImage,
                               final CircleImageView avatarView, final ProgressBar progressBar,
                               final TalteVanBinding2 emptyState, final RecyclerView commentList,
                               final View separatorTop,
                               final SimpplrImageView thumbnailView, final View separatorBottom,
                               final View actionDivider) {
        // The base class gets the root view, the value 6 and the component; the view fields are
        // final, so each view reference is fixed here for the life of the binding.
        super(root, 6, component);
        // Each parameter goes to the field of the same name, and nothing reads the fields during
        // construction, so the order of these assignments does not matter.
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.commentInput = commentInput;
        this.commentContainer = commentContainer;
        this.divider = divider;
        this.emptyContainer = emptyContainer;
        this.coverImage = coverImage;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
        this.commentList = commentList;
        this.separatorTop = separatorTop;
        this.thumbnailView = thumbnailView;
        this.separatorBottom = separatorBottom;
        this.actionDivider = actionDivider;
    }

    public abstract void setImageLoader(final com.squareup.picasso.Picasso imageLoader);

    public abstract void setFeedItem(final MentionViewModel feedItem);

    public abstract void setUser(final AttachmentViewModel user);

    /** Inflates the layout this binding belongs to. */
    public static FeedFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // If p_2.i returns another binding type, the cast throws ClassCastException; a null result
        // passes through as null.
        return (FeedFragmentBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_create_recognition, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public com.squareup.picasso.Picasso getImageLoader() {
        return imageLoader;
    }

    public MentionViewModel getFeedItem() {
        return feedItem;
    }

    public AttachmentViewModel getUser() {
        return user;
    }

    /** The included award layout (award_layout, include id awardLayout). */
    public TalteVanBinding2 getAwardLayout() {
        return emptyState;
    }

    /** The same include under the name the create-recognition screen uses. */
    public TalteVanBinding2 getRewardLayout() {
        return emptyState;
    }

    /** The loading spinner under the name the recognition screens use (progress). */
    /** The message field and the attached-files block (id attachedFilesLayout) under the names the recognition callbacks use. */
    public MentionEditText getInputText() {
        // Returns commentInput itself, not a separate view, so text set through this name is what
        // the commentInput field holds.
        return commentInput;
    }

    public ConstraintLayout getAttachedFilesLayout() {
        // Returns listContainer, the ConstraintLayout passed in as the constructor's listContainer
        // parameter.
        return listContainer;
    }

    public ProgressBar getProgress() {
        // Returns progressBar; like the other aliases it is a plain field read with no null check,
        // so a null view given to the constructor comes back as null.
        return progressBar;
    }
}
