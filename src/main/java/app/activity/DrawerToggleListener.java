package app.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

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
                activity.closePanel(false);
                break;
            default:
                NavigationDrawerActivity ctx = activity;
                // 8388611 is the start gravity: close the start drawer if open, otherwise open it.
                View drawerView = ctx.drawerLayout.f(8388611);
                boolean isOpen;
                // A missing start drawer counts as closed, so the toggle tries to open it.
                if (drawerView != null) {
                    isOpen = DrawerLayout.r(drawerView);
                } else {
                    isOpen = false;
                }

                if (isOpen) {
                   ctx.drawerLayout.c(8388611, true);
                } else {
                   ctx.drawerLayout.t(8388611);
                }
                break;
        }

    }

}
