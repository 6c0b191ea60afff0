// Stand-in for the Pendo SDK's banner guide: a text banner with the guide's title and body at the top of a container.
package sdk.pendo.io.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerVisualGuide extends VisualGuide {

    public BannerVisualGuide(String guideId) {
        super(guideId);
    }

    public static void show(BannerVisualGuide guide, String guideKey, View view, ViewGroup container, String primaryLabel,
                            String secondaryLabel, String pageId, String pageUrl, String ctaLabel, String ctaUrl,
                            String dismissLabel, String bodyText, String titleText, String imageUrl,
                            PendoBannerGuideManager manager) {
        if (container == null || !guidesEnabled()) {
            return;
        }
        TextView banner = new TextView(container.getContext());
        String title = titleText == null ? "" : titleText;
        String body = bodyText == null ? "" : bodyText;
        banner.setText(title.isEmpty() ? body : body.isEmpty() ? title : title + "\n" + body);
        banner.setOnClickListener(v -> container.removeView(banner));
        container.addView(banner, 0);
        if (manager != null) {
            manager.onShown(guideKey, banner);
        }
    }
}
