// Stand-in for the Pendo SDK's screenshot upload: keeps the last capture in memory (no upload).
package sdk.pendo.io.screenshots;

import android.graphics.Bitmap;

import org.json.JSONArray;

public final class ScreenshotStore {

    private static JSONArray lastViews;
    private static Bitmap lastBitmap;

    private ScreenshotStore() {
    }

    public static synchronized void save(JSONArray views, Bitmap bitmap) {
        lastViews = views;
        lastBitmap = bitmap;
    }

    public static synchronized JSONArray getLastViews() {
        return lastViews;
    }

    public static synchronized Bitmap getLastBitmap() {
        return lastBitmap;
    }
}
