package com.oblalin.aurora.zeus.navigation_drawer.profile;

public interface ProfileSocialAdapter$ItemClick {
    /**
     * Called with the position of the clicked item.
     */
    void onItemClick(int p);
}
