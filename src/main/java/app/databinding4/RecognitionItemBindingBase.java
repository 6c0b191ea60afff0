package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a recognition item with many views and three variables; the setters are abstract, so
 * each concrete binding decides how they mark flags.
 */
public abstract class RecognitionItemBindingBase extends p_2 {

    // views for binding
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold nameText;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout avatarFrame;
    public final com.oblalin.aurora.sfcore.views.CircleImageView avatarView;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular primaryText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold headerText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular secondaryText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular tertiaryText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular footerText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold badgeText;
    public final androidx.constraintlayout.widget.Group extraGroup;
    public final androidx.constraintlayout.widget.Group actionGroup;
    // variables
    public Integer mTintColor;
    public DelegateItem mDelegateItem;
    /**
     * Holds an image request of the Picasso type shown; it is only stored here, and nothing in
     * this class issues the request.
     */
    public com.squareup.picasso.c0_2 mPendingImage;

    public RecognitionItemBindingBase(Object _bindingComponent, View _root, ImageView avatarImage, ImageView badgeImage, CustomTextView_Semibold nameText, ConstraintLayout contentLayout, FrameLayout avatarFrame, CircleImageView avatarView, CustomTextView_Regular primaryText, CustomTextView_Semibold headerText, CustomTextView_Regular secondaryText, CustomTextView_Regular tertiaryText, CustomTextView_Regular footerText, CustomTextView_Semibold badgeText, Group extraGroup, Group actionGroup) {
        super(_root, 0, _bindingComponent);
        this.avatarImage = avatarImage;

        this.badgeImage = badgeImage;

        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.avatarFrame = avatarFrame;

        this.avatarView = avatarView;

        this.primaryText = primaryText;

        this.headerText = headerText;

        this.secondaryText = secondaryText;

        this.tertiaryText = tertiaryText;

        this.footerText = footerText;

        this.badgeText = badgeText;

        this.extraGroup = extraGroup;

        this.actionGroup = actionGroup;

    }

    public abstract void setDelegateItem(DelegateItem delegateItem);

    public abstract void setPendingImage(com.squareup.picasso.c0_2 pendingImage);

    /**
     * Zero constant with no reader in this class.
     */
    public static final int DEFAULT_POSITION = 0;

    /** Inflates the layout this binding belongs to. */
    public static RecognitionItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (RecognitionItemBindingBase) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_dashboard_nominations_list_item, parent, attachToParent, null);
    }
}
