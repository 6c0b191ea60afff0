/*
 * Holds access, chatter group id, active flag, name, site id and URL for Gson, together with a
 * FileDetails reference fixed at construction.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChatterGroupSummary {
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("chatterGroupId")
    private String chatterGroupId;
    final FileDetails fileDetails;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * This is the only constructor and it needs a FileDetails. Finding no no-argument constructor,
     * Gson allocates instances without running it, so fileDetails is not set from here for parsed
     * objects.
     */
    public ChatterGroupSummary(FileDetails fileDetails) {
        this.fileDetails = fileDetails;
    }

    public String getAccess() {
        return this.access;
    }

    public String getChatterGroupId() {
        return this.chatterGroupId;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public String getName() {
        return this.name;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
