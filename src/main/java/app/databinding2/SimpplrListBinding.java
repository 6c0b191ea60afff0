/*
 * Abstract binding base for a list layout: a RecyclerView with two image views, a divider view and
 * a ConstraintLayout. It has no layout variables, and getBottomBorder exposes the divider under
 * the name the screens use.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.views.SimpplrImageView;

public abstract class SimpplrListBinding extends p_2 {

    public final SimpplrImageView topImage;
    public final SimpplrImageView bottomImage;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public SimpplrListBinding(Object _bindingComponent, View _root, SimpplrImageView topImage, SimpplrImageView bottomImage, View divider, RecyclerView recyclerView, ConstraintLayout root) {
        // The superclass receives the inflated root, while the ConstraintLayout is stored
        // separately in the root field.
        super(_root, 0, _bindingComponent);
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getBottomBorder() {
        // Returns the same object as the divider field.
        return divider;
    }
}
