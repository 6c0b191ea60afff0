package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

/**
 * One answer option of an awareness check: its label, the right/wrong icon and the tick, on a
 * background that shows whether the option was the right answer.
 */
public abstract class BaseItemBinding extends p_2 {
    public final ImageView checkIcon;

    public final ImageView tickIcon;

    public final ConstraintLayout optionContainer;

    public final CustomTextView_Regular optionLabel;

    public OptionsItem optionsItem;

    public Context context;

    public BaseItemBinding(Object _bindingComponent, View _root, ImageView checkIcon, ImageView tickIcon,
            ConstraintLayout optionContainer, CustomTextView_Regular optionLabel) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.checkIcon = checkIcon;
        this.tickIcon = tickIcon;
        this.optionContainer = optionContainer;
        this.optionLabel = optionLabel;
    }

    public abstract void setContext(Context context);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgTickSelect() {
        return tickIcon;
    }

    /** The whole answer row, which is locked once the answer is decided. */
    public ConstraintLayout getParentLayoutAnswer() {
        return optionContainer;
    }

    /** The correct/incorrect icon shown once the answer is decided. */
    public ImageView getImgDecision() {
        return checkIcon;
    }

    /** The layout's item variable, kept in optionsItem. */
    public abstract void setItem(OptionsItem item);

    public OptionsItem getItem() {
        return optionsItem;
    }
}
