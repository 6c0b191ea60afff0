package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the linked-video player: a page's fullscreen (custom) view is shown in the
 * activity's customViewContainer, in landscape, in place of the web view; hiding it (also from the
 * back key) brings the web view back and lets the device rotate freely again.
 */
public final class ContentRepository extends WebChromeClient {
    public final LinkVideosViewActivity activity;

    public ContentRepository(LinkVideosViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once through its
        // callback, and the first one stays in place.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        activity.videoView.setVisibility(View.GONE);
        activity.customViewContainer.setVisibility(View.VISIBLE);
        activity.customViewContainer.addView(view);
        activity.customViewContainer.setFocusable(true);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Kept so onHideCustomView can tell the web content that the view was dismissed.
        activity.customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (activity.customView == null) {
            return;
        }
        activity.videoView.setVisibility(View.VISIBLE);
        activity.customView.setVisibility(View.GONE);
        activity.customViewContainer.setVisibility(View.GONE);
        activity.customViewContainer.removeView(activity.customView);
        if (activity.customViewCallback != null) {
            activity.customViewCallback.onCustomViewHidden();
        }
        activity.customViewCallback = null;
        activity.customView = null;
        // Portrait drops the landscape lock; then full sensor lets the device rotate again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
