/*
 * Base binding for a person row. The constructor receives the located card-type icon, container,
 * avatar, subtitle and name views and keeps each in a final field. The item, image loader and
 * dynamic-tile values live in mutable public fields whose setters a concrete subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public abstract class AbstractPeopleItemBinding extends androidx.databinding.p_2 {

    public AbstractPeopleItemBinding(Object bindingComponent, View root, ImageView cardTypeView,
            ConstraintLayout container, CircleImageView avatar, CustomTextView_Regular subTitleView, CustomTextView_Semibold nameView) {
        super(root, 0, bindingComponent);
        this.cardTypeView = cardTypeView;
        this.container = container;
        this.avatar = avatar;
        this.subTitleView = subTitleView;
        this.nameView = nameView;
    }

    public final ImageView cardTypeView;

    public final ConstraintLayout container;

    public final CircleImageView avatar;

    public final CustomTextView_Regular subTitleView;

    public final CustomTextView_Semibold nameView;

    public PeopleItem item;

    /**
     * The setter is abstract, so whether a new loader ever reaches the avatar depends on the
     * subclass; writing the field directly bypasses that setter.
     */
    public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

    public com.squareup.picasso.Picasso imageLoader;

    public abstract void setDynamicTile(Boolean dynamicTile);

    public Boolean dynamicTile;

}
