package app.activity;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class DrawerToggleListener implements View.OnClickListener{

    public final int kind;
    public final NavigationDrawerActivity activity;

    public DrawerToggleListener(NavigationDrawerActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                // Kind 0 closes the panel, and any other kind toggles the start drawer.
                activity.setSearchMode(false);
                break;
            default:
                NavigationDrawerActivity ctx = activity;
                // 8388611 is the start gravity: close the start drawer if open, otherwise open it.
                // A missing start drawer counts as closed (isDrawerOpen(int) looks the drawer up by
                // gravity and answers false when there is none), so the toggle tries to open it.
                boolean isOpen = ctx.drawerLayout.isDrawerOpen(8388611);

                if (isOpen) {
                   ctx.drawerLayout.closeDrawer(8388611, true);
                } else {
                   ctx.drawerLayout.openDrawer(8388611);
                }
                break;
        }

    }

}
