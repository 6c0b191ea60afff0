package com.oblalin.aurora.zeus.navigation_drawer.profile;

/**
 * Profile social links list contract: the profile screen handles a tap on a link row.
 */
public final class ProfileSocialAdapter {

    private ProfileSocialAdapter() {
    }

    public interface ItemClick {
        /**
         * Called with the position of the clicked item.
         */
        void onItemClick(int p);
    }
}
