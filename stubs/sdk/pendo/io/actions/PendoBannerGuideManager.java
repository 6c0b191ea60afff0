// Stand-in for the Pendo SDK's banner guide manager: the banner shown for each guide.
package sdk.pendo.io.actions;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class PendoBannerGuideManager {

    private final Map<String, View> banners = new HashMap<>();

    public synchronized void onShown(String guideKey, View banner) {
        banners.put(guideKey, banner);
    }

    public synchronized View getBanner(String guideKey) {
        return banners.get(guideKey);
    }
}
