/*
 * Handles the WebView's custom-view callbacks for the hosting fragment's window. Showing a custom
 * view does nothing. Hiding one resets the window's decor view to default system UI visibility.
 * The window is captured once, when the client is built.
 */
package app.callbacks4;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment;

public final class FullscreenChromeClient extends WebChromeClient {
    public final Window window;

    public FullscreenChromeClient(GarlanixSearchFragment fragment) {
        Activity activity = fragment.getActivity();
        // Null when the fragment is not attached to an activity at construction, and every window
        // step in onHideCustomView is then skipped.
        window = activity != null ? activity.getWindow() : null;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {

    }

    @Override
    public final void onHideCustomView() {
        View view = null;
        Window window = this.window;
        View decorView = null;
        if (window != null) {
            decorView = window.getDecorView();
        }

        FrameLayout layout = null;
        if (decorView instanceof FrameLayout) {
            layout = (FrameLayout)decorView;
        }

        if (layout != null) {
            layout.removeView(null);
        }

        if (window != null) {
            view = window.getDecorView();
        }

        if (view != null) {
            view.setSystemUiVisibility(0);
        }

    }

}
