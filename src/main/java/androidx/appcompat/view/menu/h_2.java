package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * The delayed action of hovering over an item of a cascading menu ({@code kind} 0): the menu shown
 * after the hovered one is closed, and the hovered item's submenu, if it has one and is enabled,
 * is opened in its place.
 */
public class h_2 implements Runnable {
    /** Keeps the popup open when the item's submenu opens. */
    private static final int KEEP_OPEN_ON_SUBMENU_OPENED = android.view.Menu.FLAG_ALWAYS_PERFORM_CLOSE << 1;

    private final int kind;
    private final Object hoverHandler;
    private final i_2 nextMenu;
    private final MenuItem item;
    private final MenuBuilder menu;

    public h_2(int kind, Object hoverHandler, i_2 nextMenu, MenuItem item, MenuBuilder menu) {
        this.kind = kind;
        this.hoverHandler = hoverHandler;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("No menu action of kind " + kind);
        }
        if (nextMenu != null) {
            j_2 popup = (j_2) ((app.core.ads.MenuHoverHandler) hoverHandler).target;
            popup.closingForSubmenu = true;
            nextMenu.b.close(false);
            popup.closingForSubmenu = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
