package ui.listeners;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;

/**
 * Toggles the drawer on the start edge (8388611 is Gravity.START): an open drawer closes, a closed
 * one opens.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {
    public final NavigationDrawerActivity activity;

    public DrawerToggleClickListener(NavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing start drawer counts as closed, so the second branch runs.
        if (activity.drawerLayout.isDrawerOpen(8388611)) {
            activity.drawerLayout.closeDrawer(8388611, true);
        } else {
            activity.drawerLayout.openDrawer(8388611);
        }
    }
}
