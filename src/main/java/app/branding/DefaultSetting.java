/*
 * Gson wrapper for a single string value.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DefaultSetting {

  /**
   * "default" is a Java keyword, so the field takes another name and the annotation maps it back.
   */
  @SerializedName("default")
  @Expose
  private String defaultValue;

  public String getDefault() {
    return defaultValue;
  }

  public void setDefault(String defaultVal) {
    this.defaultValue = defaultVal;
  }

}
