/*
 * Abstract base for a comment row, holding eight view references and three variables. The comment
 * item and callback are protected and change only through their abstract setters; getters give
 * read access. getTxtPeopleMessage and getMessageView return the same detailText view, so callers
 * using either name share one view.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class CommentItemBinding extends p_2 {
    /**
     * Protected so that only the concrete binding's setters write it; outside code reads it
     * through getCommentItem.
     */
    protected CommentItem commentItem;
    protected IActivityListCallback callback;
    /**
     * Public and without a setter in this class, unlike the comment item and the callback.
     */
    public Picasso picasso;
    public final ConstraintLayout commentLayout;
    public final CustomTextView_Regular bodyText;
    public final CustomTextView_Semibold nameText;
    public final ImageView actionIcon;
    /**
     * The avatar is a CircleImageView, which is why it is typed separately from the plain
     * actionIcon.
     */
    public final CircleImageView avatarView;
    public final CustomTextView_Regular timeText;
    public final CustomTextView_Regular detailText;
    public final CustomTextView_Semibold actionText;

    public CommentItemBinding(Object bindingComponent, View view, ConstraintLayout commentLayout,
            CustomTextView_Regular bodyText, CustomTextView_Semibold nameText, ImageView actionIcon,
            CircleImageView avatarView, CustomTextView_Regular timeText, CustomTextView_Regular detailText,
            CustomTextView_Semibold actionText) {
        super(view, 0, bindingComponent);
        this.commentLayout = commentLayout;
        this.bodyText = bodyText;
        this.nameText = nameText;
        this.actionIcon = actionIcon;
        this.avatarView = avatarView;
        this.timeText = timeText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    public abstract void setCallback(IActivityListCallback callback);

    public abstract void setCommentItem(CommentItem commentItem);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public CommentItem getCommentItem() {
        return commentItem;
    }

    public IActivityListCallback getCallback() {
        return callback;
    }

    /** The comment's message view (id txtPeopleMessage), also under the name the comments adapter uses. */
    public CustomTextView_Regular getTxtPeopleMessage() {
        return detailText;
    }

    /**
     * Same view as getTxtPeopleMessage. Changing the field behind one name changes both.
     */
    public CustomTextView_Regular getMessageView() {
        return detailText;
    }
}
