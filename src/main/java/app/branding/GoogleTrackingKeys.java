/*
 * Gson model for analytics tracking settings: an on/off flag, a tracking code string and two
 * further Boolean options. All four fields are boxed, so each stays null when its key is missing,
 * which keeps an absent setting apart from an explicit false.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GoogleTrackingKeys {

  @SerializedName("googleAnalytics")
  @Expose
  private Boolean googleAnalytics;
  @SerializedName("trackingCode")
  @Expose
  private String trackingCode;
  /**
   * The JSON key keeps its "is" prefix, so the getter is getIsEnhancedLinkAttribution rather than
   * a JavaBeans-style isX accessor.
   */
  @SerializedName("isEnhancedLinkAttribution")
  @Expose
  private Boolean isEnhancedLinkAttribution;
  @SerializedName("isDemographyInterests")
  @Expose
  private Boolean isDemographyInterests;

  public Boolean getGoogleAnalytics() {
    return googleAnalytics;
  }

  public Boolean getIsDemographyInterests() {
    return isDemographyInterests;
  }

  public Boolean getIsEnhancedLinkAttribution() {
    return isEnhancedLinkAttribution;
  }

  public String getTrackingCode() {
    return trackingCode;
  }

  public void setGoogleAnalytics(Boolean googleAnalytics) {
    this.googleAnalytics = googleAnalytics;
  }

  public void setTrackingCode(String trackingCode) {
    this.trackingCode = trackingCode;
  }
  public void setIsEnhancedLinkAttribution(Boolean isEnhancedLinkAttribution) {
    this.isEnhancedLinkAttribution = isEnhancedLinkAttribution;
  }
  public void setIsDemographyInterests(Boolean isDemographyInterests) {
    this.isDemographyInterests = isDemographyInterests;
  }

}
