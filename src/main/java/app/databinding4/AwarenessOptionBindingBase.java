package app.databinding4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.awareness_check.OptionsItem;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Base for an awareness check option row bound to a context, an options util and an options item.
 */
public abstract class AwarenessOptionBindingBase extends p_2 {

    // views for binding
    public final android.widget.ImageView checkIcon;
    public final android.widget.ImageView arrowIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular titleText;
    // variables
    public Context mContext;
    public OptionsItemUtil mOptionsUtil;
    /**
     * No abstract setter is declared for this variable, unlike mContext and mOptionsUtil.
     */
    public OptionsItem mOptionsItem;

    public AwarenessOptionBindingBase(Object _bindingComponent, View _root, ImageView checkIcon, ImageView arrowIcon, ConstraintLayout itemLayout, CustomTextView_Regular titleText) {
        super(_root, 0, _bindingComponent);
        this.checkIcon = checkIcon;

        this.arrowIcon = arrowIcon;

        this.itemLayout = itemLayout;

        this.titleText = titleText;

    }

    public abstract void setContext(Context context);

    public abstract void setOptionsUtil(OptionsItemUtil optionsUtil);

    /** The option this row shows; setting it rebinds the text and the decision icon. */
    public abstract void setItem(OptionsItem item);

    /** Views under their layout ids, the names the screens use for them. */
    public android.widget.ImageView getImgTickSelect() {
        return arrowIcon;
    }

    /** The right/wrong icon shown after the answers are submitted. */
    public android.widget.ImageView getImgDecision() {
        return checkIcon;
    }

    /** The row itself, which takes the option's clicks. */
    public androidx.constraintlayout.widget.ConstraintLayout getParentLayoutAnswer() {
        return itemLayout;
    }
}
