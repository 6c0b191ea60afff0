package app.listing;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;

/** The view model of a file listing whose page requests, told apart by tag, run through its repository. */
public class BufferListingLoader extends BaseViewModel {

    public final BaseShareHandler repository;

    public BufferListingLoader(BaseShareHandler repository) {
        super(repository);
        this.repository = repository;
    }
}
