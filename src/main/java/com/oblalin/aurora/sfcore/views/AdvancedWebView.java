package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports page events and download requests to a {@link Listener} while still
 * passing every WebViewClient callback on to the client set through {@link #setWebViewClient}.
 */
public class AdvancedWebView extends WebView {

    /** Page events of an {@link AdvancedWebView}. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                 long contentLength, String contentDisposition, String userAgent);
    }

    public Listener listener;
    public WebViewClient customWebViewClient;
    /** When the last load error happened, in ms; page events right after it are not reported. */
    public long lastErrorTime;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setWebViewClient(new AdvancedWebViewClient(this));
        setDownloadListener(new AdvancedWebViewDownloadListener(this));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    /** Shows an HTML snippet as a UTF-8 page. */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
