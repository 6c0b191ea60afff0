/*
 * Holds a toolbar with an action MaterialButton, a logo image and a RadioGroup of choices, with no
 * layout variables and 0 as the second p_2 constructor argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBinding2 extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final RadioGroup choiceGroup;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    public ToolbarBinding2(Object bindingComponent, View root, MaterialButton actionButton,
                              ImageView logoImage, RadioGroup choiceGroup, Toolbar toolbar) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.choiceGroup = choiceGroup;
        this.toolbar = toolbar;
    }

}
