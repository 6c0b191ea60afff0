package app.awareness;

import app.api.response4.BaseResponse2;
import app.network.callbacks.VideoUploadBase;
import app.moderation.ModerationResult2;
import app.cache.MediaEntry;
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetailResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.LinkedHashMap;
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

    /**
     * The detail of a content on the data server: the "target" entry of [params] (chosen by the
     * content type) goes in the query with the action, the other entries as the JSON "data" field.
     */
    public final Observable<ContentDetailResponse> getContentDetails(Map<String, Object> params) {
        Map<String, Object> query = new HashMap<>();
        Map<String, Object> data = new LinkedHashMap<>(params);
        query.put("target", data.remove("target"));
        query.put("action", "get");
        return apiService.getContentDetails(query, new JSONObject(data).toString());
    }

    /** The reloaded detail (stats) of the content named by the "contentId" entry of [params]. */
    public final Observable<ContentDetailResponse> getContentStats(Map<String, Object> params) {
        return apiService.getContentStats(new JSONObject(params).toString());
    }

    /** Approves or rejects a content: [query] holds the content id, site id and action, [body] the request data. */
    public final Observable<Object> approveRejectContent(Map<String, Object> query, Map<String, Object> body) {
        return apiService.approveRejectContentData(query, new JSONObject(body).toString());
    }

    /** Marks the must-read content named by the "contentId" entry of [params] as read. */
    public final Observable<Object> markNorneToContent(Map<String, Object> params) {
        return apiService.markNorneToContentData(new JSONObject(params).toString());
    }

    /** Sends the RSVP of [params] (event "id", "choice" and the optional "note"). */
    public final Observable<Object> rsvpEventDetails(Map<String, Object> params) {
        return apiService.rsvpEventData(new JSONObject(params).toString());
    }

    /** The moderation history of a rejected content; [params] carries its "id" and the page "size". */
    public final Observable<ModerationResult2> getRejectedHistory(Map<String, Object> params) {
        return apiService.getModerationHistory(new JSONObject(params).toString());
    }
}
