package site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A site detail reply, as passed between screens in the "siteobject" extra. */
public class SiteDetailResponse {
    @SerializedName("status") @Expose private String status;
    @SerializedName("result") @Expose private SiteAllData result;

    public String getStatus() { return status; }
    public SiteAllData getResult() { return result; }
}
