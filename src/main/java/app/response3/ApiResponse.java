/*
 * A Gson model of an API reply. Fields marked with SerializedName and Expose map to the named JSON
 * keys: message, status, result, responseTimeStamp and debugLogs. The remaining fields have no
 * annotations, so whether Gson fills them from JSON depends on how the Gson instance is
 * configured. Otherwise they change only through their setters.
 */
package app.response3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * This is null when the reply has no result key, so check it before reading page items or the
     * next-page token.
     */
    @SerializedName("result")
    @Expose
    private PagedItems result;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * This defaults to null, so a reply without debugLogs yields null rather than an empty list,
     * and callers must null-check it.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;

    /**
     * These fields have no Expose annotation; a Gson instance built to exclude such fields never
     * sets them from JSON.
     */
    private String target;
    /**
     * As a primitive it reads false until setSelected is called.
     */
    private boolean isSelected;
    private String label;

    private String id;
    private String title;
    private String action;
    /**
     * Its getter and setter use the same spelling as the field.
     */
    private String lastSearchLable;

    public String getAction() {
        return action;
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLastSearchLable() {
        return lastSearchLable;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public PagedItems getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastSearchLable(String lastSearchLable) {
        this.lastSearchLable = lastSearchLable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(PagedItems result) {
        this.result = result;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
