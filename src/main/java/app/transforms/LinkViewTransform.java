package app.transforms;

import androidx.arch.core.util.Function;

import app.network8.RequestState;
import app.polls.EmbedViewModel;

/**
 * Switch-map step of the link preview requests: each request posted to the view model's trigger is run
 * by its repository, and the live data of that run becomes the screen's result source.
 */
public final class LinkViewTransform implements Function<Object, Object> {

    private final EmbedViewModel viewModel;

    public LinkViewTransform(EmbedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object input) {
        RequestState request = (RequestState) input;
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call);
    }
}
