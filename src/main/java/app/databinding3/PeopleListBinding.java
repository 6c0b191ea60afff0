/*
 * Holds the views of a people list layout: a Group, an ImageView, the root ConstraintLayout, a
 * RecyclerView, a divider view and a semibold text, all set once in the constructor. The static
 * inflate casts whatever p_2.i returns for the layout, and getSfSkeletonPeople returns the divider
 * view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleListBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_INDEX = 0;
    public final Group group;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final CustomTextView_Semibold emptyText;
    public final View divider;
    /**
     * The last two arguments arrive as divider and then emptyText, the opposite of the field
     * declaration order.
     */
    public PeopleListBinding(Object component, View root
        , Group group, ImageView imageView, ConstraintLayout rootLayout
        , RecyclerView recyclerView, View divider, CustomTextView_Semibold emptyText
    ) {
        super(root, 0, component);
        this.group = group;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.emptyText = emptyText;
    }

    /** Inflates people_bottom_layout, the layout whose binding extends this class. */
    public static PeopleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the inflated binding is not a PeopleListBinding.
        return (PeopleListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.people_bottom_layout, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getSfSkeletonPeople() {
        return divider;
    }
}
