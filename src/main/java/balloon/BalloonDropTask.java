package balloon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.simpplr.cb.arcfield.R;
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
        balloon.A.measure(0, 0);
        balloon.X.setWidth(balloon.f());
        balloon.X.setHeight(balloon.e());
        ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        Balloon.a(balloon);

        // Only when both flags are set is the popup vertically centred on the anchor; any other
        // combination lifts it the anchor height plus 55 dp.
        if (aboveAnchor && alignCenter) {
            popupBalloon.X.showAsDropDown(
                    anchorView,
                    -popupBalloon.f(),
                    -(popupBalloon.e() / 2) - anchorView.getMeasuredHeight() / 2);
        } else {
            popupBalloon.X.showAsDropDown(
                    anchorView,
                    -popupBalloon.f(),
                    -anchorView.getMeasuredHeight() - CoroutineLauncher.dpToPx(55, popupBalloon.f));
        }
    }
}
