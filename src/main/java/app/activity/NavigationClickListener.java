/*
 * Passes the click to the activity's onBackPressed. Kind 0 and every other kind do the same thing,
 * each only reading DEFAULT_VALUE first.
 */
package app.activity;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Does not change the outcome, since both paths call onBackPressed.
     */
    public final int kind;
    public final NavigationDrawerActivity activity;

    public NavigationClickListener(NavigationDrawerActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int position = NavigationDrawerActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
        }
        int i=NavigationDrawerActivity.DEFAULT_VALUE;
        activity.onBackPressed();
    }
}
