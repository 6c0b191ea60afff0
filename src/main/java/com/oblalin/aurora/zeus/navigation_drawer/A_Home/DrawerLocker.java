/*
 * Contract for locking and unlocking a drawer through two no-argument calls.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home;

public interface DrawerLocker {
    void lockDrawer();

    void unlockDrawer();
}
