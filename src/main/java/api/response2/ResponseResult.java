/*
 * Inner "result" object of an ApiResponse, holding a request timestamp and an AppSettings payload.
 */
package api.response2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ResponseResult {

    // parent result

    @SerializedName("requestTimeStamp")
    @Expose
    private String requestTimeStamp;
    /**
     * Gson binds the JSON key "result" to this field, so the name listOfItems and its accessors
     * can change without affecting parsing.
     */
    @SerializedName("result")
    @Expose
    private AppSettings listOfItems = null;

    public AppSettings getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setListOfItems(AppSettings listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }


}
