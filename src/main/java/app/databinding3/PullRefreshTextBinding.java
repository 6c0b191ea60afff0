/*
 * Holds the views of a layout with a pull-to-refresh container, a semibold title, a regular
 * subtitle and a relative layout, plus a nullable SiteListViewModel; the constructor only stores
 * the views it is given.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import app.home.sites.SiteListViewModel;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PullRefreshTextBinding extends p_2 {

    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final RelativeLayout contentLayout;
    /**
     * The constructor does not assign this field, so it stays null until set from outside.
     */
    @Nullable
    public SiteListViewModel viewModel;

    public PullRefreshTextBinding(Object  dataBindingComponent, View root, PullRefreshLayout refreshLayout,
                                CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
                                 RelativeLayout containerLayout) {
        super(root, 4, dataBindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The containerLayout argument is stored as contentLayout.
        this.contentLayout = containerLayout;
    }

}
