/*
 * Singleton that sends a share-content request: in mode 0, createRequest passes the map to
 * restApi.shareContent and returns a LiveData that ApiCallback fills. In any other mode it returns
 * a new LiveData that nothing posts to. getInstance always builds the instance with mode 0.
 */
package app.share;

import app.sync2.ApiCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

public final class ShareContentHandler extends BaseShareHandler {
    public static volatile ShareContentHandler instance = null;

    public final int mode;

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
    public final LiveData createRequest(String str, WeakHashMap weakHashMap) {
        // Mode is fixed by the constructor, so one instance always takes the same branch.
        switch (this.mode) {
            case 0:
                MutableLiveData result = new MutableLiveData();
                this.restApi.shareContent(weakHashMap).enqueue(new ApiCallback(this, result, 12));
                return result;
            default:
                return new MutableLiveData();
        }
    }

    public ShareContentHandler(int i) {
        this.mode = i;
    }
}
