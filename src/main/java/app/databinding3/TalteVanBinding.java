/*
 * Holds a row's views (two images, a LinearLayout container, a constraint root and two text
 * views), all fixed by the constructor. It also carries a public TalteVan field and getters that
 * expose three of the views under other names.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TalteVanBinding extends p_2 {
    public TalteVanBinding(Object _bindingComponent, View _root, ImageView badgeImage, ImageView thumbnail, LinearLayout container, ConstraintLayout root, CustomTextView_Regular title, CustomTextView_Semibold subtitle) {
        super(_root, 0, _bindingComponent);
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnail;
        this.container = container;
        this.root = root;
        this.titleText = title;
        this.subtitleText = subtitle;
    }
    public final ImageView badgeImage;
    public final LinearLayout container;
    public final CustomTextView_Semibold subtitleText;
    public final ImageView thumbnailImage;
    public final CustomTextView_Regular titleText;
    public final ConstraintLayout root;
    public static final int DEFAULT_STATE = 0;
    public TalteVan mAward;

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        // Returns thumbnailImage, which comes from the constructor's thumbnail parameter, not
        // badgeImage.
        return thumbnailImage;
    }

    public LinearLayout getLayCheckbox() {
        // Returns the LinearLayout that was passed in as container.
        return container;
    }

    public CustomTextView_Regular getTxtDesc() {
        // Returns titleText, the Regular text view from the title parameter. subtitleText is the
        // Semibold one.
        return titleText;
    }
}
