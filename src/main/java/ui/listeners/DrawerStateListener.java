package ui.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;

import util.AppUtils;

/**
 * Locks and unlocks the other (left navigation) drawer around the input drawer (the right people
 * filter drawer with its search field), and refreshes the options menu on every open and close.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final NavigationDrawerActivity activity;

    public DrawerStateListener(NavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(android.view.View drawerView) {
        // Only the input drawer's closing clears its text and unlocks the other drawer; closing
        // the other drawer just refreshes the menu.
        if (drawerView.equals(activity.rightDrawerPeople)) {
            // The keyboard is hidden before the text is cleared, so the field is emptied after it
            // loses input focus.
            AppUtils.hideKeyboard(activity.searchFilter);
            activity.searchFilter.getText().clear();
            // 0: unlock the other drawer again
            activity.drawerLayout.setDrawerLockMode(0, activity.drawerRecyclerView);
        }
        // Runs for any drawer, so menu items can reflect which drawer is now closed.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(android.view.View drawerView) {
        if (drawerView.equals(activity.rightDrawerPeople)) {
            // 1: keep the other drawer closed while this one is open
            activity.drawerLayout.setDrawerLockMode(1, activity.drawerRecyclerView);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // The manager is fetched here, but nothing is done with it.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }
}
