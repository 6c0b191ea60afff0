/*
 * Holds the views of one award list row and the TalteVan award it shows, for a subclass to bind.
 * The constructor stores each view it is given in a final field. setTalteVan is abstract, so a
 * subclass decides what setting the award does. Three getters return badgeImage, awardLayout and
 * titleText under other names, and inflate builds a row from the layout resource.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class AwardItemBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final ImageView awardImage;
    public final ImageView badgeImage;
    public final LinearLayout awardLayout;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Semibold subtitleText;

    public TalteVan talteVan;

    /** Sets the award and requests a rebind, so a recycled row shows the new award's icon. */
    public abstract void setTalteVan(TalteVan talteVan);

    public AwardItemBinding(
            Object _bindingComponent,
            View _root,
            ImageView awardImage,
            ImageView badgeImage,
            LinearLayout awardLayout,
            ConstraintLayout rootLayout,
            CustomTextView_Regular titleText,
            CustomTextView_Semibold subtitleText
    ) {
        // The parent constructor runs before any field here is assigned, so nothing it calls can
        // see these views yet.
        super(_root, 0, _bindingComponent);
        this.awardImage = awardImage;
        this.badgeImage = badgeImage;
        this.awardLayout = awardLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        // Returns badgeImage, the second ImageView argument, not awardImage.
        return badgeImage;
    }

    public LinearLayout getLayCheckbox() {
        // Returns awardLayout, the only LinearLayout in this binding.
        return awardLayout;
    }

    public CustomTextView_Regular getTxtDesc() {
        // Returns titleText, the Regular text view; subtitleText is the Semibold one.
        return titleText;
    }

    /** Inflates the award row (sf_list_item_awards) and binds it. */
    public static AwardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast is not checked at compile time; if the inflated layout's binding is not an
        // AwardItemBinding, it throws ClassCastException.
        return (AwardItemBinding) p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_list_item_awards, parent, attachToParent, null);
    }
}
