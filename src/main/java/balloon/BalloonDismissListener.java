package balloon;

import android.view.View;

import com.skydoves.balloon.OnBalloonDismissListener;

/**
 * Hides the see-through overlay that was shown behind a popup balloon once the balloon goes
 * away. kind tells which screen's popup it belongs to.
 */
public final class BalloonDismissListener implements OnBalloonDismissListener {

    public final View overlay;
    public final int kind;

    public BalloonDismissListener(View overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onBalloonDismiss() {
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }
}
