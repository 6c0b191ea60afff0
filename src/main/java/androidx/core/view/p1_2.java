package androidx.core.view;

import android.webkit.WebSettings;

/** Web settings calls of API 29: forced dark rendering on or off. */
public final class p1_2 {
    private p1_2() {
    }

    public static void p(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
    }

    public static void z(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_OFF);
    }
}
