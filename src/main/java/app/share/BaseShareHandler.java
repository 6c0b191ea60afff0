package app.share;

import app.api.QueryParams;
import app.state.DaggerAuroraComponent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
        return new MutableLiveData();
    }

    /**
     * The request under the name the tagged dispatchers call: the same url and body map go to
     * createRequest, so each repository's own request runs.
     */
    @SuppressWarnings("unchecked")
    public LiveData fetchValue(String url, WeakHashMap multiPart) {
        return createRequest(url, multiPart);
    }

    public MutableLiveData createResult(QueryParams queryParams) {
        return new MutableLiveData();
    }

    /** The request by its tag (the body text) and entries, under the name the search mappers call (see createRequest). */
    @SuppressWarnings("unchecked")
    public LiveData loadByTag(String tag, WeakHashMap entries) {
        return createRequest(tag, entries);
    }

    /** The result for the query params, under the name the search mappers call (see createResult). */
    public MutableLiveData loadBySource(QueryParams source) {
        return createResult(source);
    }
}
