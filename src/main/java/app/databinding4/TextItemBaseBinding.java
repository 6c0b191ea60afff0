/*
 * Abstract base for a row with a container and one text label, plus a text variable set through an
 * abstract setter.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract  class TextItemBaseBinding extends p_2 {

    public String text;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomTextView_Regular label;

    /**
     * Takes the root first and the binding component last, unlike most bases here, but still
     * passes them up as root, 0, component.
     */
    public TextItemBaseBinding(
            View _root,
            ConstraintLayout container,
            CustomTextView_Regular label,
            Object _bindingComponent
    ) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.label = label;
    }

    public abstract void setText(@Nullable String Text);

}
