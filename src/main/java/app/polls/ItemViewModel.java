/*
 * Holds a FeedLoader-backed repository, a reusable RequestState and a requestTrigger LiveData.
 * Nothing in this class posts to requestTrigger, and resultLiveData starts null.
 */
package app.polls;

import app.feed.viewmodel.BaseViewModel;
import app.base.ApiTask;
import app.loader.FeedLoader;
import app.network8.RequestState;

import androidx.lifecycle.MutableLiveData;

public final class ItemViewModel extends BaseViewModel {
    public androidx.lifecycle.LiveData resultLiveData;
    public final MutableLiveData requestTrigger;
    public final ApiTask repository;
    public final RequestState params;

    public ItemViewModel(FeedLoader repository) {
        super(repository);
        this.requestTrigger = new MutableLiveData();
        this.repository = repository;
        this.params = new RequestState();
    }

}
