package androidx.appcompat.widget;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** Reads a toolbar's menu state that only this package can reach, for the app's menu callback. */
public final class ToolbarMenus {
    private ToolbarMenus() {
    }

    /** The callback the toolbar forwards its menu events to, or null. */
    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    /** Whether the toolbar's action menu shows its overflow. */
    public static boolean isOverflowShowing(Toolbar toolbar) {
        return toolbar.mMenuView != null && toolbar.mMenuView.isOverflowMenuShowing();
    }

    /** Lets the toolbar's menu providers prepare the menu. */
    public static void prepareMenu(Toolbar toolbar, Menu menu) {
        toolbar.mMenuHostHelper.onPrepareMenu(menu);
    }
}
