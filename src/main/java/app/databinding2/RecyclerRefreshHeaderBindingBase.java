/*
 * Holds the views of a pull-to-refresh list as final fields fixed by the constructor and has no
 * bindable variables. The views are an icon, a title and subtitle, a header row, a root layout and
 * the list. Five getters hand back existing fields under other names. Each returns the very same
 * instance as the matching public field, so a change made through either path reaches one view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RecyclerRefreshHeaderBindingBase extends androidx.databinding.p_2 {
    public final ImageView iconView;
    public final RelativeLayout headerRow;
    public final ConstraintLayout rootLayout;
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final CustomRecyclerView recyclerList;

    public RecyclerRefreshHeaderBindingBase(Object bindingComponent, View view, PullRefreshLayout refreshLayout, ImageView iconView, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout headerRow, CustomRecyclerView recyclerList, ConstraintLayout rootLayout) {
        super(view, 0, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerRow = headerRow;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        // Returns titleText, the semibold heading view.
        return titleText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        // Returns subtitleText, the regular-weight view under the heading.
        return subtitleText;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        // Returns headerRow, the RelativeLayout; rootLayout, the ConstraintLayout, has no getter.
        return headerRow;
    }

    public CustomRecyclerView getRecyclerView() {
        return recyclerList;
    }
}
