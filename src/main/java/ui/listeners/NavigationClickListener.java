/*
 * Click handler that sends the drawer activity back, as if the back key were pressed.
 */
package ui.listeners;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Stored but not read by onClick.
     */
    public final int kind;
    public final NavigationDrawerActivity activity;

    public NavigationClickListener(NavigationDrawerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        // Every kind navigates back.
        activity.onBackPressed();
    }
}
