package com.google.android.material.sidesheet;

/** The side sheet's laid-out sizes, which the behavior keeps package-private. */
public final class SideSheetSizes {
    private SideSheetSizes() {
    }

    /** The sheet's own width. */
    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    /** The width of the parent the sheet is laid out in. */
    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }
}
