package app.share;

import app.sync2.ApiCallback;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import java.util.WeakHashMap;

/**
 * Mode 0 posts the share request; any other mode returns an empty observable that never emits.
 */
public final class ShareContentHandler extends BaseShareHandler {
    public static volatile ShareContentHandler instance = null;

    public final int mode;

    /**
     * Double-checked lazy singleton; it is always built with mode 0.
     */
    public static ShareContentHandler getInstance() {
        if (instance == null) {
            synchronized (ShareContentHandler.class) {
                if (instance == null) {
                    instance = new ShareContentHandler(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final d0_2 createRequest(String str, WeakHashMap weakHashMap) {
        switch (this.mode) {
            case 0:
                h0_2 result = new h0_2();
                // The result is returned before the call completes; the callback delivers the
                // value into it later.
                this.restApi.shareContent(weakHashMap).enqueue(new ApiCallback(this, result, 12));
                return result;
            default:
                return new h0_2();
        }
    }

    public ShareContentHandler(int i) {
        this.mode = i;
    }
}
