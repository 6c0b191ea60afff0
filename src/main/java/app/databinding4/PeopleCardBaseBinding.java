/*
 * Base for a person card binding. It holds the bound person, an image request and seven card
 * views, with the views in final fields that the constructor sets. Adapters call setItem and
 * setPicasso, which forward unchanged, null included, to the abstract setPeople and
 * setImageRequest that subclasses implement. This class never assigns people or imageRequest
 * itself.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleCardBaseBinding extends p_2 {

    /**
     * Declared here but never assigned by this class; any assignment comes from subclass code.
     */
    public PeopleItem people;
    /**
     * Nullable like people, since setImageRequest accepts null.
     */
    public Picasso imageRequest;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CustomTextView_Regular titleView;
    @NonNull
    public final CustomTextView_Regular subtitleView;
    @NonNull
    public final CustomTextView_Semibold nameView;

    /**
     * Implemented by subclasses; setPicasso forwards its argument here as is.
     */
    public abstract void setImageRequest(@Nullable Picasso ImageRequest);

    /** Subclasses store the person and schedule a rebind of the texts and the avatar. */
    public abstract void setPeople(@Nullable PeopleItem people);

    /** The row's person under the name the adapters use. */
    public void setItem(@Nullable PeopleItem item) {
        setPeople(item);
    }

    /** The image request under the name the adapters use. */
    public void setPicasso(@Nullable Picasso picasso) {
        setImageRequest(picasso);
    }

    public PeopleCardBaseBinding(Object _bindingComponent, View _root, @NonNull ImageView profileImage,
                                    @NonNull LinearLayout detailsLayout, @NonNull ConstraintLayout rootLayout,
                                    @NonNull CircleImageView avatar, @NonNull CustomTextView_Regular titleView,
                                    @NonNull CustomTextView_Regular subtitleView, @NonNull CustomTextView_Semibold nameView) {
        super(_root, 0, _bindingComponent);
        this.profileImage = profileImage;
        this.detailsLayout = detailsLayout;
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        return profileImage;
    }

    /**
     * Returns detailsLayout under another id name, as getImgRadioFill does for profileImage.
     */
    public LinearLayout getLayCheckbox() {
        return detailsLayout;
    }
}
