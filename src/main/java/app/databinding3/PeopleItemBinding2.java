/*
 * Holds the views of a people list row (an avatar image, a circle photo, and name and subtitle
 * texts in a constraint-layout root). It also holds three variables, the person, a Picasso
 * instance and a selected flag, each with an abstract setter for a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;

public abstract class PeopleItemBinding2 extends androidx.databinding.p_2 {
    public final ImageView avatarImage;
    public final CustomTextView_Semibold nameText;
    public final CircleImageView photo;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleText;
    public PeopleItem peopleItem;
    public com.squareup.picasso.Picasso picassoTarget;
    /**
     * Boxed Boolean, so null is a third value apart from true and false; it starts null.
     */
    public Boolean selected;

    /**
     * Parameter order differs from field order; each view goes to the field of the same name.
     */
    public PeopleItemBinding2(Object _bindingComponent, View _root, ImageView avatarImage, ConstraintLayout rootLayout, CircleImageView photo, CustomTextView_Regular subtitleText, CustomTextView_Semibold nameText) {
        super(_root, 0, _bindingComponent);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.photo = photo;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
    }

    public abstract void setSelected(Boolean bool);

    public abstract void setPeopleItem(PeopleItem peopleItem);

    public abstract void setPicassoTarget(com.squareup.picasso.Picasso picassoTarget);
}
