/*
 * An ActionMode.Callback that declines to create or prepare an action mode and handles no item
 * clicks.
 */
package app.holder;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {

    /**
     * The int argument is ignored, so every instance behaves the same.
     */
    public EmptyActionModeCallback(int i) {
    }

    @Override
    public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        // Returning false tells the framework to abort entering the action mode.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode mode) {
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        return false;
    }
}
