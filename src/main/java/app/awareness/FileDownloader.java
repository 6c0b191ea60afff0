package app.awareness;

import app.api.response4.BaseResponse2;
import app.network.callbacks.VideoUploadBase;
import app.network.model.MediaEntry;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.Map;

import org.json.JSONObject;

/**
 * The static instance is never assigned within this class.
 */
public final class FileDownloader extends VideoUploadBase {
    public static FileDownloader instance;

    /** The playable state of an inline video, asked with the entry id, format, partner and session. */
    public final Observable<MediaEntry> kalturaVideoStatus(Object params) {
        return apiService.kalturaVideoStatus(params);
    }

    /** The body of the image at [url], for an inline image of the content; the request starts on subscribe. */
    public final Observable<Object> downloadImage(String url) {
        return Observable.create(emitter -> apiService.downloadFileWithDynamicUrlSync(url).enqueue(new EmitterCallback<ResponseBody>(emitter, 0)));
    }

    /** A page of the people attending the event named by the "contentId" entry of [params]; [params] also carries the page size. */
    public final Observable<Object> getAttendingList(Map<String, Object> params) {
        return apiService.getAttendingList(String.valueOf(params.get("contentId")), params);
    }

    /** Reports the state of an inline video (entry id and status), sent as the "data" JSON field. */
    public final Observable<BaseResponse2> updateVideoStatus(Map<String, ?> request) {
        return apiService.updateVideoStatus(new JSONObject(request).toString());
    }
}
