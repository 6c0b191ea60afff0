/*
 * Holds a content response read by Gson: contentType, data and status as strings and message as an
 * untyped Object, each null when its key is missing. @Nullable only documents this.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** 컨텐츠 응답 정보를 담기 위한 클래스
 */
public final class ContentResponse {
    @SerializedName("contentType")
    @Expose
    @Nullable
    private String contentType;
    /**
     * A JSON number or boolean here is read as its text; an object or array makes the parse fail.
     */
    @SerializedName("data")
    @Expose
    @Nullable
    private String data;
    /**
     * With Gson's defaults this becomes a String, Double, list or map, following the JSON value.
     */
    @SerializedName("message")
    @Expose
    @Nullable
    private Object message;
    @SerializedName("status")
    @Nullable
    @Expose
    private String status;
    @Nullable
    public final String getContentType() {
        return contentType;
    }

    @Nullable
    public final String getData() {
        return data;
    }

    @Nullable
    public final Object getMessage() {
        return message;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }
    public final void setContentType(@Nullable String contentType) {
        this.contentType = contentType;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setMessage(@Nullable Object message) {
        this.message = message;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
