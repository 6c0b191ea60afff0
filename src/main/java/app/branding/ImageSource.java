/*
 * Gson model of where an image comes from: a provider, an image URL and a file identifier. All
 * three are plain strings filled from the matching JSON keys, and any key that is missing leaves
 * its field null.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ImageSource {

  @SerializedName("provider")
  @Expose
  private String provider;
  @SerializedName("imageUrl")
  @Expose
  private String imageUrl;
  @SerializedName("fileId")
  @Expose
  private String fileId;

  public String getFileId() {
    return fileId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getProvider() {
    return provider;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

}
