package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Base binding pairing a label with a list. Subclasses decide how itemCount and selectedColor are
 * shown.
 */
public abstract class LabelledListBinding extends p_2 {

    @androidx.annotation.NonNull
    public final CustomTextView_Regular labelView;
    @androidx.annotation.NonNull
    public final RecyclerView listView;

    @Nullable
    public Integer selectedColor;

    @Nullable
    protected Integer itemCount;

    public LabelledListBinding(
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull RecyclerView listView,
            @androidx.annotation.NonNull CustomTextView_Regular labelView,
            @Nullable Object bindingComponent
    ) {
        // No observed local fields; the binding component comes last in this constructor.
        super(rootView, 0, bindingComponent);
        this.labelView = labelView;
        this.listView = listView;
    }

    public abstract void setItemCount(@Nullable Integer count);

    /** The layout's selectedView variable: the colour of the label and list texts. */
    public abstract void setSelectedView(@Nullable Integer color);

    public Integer getSelectedView() {
        return selectedColor;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getItemCount() {
        return itemCount;
    }
}
