/*
 * Holds the views of a refreshable list layout: the pull-to-refresh container, the recycler view,
 * a title and a subtitle text view, and the root constraint layout. The getters below give some of
 * these views a second name and return the same objects.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ListLayoutBinding extends androidx.databinding.p_2 {
    public final PullRefreshLayout refreshLayout;
    public final CustomRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleView;
    public final CustomTextView_Semibold titleView;

    public ListLayoutBinding(Object obj, View view, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, CustomRecyclerView customRecyclerView, ConstraintLayout constraintLayout) {
        super(view, 0, obj);
        this.refreshLayout = pullRefreshLayout;
        this.titleView = customTextView_Semibold;
        this.subtitleView = customTextView_Regular;
        this.recyclerView = customRecyclerView;
        this.rootLayout = constraintLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The no-results title and text are the title and subtitle views themselves, so a screen that
     * sets an empty state through these getters changes the text shown by those fields.
     */
    public CustomTextView_Semibold getNoresultstextview() {
        return titleView;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return subtitleView;
    }
}
