package browse;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;

/** A search source's view model whose query-param requests run through its repository. */
public class SourceContentViewModel extends BaseViewModel {

    public final BaseShareHandler repository;

    public SourceContentViewModel(BaseShareHandler repository) {
        super(repository);
        this.repository = repository;
    }
}
