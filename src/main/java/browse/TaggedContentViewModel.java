package browse;

import androidx.lifecycle.ViewModel;

import app.share.BaseShareHandler;

/** A listing screen's view model whose requests by tag and body map (the mapper's createRequest) go through its repository. */
public final class TaggedContentViewModel extends ViewModel {
    public final BaseShareHandler repository;

    public TaggedContentViewModel(BaseShareHandler repository) {
        this.repository = repository;
    }
}
