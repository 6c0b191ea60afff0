/*
 * Maps ProfileRequestType ordinals to switch case numbers, follow to 1 and favorite to 2, leaving
 * every other constant at 0.
 */
package app.profile.ui;

import app.network8.ProfileRequestType;

public abstract class ProfileActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProfileRequestType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, leaving its slot at
        // 0.
        try {
            iArr[ProfileRequestType.PROFILE_FOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ProfileRequestType.PROFILE_FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
