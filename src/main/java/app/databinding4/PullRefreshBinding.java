/*
 * Abstract binding for a layout with a PullRefreshLayout and a RecyclerView. It holds both views
 * and a brandColor value that ShowAllBinding reads when it binds.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.PullRefreshLayout;

public abstract class PullRefreshBinding extends p_2 {
	public final PullRefreshLayout refreshLayout;

	public final RecyclerView recyclerView;

	public Integer brandColor;

	public PullRefreshBinding(Object _bindingComponent, View _root,
			PullRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super(_root, 0, _bindingComponent);
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}

    /** Inflates the layout this binding belongs to. */
    public static PullRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the object returned for recognition_hub_show_all
        // is not a PullRefreshBinding.
        return (PullRefreshBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_show_all, parent, attachToParent, null);
    }
}
