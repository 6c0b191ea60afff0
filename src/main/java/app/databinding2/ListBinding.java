/*
 * Holds the views of a pull-to-refresh list screen: the refresh layout, a semibold title, a
 * regular subtitle, a header, a CustomRecyclerView and the ConstraintLayout root. It carries a
 * ListViewModel and a ContentAdapter as layout variables. Only the adapter has an abstract setter,
 * so the view model is written as a plain public field. The p_2 constructor receives 5 as its
 * second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.gallery.ContentAdapter;
import app.listing3.ListViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ListBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final PullRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleText;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular subtitleText;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final CustomRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * No setter is declared for it, so assigning it runs no binding code by itself.
     */
    public ListViewModel viewModel;
    public ContentAdapter adapter;

    public ListBinding(Object bindingComponent, View root, PullRefreshLayout refreshLayout,
                          CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
                          RelativeLayout headerLayout, CustomRecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(root, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Every concrete subclass must implement it, and null is allowed.
     */
    public abstract void setAdapter(@Nullable ContentAdapter adapter);

}
