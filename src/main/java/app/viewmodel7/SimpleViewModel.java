/*
 * Holds the network repository it was built with, also passed to BaseViewModel, and a state
 * LiveData, with no loading logic of its own.
 */
package app.viewmodel7;

import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;
import app.repository.NetworkRepository;

public final class SimpleViewModel extends BaseViewModel {
    public final BaseShareHandler repository;
    public final MutableLiveData state = new MutableLiveData();

    public SimpleViewModel(NetworkRepository repo) {
        super(repo);
        repository = repo;
    }
}
