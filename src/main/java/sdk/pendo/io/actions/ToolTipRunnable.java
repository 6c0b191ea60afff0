/*
 * Bundles every argument needed to show one tooltip, so the call to ToolTipVisualGuide.showToolTip
 * can run later on whatever thread or queue runs this Runnable. All fifteen values are captured at
 * construction and passed unchanged, in the same order, when run() fires. The anchor view is held
 * by a strong reference, so it stays reachable until this runnable is released.
 */
package sdk.pendo.io.actions;

import android.view.View;

public final class ToolTipRunnable implements Runnable {
    public final ToolTipVisualGuide guide;
    public final String guideId;
    public final View anchorView;
    public final String title;
    public final String body;
    public final String footer;
    public final boolean dismissable;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final boolean showArrow;
    public final String arrowPosition;
    public final String extraOne;
    public final String extraTwo;
    public final String extraThree;
    public final external.sdk.pendo.io.tooltip.b_2 tooltipStyle;

    /**
     * Many of these parameters are adjacent Strings, so swapping two of them still compiles. Keep
     * this order in step with showToolTip's parameter list.
     */
    public ToolTipRunnable(ToolTipVisualGuide guide, String guideId, View anchorView, String title, String body, String footer, boolean dismissable, String primaryLabel, String secondaryLabel, boolean showArrow, String arrowPosition, String extraOne, String extraTwo, String extraThree, external.sdk.pendo.io.tooltip.b_2 tooltipStyle) {
        this.guide = guide;
        this.guideId = guideId;
        this.anchorView = anchorView;
        this.title = title;
        this.body = body;
        this.footer = footer;
        this.dismissable = dismissable;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.showArrow = showArrow;
        this.arrowPosition = arrowPosition;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.tooltipStyle = tooltipStyle;
    }

    @Override
    public final void run() {
        // The guide goes in as the first argument of a static method rather than being the
        // receiver, in the same way as the other dispatchers in this package.
        ToolTipVisualGuide.showToolTip(this.guide, this.guideId, this.anchorView, this.title, this.body, this.footer, this.dismissable, this.primaryLabel, this.secondaryLabel, this.showArrow, this.arrowPosition, this.extraOne, this.extraTwo, this.extraThree, this.tooltipStyle);
    }
}
