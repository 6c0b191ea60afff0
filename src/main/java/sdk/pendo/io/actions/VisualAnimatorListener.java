/*
 * Adapts one animator callback to one of two VisualAnimationManager handlers, passing along the
 * manager and the guide event captured at construction. Kind 0 selects the start handler. Every
 * other value, not just 1, selects the end handler.
 */
package sdk.pendo.io.actions;

import android.animation.Animator;

import sdk.pendo.io.animation.Author;
import sdk.pendo.io.api.ApiResponseHandler;

public final class VisualAnimatorListener implements Author.AnimatorCallback {
    public final VisualAnimationManager animationManager;
    public final ApiResponseHandler guideEvent;

    public VisualAnimatorListener(VisualAnimationManager visualAnimationManager, ApiResponseHandler tg, int kind) {
        // kind is declared below the constructor, but it is still assigned here before onAnimation
        // can read it.
        this.kind = kind;
        this.animationManager = visualAnimationManager;
        this.guideEvent = tg;
    }

    // Selects which manager callback receives the animator.
    public final int kind;

    @Override
    public final void onAnimation(Animator animation) {
        switch (this.kind) {
            case 0:
                VisualAnimationManager.handleAnimationStart(this.animationManager, this.guideEvent, animation);
                break;
            default:
                VisualAnimationManager.handleAnimationEnd(this.animationManager, this.guideEvent, animation);
                break;
        }
    }
}
