/*
 * Holds the share-content task as repository, a fresh RequestState and a result stream for a
 * sharing screen; params is a mutable map that callers fill before a request is built.
 */
package app.album.viewmodel;

import app.feed.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.base.ApiTask;
import app.base.ShareContentTask;
import app.network8.RequestState;

import java.util.WeakHashMap;

public final class ContentViewModel extends BaseViewModel {
    public final RequestState requestBuilder;
    public WeakHashMap<String, Object> params;
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final ApiTask repository;

    public ContentViewModel(ShareContentTask shareContentTask) {
        super(shareContentTask);
        this.repository = shareContentTask;
        this.requestBuilder = new RequestState();
    }
}
