package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ApiResult;

/**
 * Reply to an album's media request: result carries the album with its list of media files.
 */
public final class AlbumMediaResponse extends ApiResult {
    @SerializedName("result")
    @Expose
    private ContentDetailRecord result;

    public ContentDetailRecord getResult() {
        return result;
    }
}
