/*
 * Holds six views of a list screen with an empty-state icon and text as final fields, set once by
 * the constructor from views a subclass supplies. bindingVersion is fixed at 0 in a static block.
 * One getter exposes the divider view under another name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class EmptyStateBindingBase extends androidx.databinding.p_2 {
    public static final int bindingVersion;
    public final View divider;
    public final ImageView emptyIcon;
    public final CustomTextView_Semibold emptyText;
    public final Group group;
    public final RecyclerView recyclerList;
    public final ConstraintLayout rootLayout;

    static {
        bindingVersion = 0;
    }

    public EmptyStateBindingBase(Object bindingComponent, View view, Group group, ImageView emptyIcon, ConstraintLayout rootLayout, RecyclerView recyclerList, View divider, CustomTextView_Semibold emptyText) {
        super(view, 0, bindingComponent);
        this.group = group;
        this.emptyIcon = emptyIcon;
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.divider = divider;
        this.emptyText = emptyText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getSfSkeletonPeople() {
        // Returns the divider field itself; its static type is plain View, so callers that need a
        // specific subtype must cast.
        return divider;
    }
}
