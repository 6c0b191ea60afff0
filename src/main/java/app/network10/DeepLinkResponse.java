/*
 * Gson model of a deep-link reply, holding the JSON keys "status" and "result" (a LinkJson);
 * @Expose keeps both fields when Gson is set to handle only exposed fields.
 */
package app.network10;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.LinkJson;

public final class DeepLinkResponse {
    @Expose
    @SerializedName("result")
    private LinkJson result;

    @Expose
    @SerializedName("status")
    private String status;

    public LinkJson getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setResult(LinkJson linkJson) {
        this.result = linkJson;
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
