package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

/**
 * User card with an avatar, name, role and status text, plus description and imageCreator
 * variables.
 */
public abstract class UserCardBinding extends androidx.databinding.p_2 {
    public final CircleImageView avatarView;
    public String description;
    public com.squareup.picasso.c0_2 imageCreator;
    public final CustomTextView_Regular nameText;
    public final CustomTextView_Regular roleText;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold statusText;
    public final CustomTextView_Semibold titleText;

    /**
     * The argument order differs from field order; the generated subclass relies on this exact
     * sequence.
     */
    public UserCardBinding(Object obj, View view, CustomTextView_Semibold customTextView_Semibold, ConstraintLayout constraintLayout, CircleImageView circleImageView, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Semibold customTextView_Semibold2) {
        super(view, 0, obj);
        this.titleText = customTextView_Semibold;
        this.rootLayout = constraintLayout;
        this.avatarView = circleImageView;
        this.nameText = customTextView_Regular;
        this.roleText = customTextView_Regular2;
        this.statusText = customTextView_Semibold2;
    }

    /**
     * Only description has an abstract setter; imageCreator is assigned directly.
     */
    public abstract void setDescription(String str);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnFollow() {
        return titleText;
    }
}
