package app.network5;

import app.network.callbacks.VideoUploadBase;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import io.reactivex.Observable;

/**
 * Repository of the album video screen: the video upload token and the video status calls.
 * The static instance is created by the view model factory.
 */
public final class ApiRepository extends VideoUploadBase {

    public static ApiRepository instance;

    /** The video upload token: the cached one while valid, otherwise a fresh request. */
    public Observable<Object> getAlbum() {
        return createUploadObservable();
    }

    /** The REST interface injected into this repository. */
    public RestAPIInterface getRestApi() {
        return apiService;
    }
}
