/*
 * Every kind value takes the same branch, so kind has no effect on the result. When the dialog is
 * shown, the behavior's peek height becomes extra's current height in pixels. If extra has not
 * been laid out yet, its height is 0, and so is the peek height.
 */
package app.activity;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Applies the view's height to the bottom sheet behavior once the dialog is shown.
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Object data;
    public final com.google.android.material.bottomsheet.BottomSheetBehavior behavior;
    public final View extra;
    public final int kind;
    public BottomSheetShowListener(Object data, com.google.android.material.bottomsheet.BottomSheetBehavior behavior, View extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.behavior = behavior;
        this.extra = extra;
    }

    @Override
    public final void onShow(final DialogInterface d) {
        switch(kind) {
            case 0:
                behavior.setPeekHeight(extra.getHeight());
                break;
            case 1:
                behavior.setPeekHeight(extra.getHeight());
                break;
            default:
                behavior.setPeekHeight(extra.getHeight());
                break;
        }

    }
}
