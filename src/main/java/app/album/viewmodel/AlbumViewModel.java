package app.album.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.AlertRepository;
import app.network8.RequestState;

/**
 * State of the alert screen: a request is described by {@link #uploadTracker} and posted to
 * {@link #result}; the screen switches each posted request to the repository's response.
 */
public final class AlbumViewModel extends ViewModel {
    public final AlertRepository repository;
    public final RequestState uploadTracker = new RequestState();
    public final MutableLiveData<Object> result = new MutableLiveData<>();

    public AlbumViewModel(AlertRepository repository) {
        this.repository = repository;
    }
}
