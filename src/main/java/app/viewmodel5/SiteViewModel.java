/*
 * View model that loads a site's details. loadSiteDetail builds a one-entry weak map keyed siteId,
 * calls the FeedLoader's API service with it, and subscribes with an ErrorHandler tagged 11. The
 * subscription goes to addToDisposable.
 */
package app.viewmodel5;

import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;

import app.base.ApiTask;

import app.feed4.FeedLoader;

import app.helpers.AppUtils;

import app.network8.RequestState;

import handlers.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public final class SiteViewModel extends BaseViewModel {
    public final MutableLiveData siteResults = new MutableLiveData();
    public MutableLiveData siteStatus;
    public WeakHashMap siteMap;
    public MutableLiveData siteDetails = new MutableLiveData();
    public final ApiTask host;
    public final RequestState siteRequest;


    public SiteViewModel(FeedLoader dataLoader) {
        super(dataLoader);
        this.host = dataLoader;
        this.siteRequest = new RequestState();
    }

    public final void loadSiteDetail(String siteId) {
        WeakHashMap map = AppUtils.INSTANCE.newWeakMap("siteId", siteId);
        // The cast to FeedLoader holds because the only constructor stores a FeedLoader as host.
        // The call is subscribed on the io scheduler, and its result is observed on Android's main
        // thread.
        addToDisposable(((FeedLoader) this.host).apiService
                .getSiteDetailNewAPI(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler(this, 11)));
    }
}
