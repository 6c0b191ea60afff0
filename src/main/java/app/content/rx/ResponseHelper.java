package app.content.rx;

import app.network.callbacks.VideoUploadBase;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a static shared instance; nothing in this class assigns it.
 */
public final class ResponseHelper extends VideoUploadBase {

    public static ResponseHelper instance;

    /**
     * Likes or unlikes an album media item; [params] holds "recordId", "likeType" and "action".
     * The request runs on the subscribing thread; the reply body is emitted once, and a failed or
     * empty reply ends in an error.
     */
    public final Observable<Object> contentLike(Map<String, String> params) {
        return Observable.create(emitter -> {
            retrofit2.Response<Object> response =
                    apiService.getLikeUnlikeMediaContent(new HashMap<String, Object>(params)).execute();
            Object body = response.body();
            if (response.isSuccessful() && body != null) {
                emitter.onNext(body);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Genric"));
            }
        });
    }
}
