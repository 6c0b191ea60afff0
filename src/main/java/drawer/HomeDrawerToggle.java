package drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle of the variant-1 home screens: d() brings the indicator in line with the drawer's
 * state, and a tap on the toolbar navigation icon goes to the listener h, which the activity sets
 * and clears.
 */
public class HomeDrawerToggle extends ActionBarDrawerToggle {

    public View.OnClickListener h;

    public final int kind;

    public HomeDrawerToggle(Activity activity, Object owner, DrawerLayout drawerLayout, int kind) {
        super(activity, drawerLayout, androidx.appcompat.R.string.abc_action_bar_up_description,
                androidx.appcompat.R.string.abc_action_bar_up_description);
        this.kind = kind;
        setToolbarNavigationClickListener(view -> {
            if (h != null) {
                h.onClick(view);
            }
        });
    }

    public void d() {
        syncState();
    }
}
