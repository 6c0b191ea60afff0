/*
 * Describes a cover image file as Gson reads it from JSON, with each field bound to the key in its
 * @SerializedName and plain getters and setters with no checks. The Boolean wrappers stay null
 * when a key is absent, so a caller that unboxes one, as in if (getCanDownload()), gets a
 * NullPointerException on such input.
 */
package com.oblalin.aurora.commons.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoverImageFile {

    @SerializedName("canDownload")
    @Expose
    private Boolean canDownload;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private Boolean isDownloadableOniOS;
    /**
     * The element type is Object, so Gson builds each entry as a map, list, string, Double or
     * Boolean rather than a typed model.
     */
    @SerializedName("listOfParents")
    @Expose
    private List<Object> listOfParents = null;
    @SerializedName("listOfSite")
    @Expose
    private List<Object> listOfSite = null;
    @SerializedName("onlyPDFDownload")
    @Expose
    private Boolean onlyPDFDownload;
    /**
     * Owner declares no fields, so Gson reads an "owner" object into an empty instance and writes
     * a non-null one back as {}.
     */
    @SerializedName("owner")
    @Expose
    private Owner owner;

    public Boolean getCanDownload() {
        return canDownload;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Object> getListOfParents() {
        return listOfParents;
    }

    public List<Object> getListOfSite() {
        return listOfSite;
    }

    public Boolean getOnlyPDFDownload() {
        return onlyPDFDownload;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setCanDownload(Boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDownloadableOniOS(Boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    public void setListOfParents(List<Object> listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(List<Object> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setOnlyPDFDownload(Boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

}
