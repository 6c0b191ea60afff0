/*
 * Abstract binding base that holds a RecyclerView and its enclosing LinearLayout as final fields,
 * set once from constructor arguments and exposed directly or through getFilesRecyclerView().
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class  RecyclerListBinding extends p_2 {

    public final RecyclerView recyclerView;
    public final LinearLayout containerLayout;
    public RecyclerListBinding(Object dataBindingComponent, View rootView, RecyclerView recyclerView, LinearLayout containerLayout) {
        super(rootView, 0, dataBindingComponent);
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }

    /** The list under its layout id (filesRecyclerView in files_feed_layout). */
    public RecyclerView getFilesRecyclerView() {
        return recyclerView;
    }



}
