// Stand-in for the Pendo SDK's (shaded tooltip library) tooltip: a popup kept under its anchor view.
package external.sdk.pendo.io.tooltip;

import android.view.View;
import android.widget.PopupWindow;

public final class c_2 {

    private final PopupWindow popup;
    private final View anchor;

    public c_2(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public void show() {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** Moves a shown tooltip back under its anchor after a layout change. */
    public static void i(c_2 tooltip) {
        if (tooltip.popup.isShowing() && tooltip.anchor.isAttachedToWindow()) {
            tooltip.popup.update(tooltip.anchor, tooltip.popup.getWidth(), tooltip.popup.getHeight());
        }
    }
}
