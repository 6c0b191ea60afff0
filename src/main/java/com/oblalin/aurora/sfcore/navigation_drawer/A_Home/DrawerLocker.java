/*
 * Contract for a host that can lock and unlock its navigation drawer.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

public interface DrawerLocker {
    void lockDrawer();
    void unlockDrawer();
}
