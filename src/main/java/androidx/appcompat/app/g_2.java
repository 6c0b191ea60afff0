package androidx.appcompat.app;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.R;

/** Drawer toggle of {@code drawerLayout} with the navigation library's drawer descriptions. */
public class g_2 extends ActionBarDrawerToggle {
    public g_2(Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.nav_app_bar_open_drawer_description,
                R.string.nav_app_bar_navigate_up_description);
    }
}
