/*
 * Holds one parsed content-detail reply. Gson maps the JSON keys named in the @SerializedName
 * annotations onto the private fields, with the payload in result and the rest of the reply
 * inherited from ApiError. Gson writes fields by reflection, so the setters' rule of replacing
 * null with an empty string applies only when code calls them. A key absent from the JSON leaves
 * its field null. The public string constants are key and value literals kept for callers, and no
 * member here reads them.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

public final class ContentDetailResponse extends ApiError {

    public static final String CONTENT_TITTLE = "contentTitle";
    public static final String SITE_NAME = "sitename";
    public static final String IS_PRIVATE_SITE_CONTENT = "is_private_site_content";
    public static final String DATE = "date";
    public static final String CONTENT_URL = "content_url";

    public static final String SHARED_CONTENT_TYPE = "news";
    public static final String SHARED_CONTENT_SUBJECTID = "me";
    public static final String SHARED_CONTENT_ACTION = "share";


    public static final String TITLE="title";
    public static final String STARTSAT = "startAt";
    public static final String TYPE = "type";
    public static final String THUMBNAILURL = "thumbnailUrl";
    public static final String AUTHORED_BY = "authoredBy";


    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as Object, so with Gson's default handling it holds whatever the JSON gives: a string
     * stays a String, a number such as 3 becomes the Double 3.0, and an object becomes a map.
     * Callers must check the type before casting.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private ContentDetail result;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     *
     * @return
     * The i18nmessage
     */
    public String getI18nmessage() {
        return i18nmessage;
    }

    /**
     *
     * @param i18nmessage
     * The i18nmessage
     */
    public void setI18nmessage(String i18nmessage) {
        // Null becomes "", so after this call the getter never returns null; setMessage,
        // setResponseTimeStamp and setStatus follow the same rule.
        this.i18nmessage = (i18nmessage==null?"":i18nmessage);
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = (message==null?"":message);
    }

    /**
     *
     * @return
     * The redirectUrl
     */
    public Object getRedirectUrl() {
        return redirectUrl;
    }

    /**
     *
     * @param redirectUrl
     * The redirectUrl
     */
    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     *
     * @return
     * The responseTimeStamp
     */
    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    /**
     *
     * @param responseTimeStamp
     * The responseTimeStamp
     */
    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = (responseTimeStamp==null?"":responseTimeStamp);
    }

    /**
     *
     * @return
     * The result
     */
    public ContentDetail getResult() {
        return result;
    }

    /**
     *
     * @param result
     * The result
     */
    public void setResult(ContentDetail result) {
        // Unlike the string setters, this one stores null as given, so getResult can return null
        // and callers must check it.
        this.result = result;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = (status ==null? "" : status);
    }

}
