/*
 * Holds six views of a row with a title, leading and trailing icons, a thumbnail and an action
 * area; all are final and fixed by the constructor. It also has one AwarenessCheckViewModel
 * variable that subclasses set through setViewModel; the public viewModel field is null until
 * then. It passes 1, not 0, as the superclass constructor's second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.awareness.AwarenessCheckViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ImageRowBindingBase extends androidx.databinding.p_2 {
    public final RelativeLayout actionContainer;
    public final AppCompatImageView leadingIcon;
    public final LinearLayout rowLayout;
    public final ImageView thumbnail;
    public final CustomTextView_Semibold titleText;
    public final AppCompatImageView trailingIcon;
    public AwarenessCheckViewModel viewModel;

    public abstract void setViewModel(AwarenessCheckViewModel awarenessCheckViewModel);

    public ImageRowBindingBase(Object bindingComponent, View view, CustomTextView_Semibold titleText, AppCompatImageView leadingIcon, ImageView thumbnail, LinearLayout rowLayout, AppCompatImageView trailingIcon, RelativeLayout actionContainer) {
        super(view, 1, bindingComponent);
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.thumbnail = thumbnail;
        this.rowLayout = rowLayout;
        this.trailingIcon = trailingIcon;
        this.actionContainer = actionContainer;
    }
}
