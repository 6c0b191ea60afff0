package app.feed.viewmodel2;

import app.base2.BaseModel;
import app.share.NetworkErrorMapper;
import com.oblalin.aurora.zeus.network.IRestApiService;
import retrofit2.Response;

/**
 * The login view model's repository: the injected service and the shared reply and failure mapping
 * of NetworkErrorMapper, under the names the login loaders call.
 */
public final class FeedViewModelOwner extends NetworkErrorMapper {

    /** The injected REST service the login requests go through. */
    public final IRestApiService getService() {
        return getRestService();
    }

    /** A reply mapped to a success or error result as NetworkErrorMapper.toResult does. */
    public final BaseModel handleResponse(Response<?> response) {
        return NetworkErrorMapper.Companion.toResult(response);
    }

    /** A failure mapped to its error key as NetworkErrorMapper.mapThrowable does. */
    public final Throwable mapError(Throwable throwable) {
        return NetworkErrorMapper.Companion.mapThrowable(throwable);
    }
}
