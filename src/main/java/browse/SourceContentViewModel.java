package browse;

import androidx.lifecycle.ViewModel;

import app.share.BaseShareHandler;

/** A listing screen's view model whose requests by query params (the mapper's createResult) go through its repository. */
public final class SourceContentViewModel extends ViewModel {
    public final BaseShareHandler repository;

    public SourceContentViewModel(BaseShareHandler repository) {
        this.repository = repository;
    }
}
