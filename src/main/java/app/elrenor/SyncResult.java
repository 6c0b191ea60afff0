/*
 * Sits between SyncResponse and PeopleUpdateResult. The JSON key "result" maps onto the
 * updateResult field, so the wire name and the Java name differ, and either field stays null when
 * its key is absent.
 */
package app.elrenor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SyncResult {

    @SerializedName("requestTimeStamp")
    @Expose
    private String requestTimeStamp = null;

    @SerializedName("result")
    @Expose
    private PeopleUpdateResult updateResult = null;

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public PeopleUpdateResult getUpdateResult() {
        return updateResult;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateResult(PeopleUpdateResult updateResult) {
        this.updateResult = updateResult;
    }
}
