/*
 * Abstract base for a layout with an icon, a container and a button, plus three variables
 * (enabled, buttonCount, callback). The concrete binding implements the three setters. The fields
 * are boxed, so each one is null until its setter stores a value.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;

public abstract class ButtonStateBinding extends p_2 {
    public Boolean enabled;
    public Integer buttonCount;
    /**
     * Callback used by the activity list; this class only stores it.
     */
    public IActivityListCallback callback;
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final Button actionButton;

    public ButtonStateBinding(Object bindingComponent, View view, ImageView iconView, ConstraintLayout container,
            Button button) {
        super(view, 0, bindingComponent);
        this.iconView = iconView;
        this.containerLayout = container;
        this.actionButton = button;
    }

    /**
     * The count is boxed, so the subclass receives null if it is unset.
     */
    public abstract void setButtonCount(Integer buttonCount);

    public abstract void setCallback(IActivityListCallback callback);

    public abstract void setEnabled(Boolean enabled);
}
