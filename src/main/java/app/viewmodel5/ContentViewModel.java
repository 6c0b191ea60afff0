/*
 * View model over a FeedInteractionLoader: the constructor hands the loader to BaseViewModel,
 * keeps it as host and creates one RequestState. results exists from construction, while pending
 * stays null until something assigns it.
 */
package app.viewmodel5;

import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;

import app.base.ApiTask;

import app.feed4.FeedInteractionLoader;

import app.network8.RequestState;

public final class ContentViewModel extends BaseViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final ApiTask host;
    public MutableLiveData pending;
    public final RequestState request;


    public ContentViewModel(FeedInteractionLoader dataLoader) {
        super(dataLoader);
        this.host = dataLoader;
        this.request = new RequestState();
    }
}
