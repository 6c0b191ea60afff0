// Stand-in for the Pendo SDK's animation helpers.
package sdk.pendo.io.animation;

import android.animation.Animator;

public final class Author {

    private Author() {
    }

    /** Told about one animation step (start or end). */
    public interface AnimatorCallback {
        void onAnimation(Animator animation);
    }
}
