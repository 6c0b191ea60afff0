package app.transforms;

import androidx.arch.core.util.Function;

import app.network8.RequestState;
import app.polls.FeedViewModel;

/**
 * Switch-map step of the feed list requests: each request posted to the view model's trigger is run
 * by its repository, and the live data of that run becomes the screen's result source.
 */
public final class FeedTransform implements Function<Object, Object> {

    private final FeedViewModel viewModel;

    public FeedTransform(FeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object input) {
        RequestState request = (RequestState) input;
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call);
    }
}
