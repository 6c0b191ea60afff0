/*
 * Abstract binding for an answer option row. It keeps five views of the row, an OptionsItem and a
 * Context, and exposes the views again under other names through plain getters. Setting the option
 * always goes through the abstract setOption, including from setItem, so the subclass decides what
 * a new option updates.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class AwarenessOptionBinding extends p_2 {

   public final ImageView icon;

   public final ImageView checkMark;

   public final LinearLayout container;

   public final ConstraintLayout rootLayout;

   public final CustomTextView_Regular label;
        public OptionsItem option;

        public Context context;
    /**
     * The parameter named root is the ConstraintLayout stored in rootLayout. The view handed to
     * the superclass is _root, which is a separate argument.
     */
    public AwarenessOptionBinding(Object _bindingComponent, View _root,
            ImageView icon,ImageView checkMark ,LinearLayout container,ConstraintLayout root,CustomTextView_Regular label) {
        super(_root, 0, _bindingComponent);

        this.icon = icon;
        this.checkMark = checkMark;
        this.container = container;
        this.rootLayout = root;
        this.label = label;
    }

    
    public abstract void setOption(OptionsItem Option);

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        return checkMark;
    }

    public LinearLayout getLayCheckbox() {
        return container;
    }

    /** The option row under the names the awareness answer adapter uses. */
    public ConstraintLayout getParentLayoutAnswer() {
        return rootLayout;
    }

    public ImageView getImgDecision() {
        return icon;
    }

    /**
     * Returns the option field as it stands. setItem does not write this field directly; it only
     * calls setOption.
     */
    public OptionsItem getItem() {
        return option;
    }

    public void setItem(OptionsItem item) {
        setOption(item);
    }
}
