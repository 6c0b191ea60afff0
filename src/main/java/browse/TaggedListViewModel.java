package browse;

import androidx.lifecycle.ViewModel;

import app.share.BaseShareHandler;

/** A listing screen's view model whose requests by tag and body map (the mapper's createRequest) go through its repository. */
public final class TaggedListViewModel extends ViewModel {
    public final BaseShareHandler repository;

    public TaggedListViewModel(BaseShareHandler repository) {
        this.repository = repository;
    }
}
