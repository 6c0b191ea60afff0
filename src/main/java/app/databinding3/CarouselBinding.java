/*
 * Holds the five views of a carousel layout (two arrow images, a bottom border, a recycler view
 * and a constraint-layout root), each handed in once by a subclass constructor and never
 * reassigned, since every field is final.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.views.SimpplrImageView;

public abstract class CarouselBinding extends androidx.databinding.p_2 {
    public final SimpplrImageView arrowLeft;
    public final SimpplrImageView arrowRight;
    public final View bottomBorder;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: recyclerView comes before rootLayout, and
     * CarouselBindingImpl fills those two from bindings[1] and bindings[0].
     */
    public CarouselBinding(Object _bindingComponent, View _root, SimpplrImageView arrowLeft, SimpplrImageView arrowRight, View bottomBorder, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(_root, 0, _bindingComponent);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.bottomBorder = bottomBorder;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RecyclerView getRecyclerViewCarousal() {
        return recyclerView;
    }
}
