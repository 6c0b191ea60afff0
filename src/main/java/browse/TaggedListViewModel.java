package browse;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;

/** A list screen's view model whose requests, told apart by tag, run through its repository. */
public class TaggedListViewModel extends BaseViewModel {

    public final BaseShareHandler repository;

    public TaggedListViewModel(BaseShareHandler repository) {
        super(repository);
        this.repository = repository;
    }
}
