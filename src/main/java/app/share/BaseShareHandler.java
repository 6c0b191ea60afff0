package app.share;

import app.api.QueryParams;
import app.state.DaggerAuroraComponent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.WeakHashMap;

/**
 * Base for share handlers; subclasses override createRequest and get the REST clients injected in
 * the constructor.
 */
public abstract class BaseShareHandler extends NetworkErrorMapper {
    public RestAPIInterface restApi = null;
    public IRestApiService restService2 = null;

    /**
     * Injection runs at construction, so restApi and restService2 stay null until inject fills
     * them.
     */
    public BaseShareHandler() {
        DaggerAuroraComponent.Builder builder = DaggerAuroraComponent.builder();
        builder.networkModule(new retrofit2.a_2());
        builder.build().inject(this);
    }

    /**
     * Default returns an empty observable that never receives a value.
     */
    public LiveData createRequest(String str, WeakHashMap<String, Object> weakHashMap) {
        return new h0_2();
    }

    /**
     * The request under the name the tagged dispatchers call: the same url and body map go to
     * createRequest, so each repository's own request runs.
     */
    @SuppressWarnings("unchecked")
    public LiveData fetchValue(String url, WeakHashMap multiPart) {
        return createRequest(url, multiPart);
    }

    public h0_2 createResult(QueryParams queryParams) {
        return new h0_2();
    }

    /** The request of a tagged dispatcher: its tag and body map go to createRequest, as in fetchValue. */
    @SuppressWarnings("unchecked")
    public LiveData loadByTag(String tag, WeakHashMap entries) {
        return createRequest(tag, entries);
    }

    /** The request of a dispatcher that carries query params: runs the repository's createResult. */
    public LiveData loadBySource(QueryParams params) {
        return createResult(params);
    }
}
