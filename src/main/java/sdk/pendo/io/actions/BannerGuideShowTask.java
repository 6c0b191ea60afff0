/*
 * Defers the display of a banner guide. It captures the guide, its target view and container, page
 * identity, text and link labels, and the manager, then forwards them to the static
 * BannerVisualGuide.show when run. Every field is final and set once in the constructor, so the
 * task holds a fixed snapshot of arguments that can be queued and run later.
 */
package sdk.pendo.io.actions;

import android.view.View;
import android.view.ViewGroup;

public final class BannerGuideShowTask implements Runnable {
    public final BannerVisualGuide guide;
    public final String guideKey;
    public final View view;
    public final ViewGroup container;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String pageId;
    public final String pageUrl;
    public final String ctaLabel;
    public final String ctaUrl;
    public final String dismissLabel;
    public final String bodyText;
    public final String titleText;
    public final String imageUrl;
    public final PendoBannerGuideManager guideManager;

    /**
     * Stores each argument as given, with no null checks or copying, so any null reaches show
     * unchanged.
     */
    public BannerGuideShowTask(BannerVisualGuide guide,
                               String guideKey,
                               View view,
                               ViewGroup container,
                               String primaryLabel,
                               String secondaryLabel,
                               String pageId,
                               String pageUrl,
                               String ctaLabel,
                               String ctaUrl,
                               String dismissLabel,
                               String bodyText,
                               String titleText,
                               String imageUrl,
                               PendoBannerGuideManager guideManager) {
        this.guide = guide;
        this.guideKey = guideKey;
        this.view = view;
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.pageId = pageId;
        this.pageUrl = pageUrl;
        this.ctaLabel = ctaLabel;
        this.ctaUrl = ctaUrl;
        this.dismissLabel = dismissLabel;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.imageUrl = imageUrl;
        this.guideManager = guideManager;
    }

    /**
     * Each run passes the same captured values, so running the task again repeats an identical
     * call.
     */
    @Override
    public final void run() {
        // The argument order must match show's parameter order. Most of these are Strings, so
        // swapping two of them would still compile but would place the wrong text or link.
        BannerVisualGuide.show(guide,
                guideKey,
                view,
                container,
                primaryLabel,
                secondaryLabel,
                pageId,
                pageUrl,
                ctaLabel,
                ctaUrl,
                dismissLabel,
                bodyText,
                titleText,
                imageUrl,
                guideManager);
    }
}
