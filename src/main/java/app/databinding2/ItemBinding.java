/*
 * Holds a link row's RelativeLayout and regular label, bound to a ListOfLink held in the viewModel
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.analytics3.ListOfLink;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ItemBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular labelText;

    /**
     * Writing this public field directly skips the invalidateAll call that setNavItem makes.
     */
    public ListOfLink viewModel;

    public ItemBinding(Object bindingComponent, View root, RelativeLayout rootLayout,
                          CustomTextView_Regular labelText) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /** The row's link under the name the adapters use; setting it rebinds the label. */
    public ListOfLink getNavItem() {
        return viewModel;
    }

    public void setNavItem(ListOfLink navItem) {
        // The link is stored before invalidateAll runs, so the call already sees the new value.
        this.viewModel = navItem;
        invalidateAll();
    }

}
