/*
 * View model that holds a RequestCache, the share repository and a parameters LiveData for feed
 * attachments, creating the cache and the LiveData in its constructor.
 */
package app.feed.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.network6.RequestCache;
import app.share.BaseShareHandler;
import app.share.ShareContentHandler;

import java.util.WeakHashMap;

public final class FeedAttachmentViewModel extends BaseViewModel {

    public final RequestCache request;
    public final BaseShareHandler repository;
    public final MutableLiveData paramsLiveData;
    /**
     * Not set here, so it stays null until assigned from outside.
     */
    public WeakHashMap params;

    public FeedAttachmentViewModel(ShareContentHandler repository) {
        super(repository);
        paramsLiveData = new MutableLiveData();

        this.repository = repository;
        this.request = new RequestCache();
    }

}
