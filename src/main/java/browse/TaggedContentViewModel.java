package browse;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;

/** A content screen's view model whose requests, told apart by tag, run through its repository. */
public class TaggedContentViewModel extends BaseViewModel {

    public final BaseShareHandler repository;

    public TaggedContentViewModel(BaseShareHandler repository) {
        super(repository);
        this.repository = repository;
    }
}
