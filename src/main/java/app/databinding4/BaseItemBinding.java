package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.mentionAndTopic.MentionEditText;

/**
 * Base of the give-award screen binding: the delegate award card (included), the message box with
 * its mention list, the send button and the publish note; the variables are set by the screen.
 */
public abstract class BaseItemBinding extends p_2 {
    public final DelegateItemBinding includedLayout;
    public final CustomTextView_Semibold sendButton;
    public final MentionEditText editTextMsg;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progress;
    public final RecyclerView mentionRecycler;
    public final CustomTextView_Regular publishMessage;
    public final ImageView mentionIcon;
    public final CustomTextView_Regular messageText;
    /** Views the screen reaches by id: the send button's backdrop, close button, mention overlay and its spinner. */
    public final View actionBackground;
    public final View closeButton;
    public final View mentionsOverlay;
    public final ProgressBar mentionsProgressBar;

    protected DelegateItem mItem;
    /** True while the message may be sent (the text is not empty). */
    protected Boolean mCanEdit;
    /** True while the award is being sent: the progress row shows instead of the send button. */
    protected Boolean mLoading;
    protected Integer mBrandColor;
    protected Picasso mPicasso;
    protected Boolean mShowActions;
    protected Boolean mShowFooter;

    public BaseItemBinding(Object bindingComponent, View root, DelegateItemBinding includedLayout,
            CustomTextView_Semibold sendButton, MentionEditText editTextMsg, ConstraintLayout contentLayout,
            ProgressBar progress, RecyclerView mentionRecycler, CustomTextView_Regular publishMessage,
            ImageView mentionIcon, CustomTextView_Regular messageText) {
        // One observed field: the included award card.
        super(root, 1, bindingComponent);
        this.includedLayout = includedLayout;
        this.sendButton = sendButton;
        this.editTextMsg = editTextMsg;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.mentionRecycler = mentionRecycler;
        this.publishMessage = publishMessage;
        this.mentionIcon = mentionIcon;
        this.messageText = messageText;
        this.actionBackground = root.findViewById(R.id.view);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.mentionsOverlay = root.findViewById(R.id.mentionsOverlay);
        this.mentionsProgressBar = root.findViewById(R.id.progress_showMoreReplies);
    }

    public DelegateItem getItem() {
        return mItem;
    }

    public abstract void setItem(DelegateItem item);

    public Boolean getCanEdit() {
        return mCanEdit;
    }

    public abstract void setCanEdit(Boolean canEdit);

    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(Boolean loading);

    public Integer getBrandColor() {
        return mBrandColor;
    }

    public abstract void setBrandColor(Integer brandColor);

    public Picasso getPicasso() {
        return mPicasso;
    }

    public abstract void setPicasso(Picasso picasso);

    public Boolean getShowActions() {
        return mShowActions;
    }

    public abstract void setShowActions(Boolean showActions);

    public Boolean getShowFooter() {
        return mShowFooter;
    }

    public abstract void setShowFooter(Boolean showFooter);

    /** The included award layout (recognition_hub_award_layout) under the name the screen uses. */
    public DelegateItemBinding getTalteVanLayout() {
        return includedLayout;
    }

    /** Shows (true) or hides the mention suggestions: the overlay and the mention list. */
    public void setSecondaryFlag(Boolean visible) {
        int visibility = Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
        mentionsOverlay.setVisibility(visibility);
        mentionRecycler.setVisibility(visibility);
    }

    /** Shows (true) or hides the spinner of a running mention search. */
    public void setBinderFlag(Boolean visible) {
        mentionsProgressBar.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
