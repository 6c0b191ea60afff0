package analytics;

import app.core.session.SessionUtils;

import android.os.Bundle;

/**
 * Event parameter bundles: the first key always carries the signed-in person's id.
 */
public final class BundleParams {

    private BundleParams() {
    }

    public static void put(Bundle bundle, String userKey, String key, String value) {
        bundle.putString(userKey, app.core.session.SessionUtils.getPeopleId());
        bundle.putString(key, value);
    }
}
