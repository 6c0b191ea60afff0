/*
 * Implements Android's ValueCallback for string results from a WebView script. The kind, fixed at
 * construction, picks a branch in onReceiveValue, and every branch returns without passing the
 * value anywhere.
 */
package app.attending;

import android.webkit.ValueCallback;

import app.login.LoginWebViewClient;

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;

public final class DetailValueCallback implements ValueCallback<String> {
    /**
     * Set once by the constructor. Kinds 0, 1, 3 and 4 have their own case.
     */
    public final int kind;

    public DetailValueCallback(int index) {
        this.kind = index;
    }

    // The script results are ignored; each branch only expects a String value.
    @Override
    public final void onReceiveValue(String obj) {
        switch (this.kind) {
            case 0: {
                String value = obj;
                int noValue = EventDetailFragment.NO_VALUE;
                return;
            }
            case 1: {
                String value = obj;
                PageDetailFragment.Companion companion = PageDetailFragment.Companion;
                return;
            }
            case 3: {
                String value = obj;
                return;
            }
            case 4: {
                String value = obj;
                return;
            }
            // Kind 2 has no case of its own, so it lands here along with any unlisted kind.
            default: {
                String value = obj;
                int state = LoginWebViewClient.state;
                return;
            }
        }
    }
}
