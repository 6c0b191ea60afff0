package app.transforms;

import androidx.arch.core.util.Function;

import app.network8.RequestState;
import app.polls.ItemViewModel;

/**
 * Switch-map step of the like and favourite requests: each request posted to the view model's trigger is run
 * by its repository, and the live data of that run becomes the screen's result source.
 */
public final class LikeFavoriteTransform implements Function<Object, Object> {

    private final ItemViewModel viewModel;

    public LikeFavoriteTransform(ItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object input) {
        RequestState request = (RequestState) input;
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call);
    }
}
