package signin;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyguardManager;

/**
 * The device's lock screen, as Robolectric's keyguard shadow plays it, except that a request to
 * dismiss it may come without a callback, as the device allows (Robolectric's calls the callback it
 * is given), and that a secure device gives its credential screen's intent (the framework's code
 * asks the device's settings for it). Registered for every test in robolectric.properties.
 */
@Implements(KeyguardManager.class)
public class ShadowDeviceKeyguard extends ShadowKeyguardManager {
    @Implementation
    @Override
    protected void requestDismissKeyguard(Activity activity, KeyguardManager.KeyguardDismissCallback callback) {
        if (callback != null) super.requestDismissKeyguard(activity, callback);
        else if (!isKeyguardSecure()) setKeyguardLocked(false);
    }

    @Implementation
    protected Intent createConfirmDeviceCredentialIntent(CharSequence title, CharSequence description) {
        return !isDeviceSecure() ? null : new Intent(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL)
                .putExtra("android.app.extra.TITLE", title).putExtra("android.app.extra.DESCRIPTION", description);
    }
}
