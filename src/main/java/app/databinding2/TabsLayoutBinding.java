/*
 * Binds a tabbed screen: a shimmer toolbar binding, title and subtitle labels, a container, a tab
 * layout and a view pager with a custom duration. The pager adapter is set through the abstract
 * setAdapter and kept in pagerAdapter, while the feed presenter field pagerModel has no setter in
 * this class. Views are final fields set once by the constructor, and only the two bound values
 * can change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.BindViewPagerAdapter;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import launchpad2.FeedPresenter;

public abstract class TabsLayoutBinding extends androidx.databinding.p_2 {

    // views
    public final BaseShimmerBinding toolbar;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final RelativeLayout container;
    public final CustomTabLayout tabLayout;
    public final ViewPagerCustomDuration viewPager;
    // variables
    public BindViewPagerAdapter pagerAdapter;
    public FeedPresenter pagerModel;

    public TabsLayoutBinding(Object _bindingComponent, View root, BaseShimmerBinding toolbar, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout container, CustomTabLayout tabLayout, ViewPagerCustomDuration viewPager) {
        super(root, 5, _bindingComponent);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setAdapter(BindViewPagerAdapter adapter);

}
