/*
 * Holds the views of one awareness-check option row in final fields set once by the constructor,
 * next to a context and an options item that stay mutable. A concrete subclass must supply
 * setContext, and the constructor hands only the root view and binding component to the
 * superclass, with 0 as the middle argument.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class AwarenessOptionBinding3 extends androidx.databinding.p_2 {
    public final ImageView checkIcon;
    public final ImageView optionIcon;
    public final ConstraintLayout optionContainer;
    public final CustomTextView_Regular optionLabel;
    /**
     * Unlike the view fields, these two are not final and stay null until something assigns them.
     */
    public Context context;
    public OptionsItem optionsItem;

    public AwarenessOptionBinding3(Object bindingComponent, View root, ImageView checkIcon, ImageView optionIcon, ConstraintLayout optionContainer, CustomTextView_Regular optionLabel) {
        super(root, 0, bindingComponent);
        this.checkIcon = checkIcon;
        this.optionIcon = optionIcon;
        this.optionContainer = optionContainer;
        this.optionLabel = optionLabel;
    }

    public abstract void setContext(Context context);
}
