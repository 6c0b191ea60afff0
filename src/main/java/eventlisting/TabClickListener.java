/*
 * Routes a tab click on the events screen to Events_Activity.selectTab. Index 0 and 1 select their
 * own tab, and any other index, negatives included, selects tab 2. TabPageChangeListener applies
 * the same mapping to swipes.
 */
package eventlisting;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Activity;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final Events_Activity activity;

    public TabClickListener(Events_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Events_Activity.selectTab(activity, 0);
                break;
            case 1:
                Events_Activity.selectTab(activity, 1);
                break;
            default:
                Events_Activity.selectTab(activity, 2);
                break;
        }
    }
}
