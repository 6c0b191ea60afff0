/*
 * Abstract binding for a comment input row that keeps its avatar image, progress bar, send button,
 * mention text field and root layout. It also has three variables (count, AttachmentViewModel
 * comment, RecognitionComposeViewModel mention user) that subclasses store through the abstract
 * setters. The two getters hand screens these same view objects under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.attachments.AttachmentViewModel;
import app.recognition.hub2.RecognitionComposeViewModel;

import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

public abstract class MentionInputBinding extends p_2 {
    public Integer mCount;
    public AttachmentViewModel mComment;
    public RecognitionComposeViewModel mMentionUser;
    public final SimpplrImageView mAvatar;
    public final ProgressBar mProgress;
    public final ImageButton mSend;
    public final MentionEditText mEditText;
    public final ConstraintLayout mRootLayout;

    public MentionInputBinding(Object _bindingComponent, View _root,
                               SimpplrImageView avatar, ProgressBar progress, ImageButton send, MentionEditText editText,
                               ConstraintLayout rootLayout) {
        super(_root, 2, _bindingComponent);
        this.mAvatar = avatar;
        this.mProgress = progress;
        this.mSend = send;
        this.mEditText = editText;
        this.mRootLayout = rootLayout;
    }

    public abstract void setComment(@Nullable AttachmentViewModel comment);

    public    abstract void setMentionUser(@Nullable RecognitionComposeViewModel mentionUser);

    public    abstract void setCount(@Nullable Integer count);

    /** Views under the names the screens use: the attach (plus) icon and the comment input. */
    public SimpplrImageView getAttachIcon() {
        // The attach icon is the very view stored as mAvatar, so both names reach one object.
        return mAvatar;
    }

    /**
     * Returns the same MentionEditText object held in mEditText.
     */
    public MentionEditText getEditText() {
        return mEditText;
    }

}
