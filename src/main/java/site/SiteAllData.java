package site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The data of a site detail reply: the site itself. */
public class SiteAllData {
    @SerializedName("siteDetail") @Expose private SiteDetail siteDetail;

    public SiteDetail getSiteDetail() { return siteDetail; }
    public void setSiteDetail(SiteDetail siteDetail) { this.siteDetail = siteDetail; }
}
