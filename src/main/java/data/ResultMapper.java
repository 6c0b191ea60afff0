package data;

import androidx.arch.core.util.Function;

import app.network8.RequestState;
import app.polls.SearchViewModel;

/**
 * Switch-map step of the attachment file search: each request posted to the view model's trigger
 * is run by its repository, and the live data of that run becomes the screen's result source.
 */
public final class ResultMapper implements Function<Object, Object> {

    private final SearchViewModel viewModel;

    public ResultMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object input) {
        RequestState request = (RequestState) input;
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call);
    }
}
