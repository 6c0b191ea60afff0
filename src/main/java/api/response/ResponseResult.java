/*
 * Gson-mapped wrapper whose single field reads the JSON content object into a ContentSummary; the
 * accessors call it contentType even though the key is content.
 */
package api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import content.ContentSummary;

public final class ResponseResult {

    @SerializedName("content")
    @Expose
    private ContentSummary contentType;

    public ContentSummary getContentType() {
        return contentType;
    }

    public void setContentType(ContentSummary contentSummary) {
        this.contentType = contentSummary;
    }

}
