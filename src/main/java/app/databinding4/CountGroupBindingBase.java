package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a count header whose group, title, icon and root are bound from mCount and mEnabled.
 */
public abstract class CountGroupBindingBase extends p_2 {

    // views for binding
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleText;
    public final android.widget.ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public Integer mCount;
    /**
     * A boxed Boolean may be null; no abstract setter is declared for it.
     */
    public Boolean mEnabled;

    public CountGroupBindingBase(Object _bindingComponent, View _root, Group contentGroup, CustomTextView_Semibold titleText, ImageView iconImage, ConstraintLayout rootLayout) {
        super(_root, 0, _bindingComponent);
        this.contentGroup = contentGroup;

        this.titleText = titleText;

        this.iconImage = iconImage;

        this.rootLayout = rootLayout;

    }

    /**
     * Only the count has an abstract setter here.
     */
    public abstract void setCount(Integer count);

    /** The layout's Boolean variable: true shows the row, false (or null) removes it with GONE. */
    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return mEnabled;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public Integer getCount() {
        return mCount;
    }

    /** The same colour variable under the name the award row sets: the title's fill and stroke. */
    public Integer getBrandColor() {
        return mCount;
    }

    public void setBrandColor(Integer brandColor) {
        setCount(brandColor);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public androidx.constraintlayout.widget.Group getBorderGroup() {
        return contentGroup;
    }

    public android.widget.ImageView getIllustrationOverlay() {
        return iconImage;
    }
}
