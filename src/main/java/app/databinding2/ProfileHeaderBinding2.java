/*
 * Abstract binding for the sf_write_question_layout header: a root ConstraintLayout with a round
 * avatar, a title and three dividers. It adds variables for visibility, selection, create mode, a
 * QuestionListViewModel and a Picasso loader. Each variable changes through an abstract setter
 * that subclasses implement, and inflate builds the binding from that layout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clicks2.QuestionListViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public abstract class ProfileHeaderBinding2 extends androidx.databinding.p_2 {
    public static final int INVALID_ID;
    public final ConstraintLayout rootLayout;
    public final CircleImageView profileAvatar;
    public final CustomTextView_Regular headerTitle;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    /**
     * isVisible, isSelected and isEnabled are boxed, so null is possible until a value is stored.
     */
    public Boolean isVisible;

    /**
     * Protected so only subclasses write it; outside code reads it through getHeaderModel.
     */
    protected QuestionListViewModel headerModel;

    public Boolean isSelected;

    protected com.squareup.picasso.Picasso imageLoader;

    public Boolean isEnabled;

    static {
        INVALID_ID = 0;
    }

    public ProfileHeaderBinding2(Object bindingComponent, View view, ConstraintLayout constraintLayout, CircleImageView circleImageView, CustomTextView_Regular customTextView_Regular, View view2, View view3, View view4) {
        super(view, 1, bindingComponent);
        this.rootLayout = constraintLayout;
        this.profileAvatar = circleImageView;
        this.headerTitle = customTextView_Regular;
        this.topDivider = view2;
        this.middleDivider = view3;
        this.bottomDivider = view4;
    }

    public abstract void setVisible(Boolean bool);

    public abstract void setSelected(Boolean bool);

    /** Whether the list proceeds to create mode; held in isEnabled. */
    public abstract void setIsProceedCreateMode(Boolean isProceedCreateMode);

    public Boolean getIsProceedCreateMode() {
        return isEnabled;
    }

    public abstract void setImageLoader(com.squareup.picasso.Picasso picasso);

    public abstract void setHeaderModel(QuestionListViewModel questionListViewModel);

    /** Inflates the layout this binding belongs to. */
    public static ProfileHeaderBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type, so the layout must map to a ProfileHeaderBinding2
        // subclass; with attachToParent true the view is also added to parent.
        return (ProfileHeaderBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_write_question_layout, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public QuestionListViewModel getHeaderModel() {
        return headerModel;
    }

    public com.squareup.picasso.Picasso getImageLoader() {
        return imageLoader;
    }
}
