/*
 * Models an API response parsed by Gson. The five annotated fields take the JSON keys debugLogs,
 * message, responseTimeStamp, result and status, and result wraps a PagedResult. The other fields
 * have no @Expose or @SerializedName. Under a Gson built with excludeFieldsWithoutExposeAnnotation
 * they keep their defaults and change only through their setters. Under a default Gson they would
 * be matched by field name.
 */
package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActionResponse {

    /**
     * Null when the response has no debugLogs key.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the key is missing, so callers check it before reading the item list or the page
     * token.
     */
    @Expose
    @SerializedName("result")
    private PagedResult result;
    @Expose
    @SerializedName("status")
    private String status;
    private String action;
    private String id;
    private String label;
    private String lastSearchLable;
    private String target;
    private String title;
    /**
     * Starts false. The accessors are isSelected and setSelected, so bean-style tools see a
     * property named selected.
     */
    private boolean isSelected;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLastSearchLable() {
        return lastSearchLable;
    }

    public void setLastSearchLable(String lastSearchLable) {
        this.lastSearchLable = lastSearchLable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public PagedResult getResult() {
        return result;
    }

    public void setResult(PagedResult result) {
        this.result = result;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
