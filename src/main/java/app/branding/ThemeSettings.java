/*
 * Gson model for a theme: a preset name plus background and text color strings, kept exactly as
 * received. Unlike BrandingGeneral it has a text color but no dark-mode variant.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ThemeSettings {

  @SerializedName("preset")
  @Expose
  private String preset;
  @SerializedName("backgroundColor")
  @Expose
  private String backgroundColor;
  @SerializedName("textColor")
  @Expose
  private String textColor;

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getPreset() {
    return preset;
  }

  public String getTextColor() {
    return textColor;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setPreset(String preset) {
    this.preset = preset;
  }
  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

}
