/*
 * Reports a like or unlike of album media as one "album_media_like" event sent through
 * EventTracker. The event carries the signed-in person's id, the media id, "video" or "image"
 * chosen by isVideo, and the caller's action string unchanged.
 */
package analytics;

import app.core.session.SessionUtils;

import android.os.Bundle;

import analytics2.EventTracker;

/**
 * Media interactions in albums: likes and unlikes of photos and videos.
 */
public final class GaTracker {

    private static volatile GaTracker instance;

    private GaTracker() {
    }

    public static GaTracker getInstance() {
        if (instance == null) {
            synchronized (GaTracker.class) {
                // This is re-checked under the lock so that threads racing past the first null
                // check create only one instance.
                if (instance == null) {
                    instance = new GaTracker();
                }
            }
        }
        return instance;
    }

    /** action is "like" or "dislike". */
    public void trackMediaLike(String mediaId, boolean isVideo, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", app.core.session.SessionUtils.getPeopleId());
        bundle.putString("media_id", mediaId);
        bundle.putString("media_type", isVideo ? "video" : "image");
        bundle.putString("action", action);
        EventTracker.logEvent("album_media_like", bundle);
    }
}
