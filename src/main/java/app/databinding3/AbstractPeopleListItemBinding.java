/*
 * Abstract binding for one people list row. It keeps seven views passed in by the subclass
 * constructor, plus the item, click-listener and Picasso variables. It declares abstract setters
 * for the listener and the Picasso instance, and getters for the divider and for Picasso. After
 * construction, only subclasses change any of its state.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

public abstract class AbstractPeopleListItemBinding extends androidx.databinding.p_2 {

    /**
     * No setter for mItem is declared here, unlike mClickListener and mPicasso.
     */
    public PeopleListItemEntity mItem;

    public IRecyclerViewClickListener mClickListener;

    public com.squareup.picasso.Picasso mPicasso;

    public final View divider;

    public final CircleImageView avatarImage;

    public final ConstraintLayout container;

    public final CustomTextView_Regular nameText;

    public final CustomTextView_Regular titleText;

    public final CustomTextView_Regular subtitleText;

    public final CustomTextView_Semibold statusText;

    public AbstractPeopleListItemBinding(Object _bindingComponent, View _root, View divider,
        CircleImageView avatarImage, ConstraintLayout container,
        CustomTextView_Regular nameText, CustomTextView_Regular titleText,
        CustomTextView_Regular subtitleText, CustomTextView_Semibold statusText) {
        super(_root, 0, _bindingComponent);
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.container = container;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setPicasso(com.squareup.picasso.Picasso picasso);

    /** Views under their layout ids, the names the screens use for them. */
    public View getDemo() {
        // getDemo hands back the divider view itself, not a separate view.
        return divider;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public com.squareup.picasso.Picasso getPicasso() {
        // Returns null until something assigns mPicasso, because nothing in this class sets it.
        return mPicasso;
    }
}
