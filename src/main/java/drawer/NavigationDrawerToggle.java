package drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle of the variant-2 home screens. A tap on the toolbar navigation icon while the
 * drawer indicator is off goes to mToolbarNavigationClickListener, which the activity sets and
 * clears.
 */
public class NavigationDrawerToggle extends ActionBarDrawerToggle {

    public View.OnClickListener mToolbarNavigationClickListener;

    public final int kind;

    public NavigationDrawerToggle(Activity activity, Object owner, DrawerLayout drawerLayout, int kind) {
        super(activity, drawerLayout, androidx.appcompat.R.string.abc_action_bar_up_description,
                androidx.appcompat.R.string.abc_action_bar_up_description);
        this.kind = kind;
        setToolbarNavigationClickListener(view -> {
            if (mToolbarNavigationClickListener != null) {
                mToolbarNavigationClickListener.onClick(view);
            }
        });
    }
}
