/*
 * Abstract binding for a layout with a tab strip and a view pager, an included skeleton binding,
 * title and subtitle text views and a container layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.zeus.views.BindViewPagerAdapter;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class TabbedPagerBinding2 extends androidx.databinding.p_2 {

    public final CustomTabLayout tabLayout;
    public final ViewPagerCustomDuration viewPager;
    /**
     * Included skeleton layout held as its own binding object rather than as a plain view.
     */
    public final ShimmerBinding5 skeleton;
    public final CustomTextView_Semibold title;
    public final CustomTextView_Regular subtitle;
    public final RelativeLayout container;
    /**
     * Only pagerAdapter has an abstract setter here; viewModel is a public writable field with no
     * setter in this class.
     */
    public BindViewPagerAdapter pagerAdapter;
    public launchpad.LaunchpadViewModel viewModel;

    /**
     * Views arrive in a different order from the field declarations: skeleton, title, subtitle,
     * container, tab layout, view pager; callers must follow this parameter order.
     */
    public TabbedPagerBinding2(Object _bindingComponent, View _root, ShimmerBinding5 skeleton, CustomTextView_Semibold title, CustomTextView_Regular subtitle, RelativeLayout container, CustomTabLayout tabLayout, ViewPagerCustomDuration viewPager) {
        super(_root, 5, _bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.skeleton = skeleton;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

    public abstract void setPagerAdapter(BindViewPagerAdapter pagerAdapter);
}
