/*
 * Holds the views of a pull-to-refresh feed screen: the refresh layout, two semibold texts, a
 * regular empty-state text and two relative layouts. It declares a HomeFeedViewModel variable with
 * no abstract setter, so callers write the public field directly. The p_2 constructor receives 5
 * as its second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.home2.HomeFeedViewModel;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PullRefreshBinding2 extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final PullRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleText;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold subtitleText;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular emptyText;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    /**
     * Assigning it runs no code in this class.
     */
    public HomeFeedViewModel viewModel;

    public PullRefreshBinding2(Object bindingComponent, View root, PullRefreshLayout refreshLayout,
                                  CustomTextView_Semibold titleText, CustomTextView_Semibold subtitleText,
                                  CustomTextView_Regular emptyText, RelativeLayout headerLayout, RelativeLayout contentLayout) {
        super(root, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
    }

}
