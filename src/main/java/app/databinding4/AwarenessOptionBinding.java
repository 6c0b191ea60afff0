package app.databinding4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.awareness_check.OptionsItem;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Base for awareness option bindings. Subclasses own the dirty bits and decide which of these
 * views they update.
 */
public abstract class AwarenessOptionBinding extends androidx.databinding.p_2 {
    public final ImageView tickImage;
    public final ImageView radioImage;
    /**
     * Plain field with no setter here; b() in the subclasses reads it as the background context.
     */
    public Context mContext;
    public final LinearLayout optionLayout;
    public final ConstraintLayout container;
    public final CustomTextView_Regular textView;
    public AwarenessOptionBinding(Object _bindingComponent, View _root,
        ImageView tickImage
        , ImageView radioImage
        , LinearLayout optionLayout
        , ConstraintLayout container
        , CustomTextView_Regular textView
    ) {
        // 0 is the count of observable fields watched, passed to the base binding.
        super( _root, 0, _bindingComponent);
        this.tickImage = tickImage;
        this.radioImage = radioImage;
        this.optionLayout = optionLayout;
        this.container = container;
        this.textView = textView;
    }
    public abstract void setUtil(OptionsItemUtil Util);

    public abstract void setItem(OptionsItem item);

    public OptionsItem mItem;

    public OptionsItemUtil mUtil;

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getImgRadioFill() {
        return radioImage;
    }

    public LinearLayout getLayCheckbox() {
        return optionLayout;
    }

    /** The whole answer row (the root layout), which takes the option's clicks. */
    public ConstraintLayout getParentLayoutAnswer() {
        return container;
    }

    /** The tick shown once the answer has been decided. */
    public ImageView getImgDecision() {
        return tickImage;
    }

    /** The layout's context variable, used for the option's background. */
    public abstract void setContext(Context context);

    public Context getContext() {
        return mContext;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public OptionsItem getItem() {
        return mItem;
    }

    public OptionsItemUtil getUtil() {
        return mUtil;
    }
}
