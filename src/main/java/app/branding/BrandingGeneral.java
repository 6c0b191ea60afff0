/*
 * Gson model for general branding colors: a primary color, a separate primary color for dark mode,
 * and a background color. The values stay as the raw JSON strings with no parsing or checks, so
 * whatever format the server sends reaches the caller unchanged.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BrandingGeneral {

  @SerializedName("primaryColor")
  @Expose
  private String primaryColor;
  @SerializedName("primaryDarkModeColor")
  @Expose
  private String primaryDarkModeColor;
  @SerializedName("backgroundColor")
  @Expose
  private String backgroundColor;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getPrimaryColor() {
    return primaryColor;
  }

  public String getPrimaryDarkModeColor() {
    return primaryDarkModeColor;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setPrimaryColor(String primaryColor) {
    this.primaryColor = primaryColor;
  }

  public void setPrimaryDarkModeColor(String primaryDarkModeColor) {
    this.primaryDarkModeColor = primaryDarkModeColor;
  }
}
