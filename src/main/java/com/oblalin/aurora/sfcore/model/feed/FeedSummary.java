/*
 * Gson-mapped summary of a feed request. It holds the posts, sort order and feed type, the total,
 * post and question counts, an updates token, a timestamp and the next-page token. It also holds
 * three string-to-string maps of recognition, recognition hub and question ids. The accessors only
 * store and return values, with no copying.
 */
package com.oblalin.aurora.sfcore.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class FeedSummary {
    @SerializedName("listOfItems")
    @Expose
    private List<FeedPost> listOfItems = null;

    /**
     * sortBy and type start as empty strings, so they read "" rather than null when the JSON
     * leaves them out, but an explicit JSON null still replaces them.
     */
    @SerializedName("sortBy")
    @Expose
    private String sortBy = "";

    @SerializedName("type")
    @Expose
    private String type = "";

    /**
     * The three counts are boxed Integers and stay null when absent, so unboxing them without a
     * check can throw.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("postCount")
    @Expose
    private Integer postCount;

    @SerializedName("questionCount")
    @Expose
    private Integer questionCount;

    @SerializedName("updatesToken")
    @Expose
    private String updatesToken;

    /**
     * These maps carry no Gson annotation, so they are mapped under their field names only when
     * Gson is not limited to exposed fields. All three start null.
     */
    private Map<String,String> recognitionIds = null;
    private Map<String,String> recognitionHubIds = null;
    private Map<String,String> questionIds = null;

    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;

    /**
     * Null when the JSON has no next-page token.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    public List<FeedPost> getListOfItems() {
        return listOfItems;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    /**
     * Returns the stored map itself, so changes made through it show in this summary.
     */
    public Map<String,String> getQuestionIds() { return questionIds; }

    public Map<String,String> getRecognitionHubIds() { return recognitionHubIds; }

    public Map<String,String> getRecognitionIds() { return recognitionIds; }

    public String getSortBy() {
        return sortBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public Integer getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUpdatesToken() {
        return updatesToken;
    }

    public void setListOfItems(List<FeedPost> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionIds(Map<String, String> questionIds) {
        this.questionIds = questionIds;
    }

    public void setRecognitionHubIds(Map<String, String> recognitionHubIds) {
        this.recognitionHubIds = recognitionHubIds;
    }

    public void setRecognitionIds(Map<String, String> recognitionIds) {
        this.recognitionIds = recognitionIds;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatesToken(String updatesToken) {
        this.updatesToken = updatesToken;
    }
}
