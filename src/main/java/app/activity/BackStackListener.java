/*
 * Keeps the home screen chrome in step with the fragment in R.id.container_layout whenever the
 * fragment back stack changes. The kind is fixed at construction. Kind 0 casts the activity to one
 * Home_BaseActivity class, and any other kind casts it to the Home_BaseActivity class from the
 * second package, so kind must match the activity passed or the cast throws ClassCastException.
 * Both branches follow the same rule. A reply, page detail or TeltaVan fragment on top hides the
 * bottom bar, shows the detail toolbar and paints the window white. Any other fragment can only
 * bring the bottom bar back.
 */
package app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Chooses the branch in onBackStackChanged: 0 for the first activity class, every other value
     * for the second.
     */
    public final int kind;
    public final BasePermissionActivity activity;
    public BackStackListener(BasePermissionActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        switch(kind)
        {
            case 0:
                Home_BaseActivity baseActivity = (Home_BaseActivity)activity;
                Home_BaseActivity self = Home_BaseActivity.currentInstance;
                Fragment fragment;

                // findFragmentById gives the fragment now attached to the container, or null when
                // none is attached.
                fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.container_layout);

                // A null top fragment falls to the else branch, the same as any fragment of
                // another type.
                if (fragment != null && (fragment instanceof ReplyFragment || fragment instanceof Sites_DashBoard_Pages_PageDetail_Activity || fragment instanceof TeltaVanFragment)) {
                    baseActivity.bottomBar.setVisibility(View.GONE);
                    baseActivity.detailToolbar.setVisibility(View.VISIBLE);
                    // The white window background stays after these detail screens are left,
                    // because the else branch does not reset it.
                    baseActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                else {

                    // When appAlreadyRunning is true the bottom bar is left as it is. In neither
                    // case is the detail toolbar hidden again.
                    if (!baseActivity.appAlreadyRunning) {
                        baseActivity.bottomBar.setVisibility(View.VISIBLE);
                    }
                }

                break;
            default:
                // Any kind other than 0 expects the other Home_BaseActivity class, whose matching
                // fields are bottomNavigationView and toolbar.
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity baseActivity1 = (com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity)activity;
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity base = com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity.instance;

                Fragment fragment1;

                fragment1 = baseActivity1.getSupportFragmentManager().findFragmentById(R.id.container_layout);

                // The same three fragment types are checked, taken from the second package.
                if (fragment1 != null && (fragment1 instanceof com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment || fragment1 instanceof com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity || fragment1 instanceof com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment)) {
                    baseActivity1.bottomNavigationView.setVisibility(View.GONE);
                    baseActivity1.toolbar.setVisibility(View.VISIBLE);
                    baseActivity1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                else {

                    if (!baseActivity1.appAlreadyRunning) {
                        baseActivity1.bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }

    }
}
