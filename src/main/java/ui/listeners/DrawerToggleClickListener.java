package ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;

/**
 * Toggles the drawer on the start edge (8388611 is Gravity.START): if the check on that edge's
 * view passes it takes the first branch, otherwise the second.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {
    public final NavigationDrawerActivity activity;

    public DrawerToggleClickListener(NavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View drawerView = activity.drawerLayout.f(8388611);
        // A missing start drawer view counts as false, so the second branch runs.
        if (drawerView != null ? DrawerLayout.r(drawerView) : false) {
            activity.drawerLayout.c(8388611, true);
        } else {
            activity.drawerLayout.t(8388611);
        }
    }
}
