/*
 * Models the top-level JSON reply that wraps a ContentDetailRecord under result, together with
 * status and message strings, a timestamp and a redirect value, on top of what ErrorResponse
 * declares. Gson fills the annotated fields directly. The String setters turn null into "", while
 * setRedirectUrl and setResult keep null.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

@SuppressWarnings("unused")
public final class ContentDetailResponse extends ErrorResponse {
    /**
     * Gson skips static fields, so these constants are neither read from nor written to the JSON;
     * they are plain string values.
     */
    public static final String CONTENT_URL = "content_url";
    public static final String AUTHORED_BY = "authoredBy";
    public static final String CONTENT_TITTLE = "contentTitle";
    public static final String IS_PRIVATE_SITE_CONTENT = "is_private_site_content";
    public static final String SITE_NAME = "sitename";
    public static final String STARTSAT = "startAt";
    public static final String TITLE = "title";
    public static final String DATE = "date";
    public static final String THUMBNAILURL = "thumbnailUrl";
    public static final String TYPE = "type";
    public static final String SHARED_CONTENT_ACTION = "share";
    public static final String SHARED_CONTENT_SUBJECTID = "me";
    public static final String SHARED_CONTENT_TYPE = "news";
    @SerializedName("i18nmessage")

    @Expose
    private String i18nmessage;
    @SerializedName("message")

    @Expose
    private String message;
    /**
     * redirectUrl is declared as Object, so its runtime type follows the JSON value, and it stays
     * null when the key is missing.
     */
    @SerializedName("redirectUrl")

    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")

    @Expose
    private String responseTimeStamp;
    @SerializedName("result")

    @Expose
    private ContentDetailRecord result;
    @SerializedName("status")

    @Expose
    private String status;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage == null ? "" : i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp == null ? "" : responseTimeStamp;
    }

    /** Id of the media file to open first; set by the screen that asked, never sent by the server. */
    private transient String idToOpen;

    /**
     * The field is transient, so Gson neither reads nor writes it. On a freshly parsed response
     * this returns null until setIdToOpen is called, and unlike the other String setters,
     * setIdToOpen keeps null.
     */
    public String getIdToOpen() {
        return idToOpen;
    }

    public void setIdToOpen(String idToOpen) {
        this.idToOpen = idToOpen;
    }

    public ContentDetailRecord getResult() {
        return result;
    }

    /**
     * result is stored as given, so getResult() returns null when the reply lacked a result key.
     * Callers must check it before reading the record.
     */
    public void setResult(ContentDetailRecord result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
