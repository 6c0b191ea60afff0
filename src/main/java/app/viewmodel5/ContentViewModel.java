package app.viewmodel5;

import androidx.lifecycle.h0_2;

import app.feed.viewmodel.BaseViewModel;

import app.base.ApiTask;

import app.feed4.FeedInteractionLoader;

import app.network8.RequestState;

/**
 * Holds a loader and an unused-here request state; no calls are issued from this class.
 */
public final class ContentViewModel extends BaseViewModel {
    public final h0_2 results = new h0_2();
    public final ApiTask host;
    public h0_2 pending;
    public final RequestState request;


    public ContentViewModel(FeedInteractionLoader dataLoader) {
        super(dataLoader);
        this.host = dataLoader;
        this.request = new RequestState();
    }
}
