/*
 * Keeps the sfcore navigation drawer activity in step with its drawers: while drawerView is open,
 * lockableDrawer is locked closed, and when drawerView closes the keyboard is hidden,
 * drawerEditText is emptied and the lock is released.
 */
package app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class NavigationDrawerListener implements DrawerLayout.DrawerListener {

        public final NavigationDrawerActivity activity;

        public NavigationDrawerListener(NavigationDrawerActivity activity) {
            this.activity = activity;
        }

@Override
public void onDrawerOpened(View view) {
            if (view.equals(activity.drawerView)) {
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.lockableDrawer);
            }
                // Runs for every drawer, not just drawerView, so the options menu is rebuilt after
                // any open.
                activity.invalidateOptionsMenu();
            }

@Override
public void onDrawerStateChanged(int i) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

@Override
public void onDrawerClosed(View view) {
            if (view.equals(activity.drawerView)) {
                app.util.AppUtils.hideKeyboard(activity.drawerEditText);
                // Clearing here means the next open of drawerView starts with an empty field.
                activity.drawerEditText.getText().clear();
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.lockableDrawer);
            }
           activity.invalidateOptionsMenu();
        }

@Override
public void onDrawerSlide(View view, float f) {

        }
    }
