package app.listing;

import app.feed.viewmodel.BaseViewModel;
import app.share.BaseShareHandler;

/** The view model of a image listing whose page requests, told apart by tag, run through its repository. */
public class ImageListingLoader extends BaseViewModel {

    public final BaseShareHandler repository;

    public ImageListingLoader(BaseShareHandler repository) {
        super(repository);
        this.repository = repository;
    }
}
