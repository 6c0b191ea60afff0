package app.profile.ui;

import app.profile.action.ProfileActions;

/**
 * Maps profile action ordinals to switch case numbers; an enum constant missing at runtime keeps
 * slot zero.
 */
public abstract class ProfileActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProfileActions.values().length];
        try {
            iArr[ProfileActions.PROFILE_FOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ProfileActions.PROFILE_FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
