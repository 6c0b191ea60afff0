package topics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The reply of the topic suggestion request: its status and a page of topics. */
public class ApiCallResult {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("result") @Expose private Result result;

    public Result getResult() { return result; }

    /** The request itself succeeded (whether or not it found topics). */
    public boolean isAPICallSuccessful() {
        return status != null && status.equalsIgnoreCase("success");
    }

    public static class Result {
        @SerializedName("listOfItems") @Expose private List<TopicItem> listOfItems;

        public List<TopicItem> getListOfItems() { return listOfItems; }
    }

    /** Marks the reply as succeeded or failed (read back by isAPICallSuccessful). */
    public void setIsAPICallSuccessful(boolean successful) {
        status = successful ? "success" : "failure";
    }
}
