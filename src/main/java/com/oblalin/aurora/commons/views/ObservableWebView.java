/*
 * A WebView that reports scroll position changes to one registered callback, and turns on
 * JavaScript and DOM storage whenever content is loaded from a data string. onScrollChanged runs
 * the platform handling first, then passes the new offsets on. The callback lives in a public
 * field that the setter replaces.
 */
package com.oblalin.aurora.commons.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

public class ObservableWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The settings are applied on every call, just before delegating, so they hold for the
        // content this call loads.
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);//This is enabled javascript from WebView
        settings.setDomStorageEnabled(true);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the new horizontal and vertical offsets are passed and the old ones are dropped.
        // Nothing happens when no callback is set.
        if (onScrollChangedCallback != null) onScrollChangedCallback.onScroll(l, t);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    public OnScrollChangedCallback onScrollChangedCallback;

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // This delegates unchanged and, unlike loadDataWithBaseURL, does not touch the settings.
        super.loadUrl(url, additionalHttpHeaders);
    }
}
