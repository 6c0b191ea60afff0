/*
 * Holds a target and an argument so that a two-object call can be deferred until run() executes,
 * for example by posting it as a Runnable. kind picks which static method receives the pair, and
 * each object is cast to that method's parameter type. Any kind outside 0 to 3 loads a video,
 * treating target as a PendoYoutubePlayer and argument as a String.
 */
package sdk.pendo.io.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import sdk.pendo.io.listeners.glide.GlideListener;
import sdk.pendo.io.screen.Author;
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    // Selects which call run() forwards target and argument to.
    public final int kind;

    public DeferredActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            // Unlisted kinds, for example 4, land here, and a wrong target type throws only when
            // run() executes, not at construction.
            default:
                PendoYoutubePlayer.loadVideo((PendoYoutubePlayer) target, (String) argument);
                break;
            case 3:
                GlideListener.onDrawableLoaded((GlideListener) target, (Drawable) argument);
                break;
            case 2:
                // The fully qualified name is needed because the imported Author is the
                // sdk.pendo.io.screen type that case 1 uses.
                sdk.pendo.io.utils.Author.launchIntent((Activity) target, (Intent) argument);
                break;
            case 1:
                Author.applyToView((View) target, (Author) argument);
                break;
            case 0:
                VisualGuideBase.runCommand((VisualGuideBase) target, (PendoCommand) argument);
                break;
        }
    }
}
