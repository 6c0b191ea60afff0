/*
 * Holds link data from an OData-style response: a GET url, the "@odata.context" value, and the
 * POST url and parameters, each null when absent.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** OData 링크 정보를 담기 위한 클래스
 */
public final class ODataLinks {
    @SerializedName("getUrl")
    @Expose
    @Nullable
    private String getUrl;

    @SerializedName("@odata.context")
    @Expose
    @Nullable
    private String odataContext;

    @SerializedName("postParameters")
    @Expose
    @Nullable
    private Object postParameters;

    /**
     * Unlike getUrl this is an Object, so with Gson's defaults it holds a String, Double, list or
     * map matching the JSON value.
     */
    @SerializedName("postUrl")
    @Expose
    @Nullable
    private Object postUrl;

    @Nullable
    public final String getGetUrl() {
        return getUrl;
    }

    @Nullable
    public final String getOdataContext() {
        return odataContext;
    }

    @Nullable
    public final Object getPostParameters() {
        return postParameters;
    }

    @Nullable
    public final Object getPostUrl() {
        return postUrl;
    }

    public final void setGetUrl(@Nullable String getUrl) {
        this.getUrl = getUrl;
    }

    public final void setOdataContext(@Nullable String odataContext) {
        this.odataContext = odataContext;
    }

    public final void setPostParameters(@Nullable Object postParameters) {
        this.postParameters = postParameters;
    }

    public final void setPostUrl(@Nullable Object postUrl) {
        this.postUrl = postUrl;
    }

}
