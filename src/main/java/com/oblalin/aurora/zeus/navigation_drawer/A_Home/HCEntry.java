package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

import com.simpplr.cb.arcfield.R;

/**
 * The bottom-bar screens the home activity opens by its "Openitempos" extra; the values are the
 * items' ids in bottom_navigation_menu, which the home activity's screen switch matches on.
 */
public final class HCEntry {
    public static final int NEWS_INDEX = R.id.menu_home;
    public static final int PEOPLE_INDEX = R.id.menu_people;
    public static final int NOTIFICATION_INDEX = R.id.menu_notification;
    public static final int SITES_INDEX = R.id.menu_sites;

    private HCEntry() {
    }
}
