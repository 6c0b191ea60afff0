/*
 * Holds a RecyclerView and a LinearLayout, and declares no layout variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends p_2 {

    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;

    /**
     * Both views are stored exactly as passed.
     */
    public RecyclerListBinding(Object bindingComponent, View root, RecyclerView recyclerView, LinearLayout contentLayout) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}
