package signin;

import android.app.Activity;
import android.app.KeyguardManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyguardManager;

/**
 * The device's lock screen, as Robolectric's keyguard shadow plays it, except that a request to
 * dismiss it may come without a callback, as the device allows (Robolectric's calls the callback it
 * is given). Registered for every test in robolectric.properties.
 */
@Implements(KeyguardManager.class)
public class ShadowDeviceKeyguard extends ShadowKeyguardManager {
    @Implementation
    @Override
    protected void requestDismissKeyguard(Activity activity, KeyguardManager.KeyguardDismissCallback callback) {
        if (callback != null) super.requestDismissKeyguard(activity, callback);
        else if (!isKeyguardSecure()) setKeyguardLocked(false);
    }
}
