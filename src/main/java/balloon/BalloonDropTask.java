package balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

import coroutines.CoroutineLauncher;

/**
 * Sizes balloon's popup to its content, then shows popupBalloon's popup to the left of anchorView.
 */
public final class BalloonDropTask implements Runnable {
    public final Balloon balloon;
    public final boolean aboveAnchor;
    public final boolean alignCenter;
    public final Balloon popupBalloon;
    public final View anchorView;

    public BalloonDropTask(Balloon balloon, boolean aboveAnchor, boolean alignCenter, Balloon popupBalloon,
            View anchorView) {
        this.balloon = balloon;
        this.aboveAnchor = aboveAnchor;
        this.alignCenter = alignCenter;
        this.popupBalloon = popupBalloon;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        // Measures the balloon's body first, so its size is known before the offsets are taken;
        // the show calls then size the popup to it and lay out the body.
        balloon.getBodyWindow().getContentView().measure(0, 0);

        // Only when both flags are set is the popup vertically centred on the anchor; any other
        // combination lifts it the anchor height plus 55 dp.
        if (aboveAnchor && alignCenter) {
            popupBalloon.showAlignLeft(anchorView);
        } else {
            popupBalloon.showAsDropDown(
                    anchorView,
                    -popupBalloon.getMeasuredWidth(),
                    -anchorView.getMeasuredHeight() - CoroutineLauncher.dpToPx(55, anchorView.getContext()));
        }
    }
}
