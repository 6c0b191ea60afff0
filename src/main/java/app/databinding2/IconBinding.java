/*
 * Holds an icon row's image, its ConstraintLayout root and a regular label, plus a Boolean layout
 * variable named flag that subclasses must accept through setFlag.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class IconBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final ImageView iconImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular labelText;

    public Boolean flag;

    public IconBinding(Object bindingComponent, View root, ImageView iconImage,
                          ConstraintLayout rootLayout, CustomTextView_Regular labelText) {
        super(root, 0, bindingComponent);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    public abstract void setFlag(@Nullable Boolean flag);

}
