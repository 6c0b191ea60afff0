/*
 * A click listener whose behaviour is fixed by an action code given at construction. Codes 0
 * through 8 each read one static field from an album or content screen class and return, and any
 * other code passes the clicked view to sdk.pendo.io.z8.a_2.b. The listener keeps no other state.
 */
package app.album.listeners;

import android.view.View;

import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a static-field read; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int action;

    public NavigationClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 read from the sfcore album activity, 2 and 3 from the sfcore content
        // fragment, 4 from the site dashboard fragment, 5 and 6 from the zeus album activity, and
        // 7 and 8 from the zeus content fragment.
        switch (action) {
            case 0:
                int i = LanleTecActivity.DEFAULT_INDEX;
                return;
            case 1:
                int i2 = LanleTecActivity.DEFAULT_INDEX;
                return;
            case 2:
                int i3 = BaseContentFragment.DEFAULT_INDEX;
                return;
            case 3:
                int i4 = BaseContentFragment.DEFAULT_INDEX;
                return;
            case 4:
                String str = SiteDashboardBaseFragment.contentId;
                return;
            case 5:
                int i5 = com.oblalin.aurora.zeus.album.view.LanleTecActivity.defaultIndex;
                return;
            case 6:
                int i6 = com.oblalin.aurora.zeus.album.view.LanleTecActivity.defaultIndex;
                return;
            case 7:
                int i7 = com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment.DEFAULT_POSITION;
                return;
            case 8:
                int i8 = com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment.DEFAULT_POSITION;
                return;
            default:
                // Only this branch uses the clicked view.
                sdk.pendo.io.z8.a_2.b(view);
                return;
        }
    }
}
