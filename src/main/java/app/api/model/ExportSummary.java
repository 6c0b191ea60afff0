/*
 * A Gson data holder for an export summary: a CSV URL and counts of albums, events and pages, each
 * bound to the JSON key of the same name. The @Expose marks keep all four fields in play when Gson
 * is set to skip unmarked fields.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExportSummary {
    @SerializedName("csvUrl")
    @Expose
    private String csvUrl;
    /**
     * The counts are Integer rather than int, so a key missing from the JSON leaves the field
     * null, and unboxing a getter's result would then throw NullPointerException.
     */
    @SerializedName("totalAlbumCount")
    @Expose
    private Integer totalAlbumCount;
    @SerializedName("totalEventCount")
    @Expose
    private Integer totalEventCount;
    @SerializedName("totalPageCount")
    @Expose
    private Integer totalPageCount;

    public String getCsvUrl() {
        return this.csvUrl;
    }

    public Integer getTotalAlbumCount() {
        return this.totalAlbumCount;
    }

    public Integer getTotalEventCount() {
        return this.totalEventCount;
    }

    public Integer getTotalPageCount() {
        return this.totalPageCount;
    }

    public void setCsvUrl(String csvUrl) {
        this.csvUrl = csvUrl;
    }

    public void setTotalAlbumCount(Integer totalAlbumCount) {
        this.totalAlbumCount = totalAlbumCount;
    }

    public void setTotalEventCount(Integer totalEventCount) {
        this.totalEventCount = totalEventCount;
    }

    public void setTotalPageCount(Integer totalPageCount) {
        this.totalPageCount = totalPageCount;
    }
}
