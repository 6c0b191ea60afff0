/*
 * When a drawer opens, runs the inherited open handling, then calls hideKeyboard on a field of the
 * navigation drawer activity that the mode selects.
 */
package app.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.g_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class DrawerModeListener extends g_2 {
    // 0 for the sfcore activity, any other value for the zeus activity
    public final int mode;
    public final BasePermissionActivity activity;

    /**
     * activity must be the activity class that the mode names, because onDrawerOpened casts it and
     * a mismatch throws ClassCastException; activity2 and the layout go only to the superclass.
     */
    public DrawerModeListener(BasePermissionActivity activity, Activity activity2, DrawerLayout drawerLayout, int mode) {
        super(activity2, drawerLayout);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(View view) {
        switch (this.mode) {
            case 0:
                super.onDrawerOpened(view);
                app.util.AppUtils.hideKeyboard(((NavigationDrawerActivity) this.activity).drawerEditText);
                break;
            default:
        super.onDrawerOpened(view);
        util.AppUtils.hideKeyboard(((com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity) this.activity).searchFilter);
                break;
        }

    }
}
