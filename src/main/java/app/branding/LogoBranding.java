/*
 * Gson model that groups logo assets: a nested ImageSource object for the logo image and a plain
 * string path for the favicon.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LogoBranding {

  /**
   * Read as a nested JSON object, and null when the key is absent.
   */
  @SerializedName("logoImage")
  @Expose
  private ImageSource logoImage;
  @SerializedName("faviconPath")
  @Expose
  private String faviconPath;

  public String getFaviconPath() {
    return faviconPath;
  }

  public ImageSource getLogoImage() {
    return logoImage;
  }

  public void setFaviconPath(String faviconPath) {
    this.faviconPath = faviconPath;
  }

  public void setLogoImage(ImageSource logoImage) {
    this.logoImage = logoImage;
  }

}
