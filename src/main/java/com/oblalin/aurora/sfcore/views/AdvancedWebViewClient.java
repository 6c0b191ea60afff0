/*
 * Routes the WebView callbacks of an AdvancedWebView to two receivers held on that view: its
 * listener, which gets simplified page start, finish and error notices, and an optional
 * customWebViewClient, which gets the raw callbacks. The error handler stores the error time on
 * the view, and the start and finish handlers read that shared time to hold back listener notices
 * that follow an error too closely. For the remaining callbacks, a custom client that is present
 * takes the place of the default WebViewClient behaviour; otherwise the superclass handles them.
 */
package com.oblalin.aurora.sfcore.views;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdvancedWebViewClient extends WebViewClient {

    /**
     * The view whose listener, customWebViewClient and lastErrorTime are read on every callback;
     * the first two may be null and are checked each time.
     */
    public final AdvancedWebView webView;

    public AdvancedWebViewClient(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Page events arriving within 500 ms of an error are not reported to the listener
        boolean ignoreThisOne = webView.lastErrorTime + 500 >= System.currentTimeMillis();

        if (!ignoreThisOne && webView.listener != null) {
            webView.listener.onPageStarted(url, favicon);
        }

        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Same 500 ms window as onPageStarted; only the listener is filtered, not the custom
        // client.
        boolean ignoreThisOne = webView.lastErrorTime + 500 >= System.currentTimeMillis();

        if (!ignoreThisOne && webView.listener != null) {
            webView.listener.onPageFinished(url);
        }

        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // Stamped before anyone is notified, so page start and finish events that arrive right
        // after this error fall inside their 500 ms window.
        webView.lastErrorTime = System.currentTimeMillis();

        if (webView.listener != null) {
            webView.listener.onPageError(errorCode, description, failingUrl);
        }

        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (webView.customWebViewClient != null) {
            // The request-based callback is answered by the custom client's URL-string variant, so
            // a custom client decides from the URL alone, and its return value becomes the
            // WebView's decision.
            return webView.customWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        // From here on each callback goes either to the custom client or to the superclass, never
        // to both, and the listener is not told.
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (webView.customWebViewClient != null) {
            // The custom client's response is returned as is, so it can supply content for the
            // request in place of the normal load.
            return webView.customWebViewClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (webView.customWebViewClient != null) {
            return webView.customWebViewClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                          String realm) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (webView.customWebViewClient != null) {
            return webView.customWebViewClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (webView.customWebViewClient != null) {
            webView.customWebViewClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }
}
