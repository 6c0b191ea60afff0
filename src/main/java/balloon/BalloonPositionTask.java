package balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

import coroutines.CoroutineLauncher;

/**
 * Sizes balloon's popup to its measured content, then shows targetBalloon's popup beside
 * anchorView at an offset picked by alignment; any value other than 0 to 3 takes the default
 * placement.
 */
public final class BalloonPositionTask implements Runnable {
    public final int alignment;
    public final Balloon balloon;
    public final Balloon targetBalloon;
    public final View anchorView;

    public BalloonPositionTask(Balloon balloon, Balloon targetBalloon, View anchorView, int alignment) {
        this.alignment = alignment;
        this.balloon = balloon;
        this.targetBalloon = targetBalloon;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        // The body is measured first so its size is known for the offsets; each show call then
        // sizes the popup to it and lays out the balloon body before placing it.
        balloon.getBodyWindow().getContentView().measure(0, 0);
        switch (alignment) {
            case 0:
                // Centred horizontally under the anchor (mirrored for right-to-left layouts).
                targetBalloon.showAlignBottom(anchorView);
                return;
            case 1:
                // Left of the anchor, vertically centred. Popup 80 high and anchor 40 high give a
                // y offset of -40 - 20 = -60.
                targetBalloon.showAlignLeft(anchorView);
                return;
            case 2:
                // Offsets right by the anchor width and down by the anchor height plus 25 dp.
                targetBalloon.showAsDropDown(anchorView, anchorView.getMeasuredWidth(),
                        CoroutineLauncher.dpToPx(25, anchorView.getContext()) + anchorView.getMeasuredHeight());
                return;
            case 3:
                // Centred horizontally and lifted fully above the anchor.
                targetBalloon.showAlignTop(anchorView);
                return;
            default:
                // Right-aligns the popup with the anchor's right edge, above it. Anchor 200 and
                // popup 120 give an x offset of 80.
                targetBalloon.showAlignTop(anchorView,
                        anchorView.getMeasuredWidth() / 2 - targetBalloon.getMeasuredWidth() / 2, 0);
        }
    }
}
