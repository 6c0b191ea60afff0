/*
 * Abstract base for a list row that holds the row's divider, title and container views. It also
 * holds two public variables, item and clickListener, which a concrete binding reads when it
 * rebinds.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.common.BottomSheetListItem;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract  class BottomSheetItemBaseBinding extends p_2 {

    public static final int ZERO;

    public IRecyclerViewClickListener clickListener;

    /**
     * Assigned directly, since there is no setter here; the concrete binding reads it in
     * executeBindings.
     */
    public BottomSheetListItem item;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView_Regular titleText;

    @NonNull
    public final ConstraintLayout container;

    static {
        ZERO = 0;
    }

    public BottomSheetItemBaseBinding(
            Object _bindingComponent,
            View _root,
            View divider,
            ConstraintLayout container,
            CustomTextView_Regular titleText
    ) {
        super(_root, 0, _bindingComponent);
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
    }

}
