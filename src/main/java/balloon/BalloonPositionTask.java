package balloon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.simpplr.cb.arcfield.R;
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
        // Every case sizes the popup the same way; only the drop-down offset differs.
        switch (alignment) {
            case 0:
                {
                    // Measuring with 0, 0, which is MeasureSpec.UNSPECIFIED, lets the content take
                    // its natural size before f() and e() are read for the window size.
                    balloon.A.measure(0, 0);
                    PopupWindow window = balloon.X;
                    window.setWidth(balloon.f());
                    window.setHeight(balloon.e());
                    ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                            .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    Balloon.a(balloon);
                    // Centres the popup horizontally on the anchor, scaled by f0. Anchor 200 wide
                    // and popup 100 wide give an x offset of 50 * f0.
                    targetBalloon.X.showAsDropDown(anchorView,
                            (anchorView.getMeasuredWidth() / 2 - targetBalloon.f() / 2) * targetBalloon.f0, 0);
                    return;
                }
            case 1:
                {
                    balloon.A.measure(0, 0);
                    PopupWindow window = balloon.X;
                    window.setWidth(balloon.f());
                    window.setHeight(balloon.e());
                    ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                            .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    Balloon.a(balloon);
                    // Puts the popup left of the anchor, vertically centred. Popup 80 high and
                    // anchor 40 high give a y offset of -40 - 20 = -60.
                    targetBalloon.X.showAsDropDown(anchorView, -targetBalloon.f(),
                            -(targetBalloon.e() / 2) - anchorView.getMeasuredHeight() / 2);
                    return;
                }
            case 2:
                {
                    balloon.A.measure(0, 0);
                    PopupWindow window = balloon.X;
                    window.setWidth(balloon.f());
                    window.setHeight(balloon.e());
                    ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                            .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    Balloon.a(balloon);
                    PopupWindow targetWindow = targetBalloon.X;
                    int measuredWidth = anchorView.getMeasuredWidth();
                    int measuredHeight = anchorView.getMeasuredHeight();
                    // Offsets right by the anchor width and down by the anchor height plus 25 dp.
                    targetWindow.showAsDropDown(anchorView, measuredWidth,
                            CoroutineLauncher.dpToPx(25, targetBalloon.f) + measuredHeight);
                    return;
                }
            case 3:
                {
                    balloon.A.measure(0, 0);
                    PopupWindow window = balloon.X;
                    window.setWidth(balloon.f());
                    window.setHeight(balloon.e());
                    ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                            .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    Balloon.a(balloon);
                    // A y offset of popup height plus anchor height lifts the popup fully above
                    // the anchor.
                    targetBalloon.X.showAsDropDown(anchorView,
                            (anchorView.getMeasuredWidth() / 2 - targetBalloon.f() / 2) * targetBalloon.f0,
                            -targetBalloon.e() - anchorView.getMeasuredHeight());
                    return;
                }
            default:
                {
                    balloon.A.measure(0, 0);
                    PopupWindow window = balloon.X;
                    window.setWidth(balloon.f());
                    window.setHeight(balloon.e());
                    ((LinearLayout) balloon.A.findViewById(R.id.balloon_detail))
                            .setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    Balloon.a(balloon);
                    // Right-aligns the popup with the anchor's right edge, above it. Anchor 200
                    // and popup 120 give an x offset of 80 * f0.
                    targetBalloon.X.showAsDropDown(anchorView,
                            (anchorView.getMeasuredWidth() - targetBalloon.f()) * targetBalloon.f0,
                            -targetBalloon.e() - anchorView.getMeasuredHeight());
                    return;
                }
        }
    }
}
