/*
 * Turns a WebView download request into a listener call on the owning AdvancedWebView and adds a
 * file name guessed from the URL, the Content-Disposition and the MIME type; nothing happens when
 * no listener is set.
 */
package com.oblalin.aurora.sfcore.views;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

public final class AdvancedWebViewDownloadListener implements DownloadListener {

    public final AdvancedWebView webView;

    public AdvancedWebViewDownloadListener(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        if (webView.listener != null) {
            webView.listener.onDownloadRequested(url, filename, mimeType, contentLength, contentDisposition, userAgent);
        }
    }

}
