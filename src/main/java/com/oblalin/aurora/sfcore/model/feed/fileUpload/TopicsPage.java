/*
 * Holds one page of topics read from JSON, with the current and next page URLs kept as raw
 * Objects; the accessors only read and assign.
 */
package com.oblalin.aurora.sfcore.model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TopicsPage {

    @SerializedName("currentPageUrl")
    @Expose
    private Object currentPageUrl;
    @SerializedName("nextPageUrl")
    @Expose
    private Object nextPageUrl;
    /**
     * Initialised to null like the default, so the list stays null rather than empty when the JSON
     * has no topics key. Each element is whatever Gson builds for Object, such as a map for a JSON
     * object.
     */
    @SerializedName("topics")
    @Expose
    private List<Object> topics = null;

    public Object getCurrentPageUrl() {
        return currentPageUrl;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public List<Object> getTopics() {
        return topics;
    }

    public void setCurrentPageUrl(Object currentPageUrl) {
        this.currentPageUrl = currentPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setTopics(List<Object> topics) {
        this.topics = topics;
    }

}
