/*
 * Keeps the events tabs in step with the ViewPager. When a page is selected, it first tells the
 * hosting NavigationDrawerActivity, then selects tab 0, 1, or tab 2 for any other position. The
 * scroll callbacks do nothing.
 */
package eventlisting;

import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Events_Activity activity;

    public TabPageChangeListener(Events_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * activity.getActivity() must be a NavigationDrawerActivity, or the cast below throws.
     */
    @Override
    public final void onPageSelected(int position) {
        ((NavigationDrawerActivity) activity.getActivity()).onChildPageSelected();

        if (position == 0)
            Events_Activity.selectTab(activity, 0);
        else if (position == 1)
            Events_Activity.selectTab(activity, 1);
        else
            Events_Activity.selectTab(activity, 2);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
