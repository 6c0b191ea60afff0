/*
 * Abstract binding for a comment box with mention support: it stores the avatar, progress bar,
 * send button, MentionEditText and a ConstraintLayout in final fields and leaves three setters
 * abstract for a subclass. The variables suggestions, mentionHandler and textLimit are public and
 * mutable, so they can also be written without those setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

import app.attachments.AttachmentViewModel;
import app.question3.QuestionDetailViewModel;

public abstract class MentionCommentBinding extends p_2 {

    public QuestionDetailViewModel suggestions;

    public AttachmentViewModel mentionHandler;

    /**
     * A boxed Integer, so it may be null; a reader must check before unboxing or it gets a
     * NullPointerException.
     */
    public Integer textLimit;

    public final SimpplrImageView avatarView;

    public final ProgressBar loadingView;

    public final ImageButton sendButton;

    public final MentionEditText commentInput;

    public final ConstraintLayout mentionList;

    public MentionCommentBinding(Object bindingComponent, View root,
                                 SimpplrImageView avatarView, ProgressBar loadingView, ImageButton sendButton,
                                 MentionEditText commentInput, ConstraintLayout mentionList) {
        super(root, 6, bindingComponent);
        this.avatarView = avatarView;
        this.loadingView = loadingView;
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.mentionList = mentionList;
    }

    public abstract void setSuggestions(QuestionDetailViewModel suggestions);

    public abstract void setTextLimit(Integer textLimit);

    public abstract void setMentionHandler(AttachmentViewModel mentionHandler);

    /** Views under their layout ids, the names the screens use for them. */
    public MentionEditText getAnswerEditText() {
        // commentInput and getAnswerEditText are the same MentionEditText.
        return commentInput;
    }

    public ImageButton getPostButton() {
        return sendButton;
    }

    public SimpplrImageView getAttachmentImage() {
        // Returns avatarView, the only SimpplrImageView in this binding.
        return avatarView;
    }

    public ConstraintLayout getPostMainLayout() {
        return mentionList;
    }

}
